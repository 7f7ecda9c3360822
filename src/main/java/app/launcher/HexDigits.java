package app.launcher;

public final class HexDigits {
    /** The value of a hex digit of either case; any other char throws. */
    public static int valueOf(char c) {
        int v = Character.digit(c, 16);
        if (v < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return v;
    }
}
