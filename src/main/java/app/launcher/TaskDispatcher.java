package app.launcher;

/** A dispatcher as a context element, found under TaskDispatcher.class. */
public class TaskDispatcher implements ExecutionContext {
    @Override
    public Object get(Object key) {
        return key == TaskDispatcher.class ? this : null;
    }

    @Override
    public Object fold(Object initial, ContextCombiner op) {
        return op.combine(initial, this);
    }
}
