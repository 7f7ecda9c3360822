package app.launcher;

/** A thread waiting on a FutureBase. */
public class WaiterNode {
}
