package app.launcher;

/** Takes tasks to run in order. */
public interface TaskQueue {
    void submit(Task task);
}
