package app.launcher;

/**
 * Finds requirements in a requirement list.
 */
public final class RequirementIndex {
    /** The position of the requirement in the list, or -1 when it is not listed. */
    public static int indexOf(RequirementList list, Requirement requirement) {
        return list.indexOf(requirement);
    }
}
