package app.launcher;

/** Refers to one item. */
public class ItemRef {
}
