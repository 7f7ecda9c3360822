package app.launcher;

import android.os.Bundle;

/** Records analytics events. */
public interface Tracker {
    void logEvent(Bundle params, String name);
}
