package app.launcher;

/** Is told of updates. */
public interface Listener2 {
    void handleUpdate(Update update);
}
