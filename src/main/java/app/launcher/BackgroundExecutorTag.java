package app.launcher;

/** Qualifies the background executor. */
public @interface BackgroundExecutorTag {
}
