/*
 * Wraps one string key, fixed at construction and read through getKey.
 */
package app.launcher;

/** A keyed entry. */
public final class Entry {
    private final String key;

    public Entry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
