package app.launcher;

/**
 * Runs one waiting block on a value and returns what the block gives.
 */
public final class SuspendBlock {
    public final ActionFunction block;

    public SuspendBlock(ActionFunction block) {
        this.block = block;
    }

    /** Returns the block's value, or SUSPENDED until the block resumes the frame with it. */
    public Object resume(Object value, CoroutineCallback continuation) {
        SuspendInvokeContinuation frame;
        if (continuation instanceof SuspendInvokeContinuation && ((SuspendInvokeContinuation) continuation).label < 0) {
            frame = (SuspendInvokeContinuation) continuation;
            frame.label &= Integer.MAX_VALUE;
        } else {
            frame = new SuspendInvokeContinuation(this, continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return block.invoke(value, frame);
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
