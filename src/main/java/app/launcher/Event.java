package app.launcher;

/** An event. */
public class Event {
}
