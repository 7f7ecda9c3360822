package app.launcher;

/**
 * The app's services, one per process (MediaHelpers.getInstance).
 */
public interface AppServices {
}
