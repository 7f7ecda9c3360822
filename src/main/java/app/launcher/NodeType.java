package app.launcher;

/** The type of value a node gives. */
public interface NodeType {
}
