package app.launcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ResultKt {
    /**
     * A Failure result throws its exception; any other value passes.
     */
    public static void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            ResultKt.<RuntimeException>rethrow(((Failure) result).exception);
        }
    }

    /**
     * Inflates the layout with the parent's layout parameters, without attaching it.
     */
    public static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    private static <T extends Throwable> void rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
