package app.launcher;

/** The value currently selected in a group of toggles. */
public final class SelectionState {
    public int selected;
}
