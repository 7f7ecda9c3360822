/*
 * Gives every new thread the same fixed name, so names do not tell threads apart.
 */
package app.launcher;

import java.util.concurrent.ThreadFactory;

/**
 * Makes threads that carry the given name.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // The thread is returned unstarted.
        return new Thread(runnable, name);
    }
}
