package app.launcher;

import java.util.Objects;

public final class ObjectUtils {
    /** Null-safe equality: two nulls are equal. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
