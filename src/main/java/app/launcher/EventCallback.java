package app.launcher;

/** Handles one back gesture event. */
public interface EventCallback {
    Object invoke(BackEventWrapper event);
}
