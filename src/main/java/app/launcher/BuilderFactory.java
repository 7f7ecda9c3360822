package app.launcher;

/** Makes configuration builders. */
public interface BuilderFactory {
    ConfigBuilder createDefaultBuilder();
}
