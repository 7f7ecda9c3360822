package app.launcher;

/** Where the user's licence comes from. */
public interface LicenseSource {
}
