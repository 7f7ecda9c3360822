package app.launcher;

import android.view.View;

/** Holds the view a fade animation changes. */
public final class FadeHolder {
    public final View view;

    public FadeHolder(View view) {
        this.view = view;
    }
}
