package app.launcher;

/** A suspending block that can be started with a continuation. */
public interface SuspendHandle {
}
