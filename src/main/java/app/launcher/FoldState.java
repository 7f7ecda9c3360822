package app.launcher;

/** How far a folding feature is opened. */
public enum FoldState {
    FLAT,
    HALF_OPENED
}
