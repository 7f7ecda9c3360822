/*
 * Declares an empty public class; it has no fields or methods.
 */
package app.launcher;

public class SampleQueue {
}
