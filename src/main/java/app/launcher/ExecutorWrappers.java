package app.launcher;

import java.util.concurrent.Executor;

public final class ExecutorWrappers {
    /** A plain Executor view of executor, so callers cannot cast it back or shut it down. */
    public static Executor wrap(Executor executor) {
        return executor::execute;
    }
}
