package app.launcher;

/**
 * Kinds of requirement results.
 */
public final class RequirementKind {
    public static final Object Companion = new Object();
}
