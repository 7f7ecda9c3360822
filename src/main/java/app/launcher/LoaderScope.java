package app.launcher;

/**
 * A scope whose context holds its job and dispatcher.
 */
public interface LoaderScope {
    ExecutionContext getContext();
}
