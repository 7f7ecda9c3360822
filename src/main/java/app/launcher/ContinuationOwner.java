package app.launcher;

/**
 * A value given once by complete; suspend waits for it.
 */
public final class ContinuationOwner {
    public Object value;
    public boolean done;
    public Continuation waiter;

    /** Stores the value and resumes the waiting frame, if any. */
    public void complete(Object value) {
        this.value = value;
        this.done = true;
        if (waiter != null) {
            waiter.resumeWith(value);
        }
    }

    /** Returns the owner's value, or SUSPENDED until complete resumes the frame with it. */
    public static Object suspend(ContinuationOwner owner, Continuation continuation) {
        ContinuationState frame;
        if (continuation instanceof ContinuationState && ((ContinuationState) continuation).label < 0) {
            frame = (ContinuationState) continuation;
            frame.label &= Integer.MAX_VALUE;
        } else {
            frame = new ContinuationState(owner, continuation);
        }
        if (frame.label == 0) {
            frame.delegate = owner;
            if (owner.done) {
                ResultKt.throwOnFailure(owner.value);
                return owner.value;
            }
            frame.label = 1;
            owner.waiter = frame;
            return ContinuationBase.SUSPENDED;
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
