package app.launcher;

/** A node made from a spec for a drawable. */
public final class NodeInstance implements NodeResult {
    public final StateDrawable drawable;
    public final NodeListener listener;
    public final NodeSpec spec;

    public NodeInstance(StateDrawable drawable, NodeListener listener, NodeSpec spec) {
        this.drawable = drawable;
        this.listener = listener;
        this.spec = spec;
    }
}
