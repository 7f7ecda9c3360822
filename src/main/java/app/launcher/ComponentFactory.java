package app.launcher;

/** Makes a component from the container's other components. */
public interface ComponentFactory {
    Object createExecutor(ComponentContainer container);
}
