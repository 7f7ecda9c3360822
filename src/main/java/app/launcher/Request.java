package app.launcher;

/** A finished request: an error, a cancellation or a value. */
public class Request {
    public boolean cancelled;
    Exception error;
    Object value;

    public Exception getError() {
        return error;
    }

    public Object getValue() {
        return value;
    }
}
