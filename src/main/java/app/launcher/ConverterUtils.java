/*
 * Builds the error for a value a converter can't take, naming the value's runtime class.
 */
package app.launcher;

public final class ConverterUtils {
    public static IllegalArgumentException createException(ValueConverter converter, Object obj) {
        // A null value is named "null" instead of failing on getClass.
        return new IllegalArgumentException("Unsupported data type '" + (obj == null ? "null" : obj.getClass().getName())
                + "' for converter '" + converter.getClass().getSimpleName() + "'");
    }
}
