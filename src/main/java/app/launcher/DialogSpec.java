package app.launcher;

/** Describes the content of a dialog. */
public interface DialogSpec {
}
