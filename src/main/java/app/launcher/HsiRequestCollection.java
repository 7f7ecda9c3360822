/*
 * Answers HSI requests by finding a requirement's position in a list taken from the dispatcher,
 * then returns a result carrying that index, or null when it is absent.
 */
package app.launcher;

import java.util.Collection;

public final class HsiRequestCollection extends RequestCollectionBase {
    public final RequirementList items;

    public HsiRequestCollection(HsiHost host, Dispatcher dispatcher, LoaderScope scope) {
        super(host, scope);
        // The dispatcher must be a DispatcherImpl or this cast throws ClassCastException; the
        // owner list is held by reference.
        this.items = ((DispatcherImpl)dispatcher).owner;
    }

    @Override
    public final Collection getItems() {
        return this.items;
    }

    @Override
    public final HsiResult requestHsi(Requirement requirement) {
        int index = RequirementIndex.indexOf(this.items, requirement);
        HsiLogger.INSTANCE.d("requestHsi: %s index: %s", requirement, index);
        if(index < 0) {
            return null;
        }
        return new HsiResult(0, 12, index, requirement);
    }
}
