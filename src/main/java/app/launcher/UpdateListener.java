package app.launcher;

/** Is told of updates. */
public interface UpdateListener {
    void handleUpdate(Update update);
}
