package app.launcher;

public final class SharedValues {
    /** The value a ValueSupplier gives when it has no other. */
    public static final Object DEFAULT = new Object();
}
