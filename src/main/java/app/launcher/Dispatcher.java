package app.launcher;

/**
 * Marks the types that route requirements; DispatcherImpl does the routing.
 */
public interface Dispatcher {
}
