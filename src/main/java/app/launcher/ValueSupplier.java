package app.launcher;

/** Supplies a value. */
public interface ValueSupplier {
    Object get();
}
