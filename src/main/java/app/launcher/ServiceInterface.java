package app.launcher;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * A bound remote service: sends a request bundle, returns the reply bundle.
 */
public interface ServiceInterface {
    Bundle send(Bundle request) throws RemoteException;
}
