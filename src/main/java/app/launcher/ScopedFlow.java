/*
 * Implements LoaderScope by returning the context fixed at construction, so every getContext call
 * yields the same reference.
 */
package app.launcher;

/** A scope over a fixed context. */
public final class ScopedFlow implements LoaderScope {
    public final ExecutionContext context;

    public ScopedFlow(ExecutionContext context) {
        this.context = context;
    }

    @Override
    public ExecutionContext getContext() {
        return context;
    }
}
