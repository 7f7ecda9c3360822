package app.launcher;

import android.os.Bundle;

/**
 * A reply from the remote service: its response code and data.
 */
public final class IpcResponse {
    public final int code;
    public final Bundle data;

    public IpcResponse(int code, Bundle data) {
        this.code = code;
        this.data = data;
    }
}
