package app.launcher;

/** Evaluates formulas and makes their values. */
public class ExpressionVisitor {
    public BooleanValue numberValue(double value) {
        return new BooleanValue(value);
    }
}
