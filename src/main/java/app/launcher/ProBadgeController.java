/*
 * Keeps a cached flag for whether to show the pro-features badge: true only when the license is
 * not pro and the show_pro_features_badge setting equals Boolean.TRUE. The constructor registers
 * it with the license host and the settings. License changes are forwarded to its listeners, and
 * both license and settings changes recompute the flag.
 */
package app.launcher;

import java.util.ArrayList;

public final class ProBadgeController implements LicenseObserver, FeatureObserver, SettingsObserver {

    public final LicenseSource host;
    public final Preferences settings;

    public final ArrayList listeners;

    // Cached result of shouldShowBadge(), refreshed on license and settings changes.
    public boolean showBadge;

    public ProBadgeController(LicenseSource host, Preferences settings) {
        this.host = host;
        this.settings = settings;
        this.listeners = new ArrayList<>();

        // Computed before registering, so the flag is set even if no change event ever arrives.
        this.showBadge = shouldShowBadge();

        ((bitpit.launcher.niagarald.LicenseManager) host).observers.add(this);
        settings.changeListeners.add(this);
    }

    public boolean isFreeUser() {
        return !getLicense().isPro;
    }

    @Override
    public void onLicenseChanged(License license) {
        // Listeners run before showBadge is refreshed, so they still read the previous cached
        // value.
        for (BadgeListener listener : (ArrayList<BadgeListener>) listeners) {
            listener.onLicenseChanged(license);
        }
        showBadge = shouldShowBadge();
    }

    @Override
    public void onFeatureChanged(Feature feature, boolean isEnabled) {
        // Feature changes do not affect the badge.
    }

    public License getLicense() {
        return ((bitpit.launcher.niagarald.LicenseManager) host).fetchLicense();
    }

    public boolean shouldShowBadge() {
        return isFreeUser() && ObjectUtils.equals(settings.get("show_pro_features_badge"), Boolean.TRUE);
    }

    @Override
    public void onChanged() {
        showBadge = shouldShowBadge();
    }
}
