package app.launcher;

/** Where new nodes are made. */
public interface NodeScope {
}
