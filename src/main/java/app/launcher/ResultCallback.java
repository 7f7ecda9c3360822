package app.launcher;

/** Receives a value or a Failure. */
public interface ResultCallback {
    void resolve(Object result);
}
