/*
 * Abstract matcher bound to a window context; subclasses test requests and values and report a
 * kind.
 */
package app.launcher;

public abstract class FeatureMatcher {
    public final WindowContext context;

    public abstract boolean matches(WindowRequest request);

    public abstract boolean accepts(Object value);

    public abstract int getKind();

    public FeatureMatcher(WindowContext context) {
        this.context = context;
    }
}
