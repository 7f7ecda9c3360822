package app.launcher;

/**
 * Sends requests in turn through the manager's service and completes their tasks. A failed send
 * closes the queue, which then refuses requests.
 */
public final class RequestQueue {
    public final IpcClientManager manager;
    public boolean closed;

    public RequestQueue(IpcClientManager manager) {
        this.manager = manager;
    }

    public synchronized boolean enqueue(IpcRequest request) {
        if (closed) {
            return false;
        }
        try {
            request.completion.task.complete(manager.sendPackageName());
        } catch (Exception e) {
            closed = true;
            request.completion.task.completeExceptionally(e);
        }
        return true;
    }
}
