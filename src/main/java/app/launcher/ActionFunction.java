package app.launcher;

/**
 * A two-argument action: a scope or value, then the continuation to resume.
 */
public interface ActionFunction {
    Object invoke(Object value, Object continuation);
}
