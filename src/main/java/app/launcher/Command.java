package app.launcher;

/** Runs a task for a request. */
public interface Command {
    Object invokeTask(Request request) throws Exception;
}
