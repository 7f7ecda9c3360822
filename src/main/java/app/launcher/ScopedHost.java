package app.launcher;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * A screen part that owns a context and the coroutine scope its actions launch in.
 */
public class ScopedHost {
    public final Context context;
    public final CoroutineScope scope;

    public ScopedHost(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }
}
