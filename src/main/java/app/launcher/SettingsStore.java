package app.launcher;

/**
 * The settings a SettingsHolder hands around; callers reach no member of it.
 */
public final class SettingsStore {
}
