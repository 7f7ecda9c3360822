package app.launcher;

/** Qualifies the executor for blocking work. */
public @interface BlockingExecutorTag {
}
