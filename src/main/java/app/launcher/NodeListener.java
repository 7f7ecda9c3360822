package app.launcher;

/** Hears about a node's changes. */
public interface NodeListener {
}
