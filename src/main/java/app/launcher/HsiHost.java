package app.launcher;

/**
 * The host a request collection answers to.
 */
public interface HsiHost {
}
