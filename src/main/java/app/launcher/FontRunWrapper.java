package app.launcher;

/**
 * A run with its own requirement around an inner run.
 */
public class FontRunWrapper extends FontRun {
    public final FontRun inner;

    public FontRunWrapper(Requirement requirement, FontRun inner) {
        super(requirement);
        this.inner = inner;
    }

    public FontRun unwrap() {
        return inner;
    }
}
