package app.launcher;

/** Reads a value from JSON. */
public interface ValueParser {
    Object readPoint(JsonReader reader, float scale);
}
