package app.launcher;

/** Makes a node of a drawable's tree. */
public interface NodeDefinition {
    NodeResult createNode(StateDrawable drawable, NodeScope scope, NodeListener listener);
}
