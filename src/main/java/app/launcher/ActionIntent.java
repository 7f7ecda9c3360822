package app.launcher;

import android.content.Context;

/** Opens a link in the browser when run. */
public final class ActionIntent implements Runnable {
    public final Context context;
    public final String link;

    public ActionIntent(Context context, int kind, String link) {
        this.context = context;
        this.link = link;
    }

    @Override
    public void run() {
        Assertions.openUrl(context, link);
    }
}
