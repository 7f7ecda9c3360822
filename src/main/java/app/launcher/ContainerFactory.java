package app.launcher;

/** Makes empty containers. */
public interface ContainerFactory {
    Object createContainer();
}
