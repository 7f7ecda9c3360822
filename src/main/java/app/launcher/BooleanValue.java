package app.launcher;

/** A formula value: a Boolean or a Double. */
public final class BooleanValue {
    public final Object value;

    BooleanValue(Object value) {
        this.value = value;
    }

    public static BooleanValue of(Boolean value) {
        return new BooleanValue(value);
    }
}
