package app.launcher;

/** Told when a setting changes. */
public interface SettingsObserver {
    void onChanged();
}
