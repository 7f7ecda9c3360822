package app.launcher;

import android.util.Log;

/**
 * Debug log of HSI requests.
 */
public final class HsiLogger {
    public static final HsiLogger INSTANCE = new HsiLogger();

    /** Logs the format filled with the arguments. */
    public void d(String format, Object... args) {
        Log.d("Hsi", String.format(format, args));
    }
}
