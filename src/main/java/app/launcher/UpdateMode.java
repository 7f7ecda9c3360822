package app.launcher;

/**
 * How a StateDrawable follows its animator: ENABLED redraws, the others push progress to layers.
 */
public enum UpdateMode {
    AUTOMATIC,
    ENABLED,
    DISABLED
}
