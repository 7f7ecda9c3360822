package app.launcher;

/**
 * This final class has no fields or methods.
 */
public final class Placeholder {}
