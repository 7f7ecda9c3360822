package app.launcher;

/**
 * Renders one kind of media and takes messages addressed to it.
 */
public interface Renderer {
    void handleMessage(int messageType, Object message);
}
