package app.launcher;

/** Makes the empty objects that JSON values are read into. */
public interface Formatter {
    Object createEnumSet();
}
