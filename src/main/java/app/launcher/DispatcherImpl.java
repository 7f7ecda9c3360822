package app.launcher;

import java.util.IdentityHashMap;

public final class DispatcherImpl implements Dispatcher {
    public final RequirementList owner = new RequirementList();
    public final IdentityHashMap<Requirement, FontEntry> entries = new IdentityHashMap<>();

    /**
     * The entry linked to the requirement; with create, a missing one is added empty.
     */
    public FontEntry lookup(Requirement requirement, boolean create) {
        FontEntry entry = entries.get(requirement);
        if (entry == null && create) {
            entry = new FontEntry();
            entries.put(requirement, entry);
        }
        return entry;
    }

    /**
     * Takes the requirement into the owner list and returns its entry.
     */
    public FontEntry dispatch(Requirement requirement) {
        owner.add(requirement);
        return lookup(requirement, true);
    }
}
