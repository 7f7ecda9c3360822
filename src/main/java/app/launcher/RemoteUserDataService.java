/*
 * Declares an interface that adds no methods to Android's IInterface.
 */
package app.launcher;

import android.os.IInterface;

public interface RemoteUserDataService extends IInterface {
}
