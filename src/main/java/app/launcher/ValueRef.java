package app.launcher;

/** A box holding one value. */
public final class ValueRef {
    public Object value;
}
