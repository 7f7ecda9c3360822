package app.launcher;

/** How a StateDrawable follows its animator: ENABLED redraws, others set layer progress. */
public enum UpdateMode {
    AUTOMATIC,
    ENABLED,
    DISABLED
}
