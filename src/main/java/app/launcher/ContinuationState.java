package app.launcher;

public final class ContinuationState extends ContinuationBase {
    public Object result;
    public int label;
    public ContinuationOwner delegate;
    public final ContinuationOwner owner;

    public ContinuationState(ContinuationOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // set the top bit of the label before handing control back to the owner
        label |= Integer.MIN_VALUE;
        // The set top bit makes label negative before the owner sees it: 0 becomes
        // Integer.MIN_VALUE, 2 becomes -2147483646.
        return ContinuationOwner.suspend(owner, this);
    }
}
