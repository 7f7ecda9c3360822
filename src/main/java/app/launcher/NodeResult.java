package app.launcher;

/** A node made by a NodeDefinition. */
public interface NodeResult {
}
