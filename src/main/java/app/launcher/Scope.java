package app.launcher;

/** Where a result is used. */
public class Scope {
}
