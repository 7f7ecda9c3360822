package app.launcher;

import java.util.concurrent.CancellationException;

/** Is told of a cancellation. */
public interface Callback2 {
    void onCancelled(CancellationException cause);
}
