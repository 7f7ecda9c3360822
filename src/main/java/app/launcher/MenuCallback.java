package app.launcher;

/** Hears when a menu is closed and decides whether opening a menu is passed on. */
public interface MenuCallback {
    void setSelected(MenuHost menu, boolean closingAll);

    boolean shouldDispatch(MenuHost menu);
}
