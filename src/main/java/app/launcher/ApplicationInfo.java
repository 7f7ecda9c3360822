/*
 * Immutable value describing the running app and device: app id, device model, OS version and
 * Android app details. It also reports a fixed session SDK version "2.0.2" and the production log
 * environment. Equality compares only the four fields through Equality.areEqual. hashCode and
 * toString still fold in the fixed values, which are the same for every instance, so equal objects
 * keep equal hashes.
 */
package app.launcher;

public final class ApplicationInfo {
    public final AndroidApplicationInfo androidAppInfo;
    public final String appId;
    public final String deviceModel;
    public final String osVersion;

    public ApplicationInfo(String appId, String deviceModel, String osVersion, AndroidApplicationInfo androidAppInfo) {
        this.appId = appId;
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.androidAppInfo = androidAppInfo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplicationInfo)) {
            return false;
        }
        ApplicationInfo that = (ApplicationInfo) other;
        // The "2.0.2" comparison is between two equal literals and is always true, so only appId,
        // deviceModel, osVersion and androidAppInfo decide the result.
        return Equality.areEqual(this.appId, that.appId) && Equality.areEqual(this.deviceModel, that.deviceModel) && "2.0.2".equals("2.0.2") && Equality.areEqual(this.osVersion, that.osVersion) && Equality.areEqual(this.androidAppInfo, that.androidAppInfo);
    }

    @Override
    public final int hashCode() {
        // Each field is chained with the multiplier 31 in declaration order. appId and deviceModel
        // are dereferenced directly here, so a null in either throws NullPointerException.
        int result = this.appId.hashCode() * 31;
        // 47594040 is the hash code of the session SDK version "2.0.2"
        result = ((this.deviceModel.hashCode() + result) * 31 + 47594040) * 31;
        result = HashCodes.mix(this.osVersion, result, 31);
        // LOG_ENVIRONMENT_PROD is a constant rather than a field, so it adds the same amount to
        // every hash.
        result = (LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() + result) * 31;
        return this.androidAppInfo.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ApplicationInfo(appId=" + this.appId + ", deviceModel=" + this.deviceModel + ", sessionSdkVersion=2.0.2, osVersion=" + this.osVersion + ", logEnvironment=" + LogEnvironment.LOG_ENVIRONMENT_PROD + ", androidAppInfo=" + this.androidAppInfo + ')';
    }
}
