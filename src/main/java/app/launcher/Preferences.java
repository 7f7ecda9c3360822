package app.launcher;

import java.util.ArrayList;
import java.util.HashMap;

/** Settings by key; tells its change listeners when a value changes. */
public class Preferences {
    public final ArrayList<SettingsObserver> changeListeners = new ArrayList<>();
    private final HashMap<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    /** Keeps the value; the listeners hear of it only if it differs from the one held. */
    public void put(String key, Object value) {
        if (!ObjectUtils.equals(values.put(key, value), value)) {
            for (SettingsObserver listener : changeListeners) {
                listener.onChanged();
            }
        }
    }
}
