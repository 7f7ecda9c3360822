package app.launcher;

/**
 * One request to the remote service; its task completes with the reply.
 */
public final class IpcRequest {
    public final TaskSource completion = new TaskSource();

    /** Owns the task that the queue completes. */
    public static final class TaskSource {
        public final IpcTask task = new IpcTask();
    }
}
