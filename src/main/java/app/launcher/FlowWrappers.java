/*
 * Makes a new ScopedFlow over the given execution context on each call.
 */
package app.launcher;

public final class FlowWrappers {
    public static ScopedFlow wrap(ExecutionContext context) {
        return new ScopedFlow(context);
    }
}
