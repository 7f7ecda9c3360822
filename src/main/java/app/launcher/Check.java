package app.launcher;

public final class Check {
    /** Throws NullPointerException with the message if value is null; else returns value. */
    public static <T> T notNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
