package app.launcher;

/** A menu presenter: its own menu and the callback it passes other menus on to. */
public final class MenuPresenter {
    public final MenuCallback callback;
    public final MenuHost ownMenu;

    public MenuPresenter(MenuCallback callback, MenuHost ownMenu) {
        this.callback = callback;
        this.ownMenu = ownMenu;
    }
}
