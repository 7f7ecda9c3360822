package app.launcher;

/**
 * Final and without members, so it can neither be subclassed nor hold state.
 */
public final class Placeholder {}
