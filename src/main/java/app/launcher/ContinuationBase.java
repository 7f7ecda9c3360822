package app.launcher;

/**
 * Base of the resumable frames. Each resume form falls through to the next, resumeWith to
 * resumeWithResult to invokeSuspend, so a subclass overrides the one its owner calls. A finished
 * result (anything but SUSPENDED) is handed on to the completion, and so is a Failure of what the
 * owner throws.
 */
public abstract class ContinuationBase implements Continuation, CoroutineCallback, SuspendContinuation, Completion {
    /** Returned by an owner that has not finished yet; it resumes the frame later. */
    public static final Object SUSPENDED = new Object();

    public final Continuation completion;

    protected ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    @Override
    public Object resumeWith(Object result) {
        Object outcome;
        try {
            outcome = resumeWithResult(result);
        } catch (Throwable e) {
            if (completion == null) {
                throw e;
            }
            outcome = new Failure(e);
        }
        if (outcome != SUSPENDED && completion != null) {
            completion.resumeWith(outcome);
        }
        return outcome;
    }

    public Object resumeWithResult(Object result) {
        return invokeSuspend(result);
    }

    public Object invokeSuspend(Object result) {
        return resumeWith(result);
    }
}
