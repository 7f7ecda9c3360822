/*
 * One global mutable switch, false until something sets it.
 */
package app.launcher;

public final class LogSettings {
    public static boolean enabled;
}
