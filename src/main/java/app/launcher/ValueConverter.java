package app.launcher;

/** Converts values of the types it accepts into formula values. */
public interface ValueConverter {
    BooleanValue convert(Object from, ConvertContext convertContext);

    boolean canConvert(Object from);

    /** The exception for a value this converter does not accept. */
    IllegalArgumentException createException(Object obj);
}
