package app.launcher;

/** An action that takes no arguments. */
public interface FullyDrawnCallback {
    Object invoke();
}
