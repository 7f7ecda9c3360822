package app.launcher;

import java.util.concurrent.CompletableFuture;

/** A future whose completion can be checked and waited for. */
public class TrackedFuture<V> extends CompletableFuture<V> {
}
