/*
 * Wraps a toggle callback as a two-argument suspending lambda bound to one host.
 */
package app.launcher;

/** Runs a toggle callback for the host. Label 0 calls it; once it resumes, label 1 finishes. */
public final class ToggleSuspendLambda extends SuspendLambda {
    public final ToggleCallback callback;
    public final ScopedHost host;
    public int label;

    public ToggleSuspendLambda(ToggleCallback callback, ScopedHost host, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.host = host;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        // A fresh frame starts at label 0, so it calls the callback again.
        return new ToggleSuspendLambda(callback, host, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Incrementing the label before the call means a resumed run skips straight to the return.
        if (label++ == 0 && callback.invoke(host, this) == SUSPENDED) {
            return SUSPENDED;
        }
        return UnitHolder.INSTANCE;
    }
}
