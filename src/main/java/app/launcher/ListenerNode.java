package app.launcher;

/** A listener registered on a FutureBase. */
public class ListenerNode {
}
