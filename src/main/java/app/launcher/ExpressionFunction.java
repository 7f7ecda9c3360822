package app.launcher;

/** A function that formulas can call. */
public abstract class ExpressionFunction {
    public abstract BooleanValue evaluate(ExpressionVisitor visitor, FunctionCallPosition functionCallPosition, BooleanValue... args);
}
