/*
 * Describes a node kind as an immutable set of typing, argument bounds, references and weight
 * fixed at construction. It also acts as a factory: each createNode call produces a new
 * NodeInstance bound to this spec.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

public final class NodeSpec implements NodeDefinition {
    public final String name;
    public final NodeType outputType;
    public final float weight;
    public final int minArgs;
    public final int maxArgs;
    public final int index;
    public final NodeRef first;
    public final NodeRef second;
    public final NodeRef third;
    public final NodeRef operand;
    public final List children;
    public final NodeType elseType;
    public final boolean varArgs;

    /**
     * Stores the arguments as given, without checks, so keeping minArgs no greater than maxArgs is
     * up to the caller. The children list is kept by reference, so later changes to it show
     * through this spec.
     */
    public NodeSpec(String name, int index, NodeRef operand, NodeRef first,
                    NodeRef second, NodeRef third, NodeType outputType, int minArgs,
                    int maxArgs, float weight, ArrayList children, NodeType elseType,
                    boolean varArgs) {
        this.name = name;
        this.index = index;
        this.operand = operand;
        this.first = first;
        this.second = second;
        this.third = third;
        this.outputType = outputType;
        this.minArgs = minArgs;
        this.maxArgs = maxArgs;
        this.weight = weight;
        this.children = children;
        this.elseType = elseType;
        this.varArgs = varArgs;
    }

    @Override
    public final NodeResult createNode(StateDrawable drawable, NodeScope scope, NodeListener listener) {
        return new NodeInstance(drawable, listener, this);
    }
}
