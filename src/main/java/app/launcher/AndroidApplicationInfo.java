/*
 * Immutable package name and version name compared by value, so two instances holding equal
 * strings are equal and hash alike.
 */
package app.launcher;

import java.util.Objects;

/**
 * The Android part of the application info: package name and version name.
 */
public final class AndroidApplicationInfo {
    public final String packageName;
    public final String versionName;

    public AndroidApplicationInfo(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets either field be null; two nulls count as a match.
        return other instanceof AndroidApplicationInfo && Objects.equals(packageName, ((AndroidApplicationInfo) other).packageName) && Objects.equals(versionName, ((AndroidApplicationInfo) other).versionName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, versionName);
    }
}
