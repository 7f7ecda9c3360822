/*
 * Argument checks that throw unchecked exceptions on bad input.
 */
package app.launcher;

public final class Checks {
    /** Throws unless 0 <= end <= length. */
    public static void checkEndIndex(int end, int length) {
        // Both bounds are inclusive: end 5 with length 5 passes, while 6 or -1 throws.
        if (end < 0 || end > length) {
            throw new IndexOutOfBoundsException("endIndex " + end + " out of 0.." + length);
        }
    }

    public static void checkArgument(boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException();
        }
    }
}
