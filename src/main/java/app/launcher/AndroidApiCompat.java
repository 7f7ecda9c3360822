/*
 * Thin static wrappers around newer Android APIs (vibration compositions, process exit history,
 * install-source lookup and the ad-services SDK extension version), so callers reach them through
 * one class instead of calling the platform directly.
 */
package app.launcher;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.VibrationEffect;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class AndroidApiCompat {
    public static void logExitInfo(ApplicationExitInfo applicationExitInfo) {
        applicationExitInfo.toString();
    }

    /**
     * Always adds the click primitive; only its scale and the delay before it vary.
     */
    public static void addPrimitiveWithScale(VibrationEffect.Composition composition, float scale, int delay) {
        composition.addPrimitive(VibrationEffect.Composition.PRIMITIVE_CLICK, scale, delay);
    }

    public static void addPrimitiveWithDelay(VibrationEffect.Composition composition, int primitiveId, float scale, int delay) {
        composition.addPrimitive(primitiveId, scale, delay);
    }

    /**
     * Full intensity 1.0 with no delay argument, so the composition's default spacing applies.
     */
    public static void addPrimitive(VibrationEffect.Composition composition, int primitiveId) {
        composition.addPrimitive(primitiveId, 1.0f);
    }

    public static List getProcessExitReasons(ActivityManager activityManager) {
        // A null package name, pid 0 and limit 0 ask the platform for every recorded exit of the
        // calling app's own package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static InstallSourceInfo getInstallerInfo(PackageManager packageManager) {
        try {
            return packageManager.getInstallSourceInfo("bitpit.launcher");
        } catch (Throwable th) {
            // rethrow never returns normally; the throw only satisfies the compiler, so a
            // NameNotFoundException escapes without being declared.
            throw rethrow(th);
        }
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
