package app.launcher;

/** Something a dialog can show a list of items from. */
public interface ListSource {
}
