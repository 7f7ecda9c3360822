package app.launcher;

/**
 * Takes emitted values; emit returns SUSPENDED to resume the continuation later.
 */
public interface Collector {
    Object emit(Object value, Continuation continuation);
}
