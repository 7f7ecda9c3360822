/*
 * Declares no members; instances carry only their identity.
 */
package app.launcher;

public class ClockHolder {
}
