package app.launcher;

/** Identifies a list. */
public class Key {
}
