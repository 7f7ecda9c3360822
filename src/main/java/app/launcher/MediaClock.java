package app.launcher;

/**
 * A renderer's own playback clock; BaseRenderer has none.
 */
public interface MediaClock {
}
