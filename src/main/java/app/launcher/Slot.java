package app.launcher;

/** One panel of a window: its menu, its feature id and whether it is open. */
public final class Slot {
    public final MenuHost menu;
    public final int featureId;
    public boolean open = true;

    public Slot(MenuHost menu, int featureId) {
        this.menu = menu;
        this.featureId = featureId;
    }
}
