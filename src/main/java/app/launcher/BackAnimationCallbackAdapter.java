/*
 * Adapts Android's OnBackAnimationCallback to four app callbacks. Started and progressed events
 * are passed on wrapped in a new BackEventWrapper each time, while invoked and cancelled forward
 * with no argument.
 */
package app.launcher;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackAnimationCallbackAdapter implements OnBackAnimationCallback {
    public final FullyDrawnCallback cancelledHandler;
    public final FullyDrawnCallback invokedHandler;
    public final EventCallback progressedHandler;
    public final EventCallback startedHandler;

    public BackAnimationCallbackAdapter(EventCallback startedHandler, EventCallback progressedHandler,
            FullyDrawnCallback invokedHandler, FullyDrawnCallback cancelledHandler) {
        this.startedHandler = startedHandler;
        this.progressedHandler = progressedHandler;
        this.invokedHandler = invokedHandler;
        this.cancelledHandler = cancelledHandler;
    }

    @Override
    public final void onBackInvoked() {
        this.invokedHandler.invoke();
    }

    @Override
    public final void onBackProgressed(BackEvent backEvent) {
        this.progressedHandler.invoke(new BackEventWrapper(backEvent));
    }

    @Override
    public final void onBackStarted(BackEvent backEvent) {
        this.startedHandler.invoke(new BackEventWrapper(backEvent));
    }

    @Override
    public final void onBackCancelled() {
        this.cancelledHandler.invoke();
    }
}
