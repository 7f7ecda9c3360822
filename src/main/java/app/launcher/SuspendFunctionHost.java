package app.launcher;

/**
 * Emits its items to its collector in order, waiting whenever the collector does.
 */
public final class SuspendFunctionHost {
    public final Iterable items;
    public final Collector collector;

    public SuspendFunctionHost(Iterable items, Collector collector) {
        this.items = items;
        this.collector = collector;
    }

    /** Returns UnitHolder.INSTANCE once every item is emitted, or SUSPENDED. */
    public Object invokeSuspend(Continuation continuation) {
        ContinuationImpl frame;
        if (continuation instanceof ContinuationImpl && ((ContinuationImpl) continuation).label < 0) {
            frame = (ContinuationImpl) continuation;
            frame.label &= Integer.MAX_VALUE;
        } else {
            frame = new ContinuationImpl(this, continuation);
        }
        boolean resumed = frame.label != 0;
        if (resumed) {
            ResultKt.throwOnFailure(frame.input);
        } else {
            frame.owner = this;
            frame.collector = collector;
            frame.receiver = items;
            frame.iterator = items.iterator();
            frame.label = 1;
        }
        while (frame.iterator.hasNext()) {
            if (frame.collector.emit(frame.iterator.next(), frame) == ContinuationBase.SUSPENDED) {
                return ContinuationBase.SUSPENDED;
            }
        }
        // ContinuationImpl.resumeWith skips the completion, so a resumed run tells it here.
        if (resumed && frame.completion != null) {
            frame.completion.resumeWith(UnitHolder.INSTANCE);
        }
        return UnitHolder.INSTANCE;
    }
}
