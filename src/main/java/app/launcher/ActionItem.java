package app.launcher;

import android.view.MenuItem;

/** The submenu of an item of a parent menu; its root is the parent's root. */
public final class ActionItem extends MenuHost {
    public final MenuHost parentMenu;
    public final MenuItem item;

    public ActionItem(MenuHost parentMenu, MenuItem item) {
        super(parentMenu.getContext());
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public MenuHost getRoot() {
        return parentMenu.getRoot();
    }
}
