package app.launcher;

/** Points to a node a spec reads from. */
public interface NodeRef {
}
