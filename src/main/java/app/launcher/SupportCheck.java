package app.launcher;

/** Tells whether a feature is supported. */
public interface SupportCheck {
    boolean isSupported();
}
