package app.launcher;

import java.util.ArrayDeque;

/** Queues keyed lists in arrival order. */
public class KeyedListQueue implements KeyedListSink {
    public final ArrayDeque<KeyedList> queue = new ArrayDeque<>();

    public void enqueue(KeyedList list) {
        queue.add(list);
    }
}
