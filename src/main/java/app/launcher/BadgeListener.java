package app.launcher;

/** Told of licence changes before the pro badge is recomputed. */
public interface BadgeListener {
    void onLicenseChanged(License license);
}
