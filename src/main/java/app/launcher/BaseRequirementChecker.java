package app.launcher;

import java.util.List;

/**
 * Checks that the requirements of an owner are met by the given lists.
 */
public abstract class BaseRequirementChecker {
    public final Owner owner;
    public final int first;
    public final int second;
    public final List requirements;
    public final Object tag;

    public BaseRequirementChecker(Owner owner, int first, int second, List requirements, Object tag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.requirements = requirements;
        this.tag = tag;
    }

    /** Throws when one of this checker's requirements is in none of the lists. */
    public void validate(List firstList, List secondList, List constantList, List fourthList, boolean flag1, boolean flag2) {
        for (Object requirement : requirements) {
            if (!firstList.contains(requirement) && !secondList.contains(requirement)
                    && !constantList.contains(requirement) && !fourthList.contains(requirement)) {
                throw new IllegalStateException("Missing requirement " + requirement);
            }
        }
    }
}
