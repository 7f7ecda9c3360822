package app.launcher;

/**
 * This final class has no fields or methods.
 * Final and without members, so it can neither be subclassed nor hold state.
 */
public final class Placeholder {}
