package app.launcher;

/** A menu presenter: its own menu and the callback it passes other menus on to. */
public final class Menu2 {
    public final MenuCallback callback;
    public final MenuHost ownMenu;

    public Menu2(MenuCallback callback, MenuHost ownMenu) {
        this.callback = callback;
        this.ownMenu = ownMenu;
    }
}
