package app.launcher;

/** A feature that can be turned on or off. */
public interface Feature {
}
