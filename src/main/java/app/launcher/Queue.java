package app.launcher;

import java.util.ArrayDeque;
import java.util.Deque;

/** Permission requests waiting for results, oldest first, and their handlers by key. */
public final class Queue {
    public final Deque<Pending> pending = new ArrayDeque<>();
    public final Registry handlers;

    public Queue(Registry handlers) {
        this.handlers = handlers;
    }
}
