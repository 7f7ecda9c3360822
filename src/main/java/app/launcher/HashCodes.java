package app.launcher;

/**
 * Steps of a field-by-field hash.
 */
public final class HashCodes {
    /** Adds the string's hash to the running hash and multiplies by the factor. */
    public static int mix(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
