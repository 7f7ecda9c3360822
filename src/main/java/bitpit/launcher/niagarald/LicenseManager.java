package bitpit.launcher.niagarald;

import app.launcher.License;
import app.launcher.LicenseObserver;
import app.launcher.LicenseSource;

import java.util.ArrayList;

/** Fetches the user's licence from the licence server; observers hear of licence changes. */
public class LicenseManager implements LicenseSource {
    public final ArrayList<LicenseObserver> observers = new ArrayList<>();
    private final LicenseServer server = new LicenseServer();

    public License fetchLicense() {
        return new License(server.checkLicense());
    }
}
