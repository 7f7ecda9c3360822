package app.launcher;

/** Told when a feature is turned on or off. */
public interface FeatureObserver {
    void onFeatureChanged(Feature feature, boolean isEnabled);
}
