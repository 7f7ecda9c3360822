package app.launcher;

/** A dispatcher as a context element, found under TaskDispatcher.class. */
public class TaskDispatcher extends KeyedElement {
    public TaskDispatcher() {
        super(TaskDispatcher.class);
    }
}
