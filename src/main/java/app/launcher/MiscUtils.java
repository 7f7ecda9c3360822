package app.launcher;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.stream.JsonToken;

public final class MiscUtils {
    /** Shows the string resId of res as a toast of the given duration on ctx. */
    public static void showToast(Context ctx, int resId, Context res, int duration) {
        Toast.makeText(ctx, res.getText(resId), duration).show();
    }

    /** The name of a JsonReader token kind, e.g. 7 gives "NUMBER". */
    public static String tokenName(int kind) {
        return JsonToken.values()[kind - 1].name();
    }
}
