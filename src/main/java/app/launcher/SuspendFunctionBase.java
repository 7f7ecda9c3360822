package app.launcher;

/**
 * A suspending function of the given arity; create makes a fresh frame bound to a callback.
 */
public abstract class SuspendFunctionBase extends ContinuationBase {
    public final int arity;

    public SuspendFunctionBase(int arity, CoroutineCallback completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract CoroutineCallback create(CoroutineCallback completion, Object value);
}
