package app.launcher;

/**
 * A frame that can be resumed with the value its suspended call produced.
 */
public interface Continuation {
    Object resumeWith(Object result);
}
