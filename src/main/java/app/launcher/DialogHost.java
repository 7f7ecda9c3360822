package app.launcher;

/** The screen a dialog is built for and shown on. */
public interface DialogHost {
}
