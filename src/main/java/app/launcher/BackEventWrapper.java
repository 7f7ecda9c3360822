package app.launcher;

import android.window.BackEvent;

/** One platform back event, as handed to an EventCallback. */
public final class BackEventWrapper {
    public final BackEvent event;

    public BackEventWrapper(BackEvent event) {
        this.event = event;
    }
}
