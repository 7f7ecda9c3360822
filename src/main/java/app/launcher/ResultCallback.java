package app.launcher;

/** Receives a value or a Failure. */
public interface Callback3 {
    void resolve(Object result);
}
