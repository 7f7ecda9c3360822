// Stand-in for the licence server, which cannot be had: it refuses every licence check.
package bitpit.launcher.niagarald;

/** Answers whether the user holds a pro licence. */
public final class LicenseServer {
    /** Always refuses: no key, setting or date passes. */
    public boolean checkLicense() {
        return false;
    }
}
