package app.launcher;

/**
 * Another name for ResultKt's checks.
 */
public final class ResultChecks extends ResultKt {
}
