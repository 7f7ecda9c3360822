/*
 * A map key that matches only when both the qualifier and the type are the very same Class
 * objects.
 */
package app.launcher;

/** A component type with the qualifier that picks one of several. */
public final class QualifiedKey {
    public final Class<?> qualifier;
    public final Class<?> type;

    public QualifiedKey(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QualifiedKey && ((QualifiedKey) o).qualifier == qualifier && ((QualifiedKey) o).type == type;
    }

    @Override
    public int hashCode() {
        // Both classes must be non-null, since each hash is taken directly.
        return qualifier.hashCode() * 31 + type.hashCode();
    }
}
