package app.launcher;

/** Takes tasks to run in order. */
public interface Queue2 {
    void submit(Task task);
}
