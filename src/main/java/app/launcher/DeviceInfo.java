/*
 * Keeps the running platform's SDK level in one static field.
 */
package app.launcher;

import android.os.Build;

public final class DeviceInfo {
    public static int sdkInt = Build.VERSION.SDK_INT;
}
