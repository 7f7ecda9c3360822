package app.launcher;

/**
 * A requirement whose value never changes.
 */
public class ConstantRequirement extends Requirement {
    public ConstantRequirement(Object first) {
        super(first);
    }
}
