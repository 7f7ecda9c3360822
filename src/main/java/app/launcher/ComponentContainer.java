package app.launcher;

/** Gives the component registered under a key. */
public interface ComponentContainer {
    Object get(QualifiedKey key);
}
