package app.launcher;

/** Told when the user's licence changes. */
public interface LicenseObserver {
    void onLicenseChanged(License license);
}
