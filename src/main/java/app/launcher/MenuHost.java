package app.launcher;

import android.content.Context;

import com.android.internal.view.menu.MenuBuilder;

/** A menu; a top-level menu is its own root. */
public class MenuHost extends MenuBuilder {
    public MenuHost(Context context) {
        super(context);
    }

    public MenuHost getRoot() {
        return this;
    }
}
