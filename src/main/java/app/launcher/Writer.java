package app.launcher;

/** Writes the enabled state; true when written. */
public interface Writer {
    boolean setEnabled(boolean enabled);
}
