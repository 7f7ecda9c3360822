package app.launcher;

/**
 * A plain lambda that records how many arguments its invoke takes.
 */
public abstract class LambdaBase {
    public final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }
}
