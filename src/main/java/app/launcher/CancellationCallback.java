package app.launcher;

import java.util.concurrent.CancellationException;

/** Is told of a cancellation. */
public interface CancellationCallback {
    void onCancelled(CancellationException cause);
}
