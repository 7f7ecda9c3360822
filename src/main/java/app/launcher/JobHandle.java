package app.launcher;

/** A job as a context element, found under MediaHelpers.EIGHT_TYPE. */
public class JobHandle implements ExecutionContext {
    @Override
    public Object get(Object key) {
        return key == MediaHelpers.EIGHT_TYPE ? this : null;
    }

    @Override
    public Object fold(Object initial, ContextCombiner op) {
        return op.combine(initial, this);
    }
}
