/*
 * A continuation that stores the resumed result, sets the label's sign bit to mark a resumption,
 * and re-enters the owner's resume with a null argument and itself.
 */
package app.launcher;

public final class SuspendInvokeContinuation extends ContinuationBase {
    public int label;
    public final SuspendBlock owner;
    public Object result;

    public SuspendInvokeContinuation(SuspendBlock owner, CoroutineCallback continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
