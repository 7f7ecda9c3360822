/*
 * Appends the decimal int to the text, so "id" and 7 give "id7".
 */
package app.launcher;

public final class TextConcat {
    public static String concat(String text, int value) {
        return text + value;
    }
}
