package app.launcher;

/** A fold of a flexible screen, or a hinge between two screens. */
public enum FoldType {
    FOLD,
    HINGE
}
