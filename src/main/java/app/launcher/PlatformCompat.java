/*
 * Static wrappers around Android platform APIs: video performance points, text classifier entity
 * configs, view inflation, the home role through RoleManager, StrictMode credential checks, the
 * notification delegate and the usage stats app op. Apart from one empty no-op, each method makes
 * one platform call with the given or fixed arguments and returns its result. No state is kept, so
 * the methods can be called in any order.
 */
package app.launcher;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.textclassifier.TextClassifier;

public abstract class PlatformCompat {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void doNothing() {
    }

    public static TextClassifier.EntityConfig.Builder newEntityConfigBuilder() {
        return new TextClassifier.EntityConfig.Builder();
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint defaultPerformancePoint() {
        // Fixed default of 1280x720 at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static View createView(LayoutInflater inflater, Context context, String name, AttributeSet attrs) throws ClassNotFoundException {
        // The null prefix means name must be a fully qualified class name; it throws
        // ClassNotFoundException if that class cannot be loaded.
        return inflater.createView(context, name, null, attrs);
    }

    public static boolean isHomeRoleHeld(RoleManager roleManager) {
        return roleManager.isRoleHeld("android.app.role.HOME");
    }

    public static void enableCredentialProtectionCheck(StrictMode.VmPolicy.Builder builder) {
        builder.detectCredentialProtectedWhileLocked();
    }

    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        // Names the fixed package as the delegate that may post notifications for this app;
        // clearNotificationDelegate undoes this by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static Intent createHomeRoleRequestIntent(RoleManager roleManager) {
        return roleManager.createRequestRoleIntent("android.app.role.HOME");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static int checkUsageStatsOp(AppOpsManager appOpsManager, int uid, String packageName) {
        // Returns an AppOpsManager mode such as MODE_ALLOWED instead of throwing when the op is
        // denied.
        return appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", uid, packageName);
    }

    public static boolean isHomeRoleAvailable(RoleManager roleManager) {
        return roleManager.isRoleAvailable("android.app.role.HOME");
    }
}
