package app.launcher;

/** Runs its block with a value and the continuation to resume. */
public final class SuspendHandleImpl implements SuspendHandle {
    public final ActionFunction block;

    public SuspendHandleImpl(ActionFunction block) {
        this.block = block;
    }

    public Object run(boolean value, SuspendContinuation continuation) {
        return block.invoke(value, continuation);
    }
}
