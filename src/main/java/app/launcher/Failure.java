package app.launcher;

/**
 * A result that carries the exception of a failed call in place of a value.
 */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
