// Stands in for the install-referrer service (a host app bound over Binder).
package app.launcher;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.Map;

/**
 * Answers the referrer recorded for the package named in the request; while not alive every send
 * fails as a dead remote would.
 */
public final class InstallReferrerService implements ServiceInterface {
    public final Map<String, String> referrers;
    public boolean alive = true;

    public InstallReferrerService(Map<String, String> referrers) {
        this.referrers = referrers;
    }

    @Override
    public Bundle send(Bundle request) throws RemoteException {
        if (!alive) {
            throw new RemoteException("service died");
        }
        Bundle reply = new Bundle();
        reply.putString("install_referrer", referrers.get(request.getString("package_name")));
        return reply;
    }
}
