package app.launcher;

import java.util.HashMap;

/** Values by name; made from an enum class, it holds that enum's constants. */
public final class Registry {
    public final HashMap<String, Object> byName = new HashMap<>();

    public Registry(Class<?> type) {
        if (type.isEnum()) {
            for (Object value : type.getEnumConstants()) {
                byName.put(((Enum<?>) value).name(), value);
            }
        }
    }

    public Object find(String name) {
        return byName.get(name);
    }
}
