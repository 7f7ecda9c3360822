/*
 * Holds the resume state for the worker's doRefresh suspend call: the delivered result and a
 * label. Resuming stores the result, sets the label's sign bit, and re-enters doRefresh with this
 * continuation.
 */
package app.launcher;

import bitpit.launcher.niagarald.RefreshNiagaraldUserDataWorker;

public final class RefreshUserDataContinuation extends ContinuationBase {
    public final RefreshNiagaraldUserDataWorker worker;
    public Object result;
    public int label;

    public RefreshUserDataContinuation(RefreshNiagaraldUserDataWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit flags that this continuation is being resumed
        this.label |= Integer.MIN_VALUE;
        return worker.doRefresh(this);
    }
}
