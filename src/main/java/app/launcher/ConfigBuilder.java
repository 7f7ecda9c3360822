package app.launcher;

/** Builds a configuration. */
public interface ConfigBuilder {
}
