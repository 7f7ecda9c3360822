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
     * Parameters map to fields as follows: target, source and layout to first, second and third,
     * elseType to outputType, variableType to minArgs, value1 to maxArgs, result to weight, and
     * type2 to elseType.
     */
    public NodeSpec(String name, int index, NodeRef operand, NodeRef target,
                    NodeRef source, NodeRef layout, NodeType elseType, int variableType,
                    int value1, float result, ArrayList children, NodeType type2,
                    boolean varArgs) {
        this.name = name;
        this.index = index;
        this.operand = operand;
        this.first = target;
        this.second = source;
        this.third = layout;
        this.outputType = elseType;
        this.minArgs = variableType;
        this.maxArgs = value1;
        this.weight = result;
        this.children = children;
        this.elseType = type2;
        this.varArgs = varArgs;
    }

    @Override
    public final NodeResult createNode(StateDrawable drawable, NodeScope scope, NodeListener listener) {
        // Each call returns a new NodeInstance that wraps this spec.
        return new NodeInstance(drawable, listener, this);
    }
}
