/*
 * True for null or zero-length text; whitespace-only text counts as non-empty.
 */
package app.launcher;

public final class TextChecks {
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
