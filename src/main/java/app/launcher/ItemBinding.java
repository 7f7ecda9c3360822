package app.launcher;

import android.view.View;

/** The views of one list item, reached through its root. */
public final class ItemBinding {
    public final View root;

    public ItemBinding(View root) {
        this.root = root;
    }
}
