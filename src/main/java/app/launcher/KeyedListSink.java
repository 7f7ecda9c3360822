package app.launcher;

/** Is given keyed lists. */
public interface KeyedListSink {
}
