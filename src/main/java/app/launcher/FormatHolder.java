/*
 * An empty class; it declares no fields or methods.
 */
package app.launcher;

public class FormatHolder {
}
