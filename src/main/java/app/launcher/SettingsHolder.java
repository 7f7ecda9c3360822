/*
 * Holds one SettingsStore reference, set once at construction in a final field.
 */
package app.launcher;

public final class SettingsHolder {

    public final SettingsStore store;

    public SettingsHolder(SettingsStore settingsStore) {
        this.store = settingsStore;
    }
}
