package app.launcher;

/** The dispatcher for blocking work. */
public final class WorkDispatcher extends TaskDispatcher {
}
