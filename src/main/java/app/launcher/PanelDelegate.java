package app.launcher;

import android.view.Menu;
import android.view.Window;

/** The menu panels of a window: closes them and tells the window's callback. */
public final class PanelDelegate {
    public final Window window;
    public Slot[] slots;
    public boolean actionBarEnabled;
    public boolean destroyed;

    public PanelDelegate(Window window) {
        this.window = window;
    }

    /** Tells the window's callback, unless the panel is closed or this is destroyed. */
    public void onPanelClosed(int featureId, Slot slot, Menu menu) {
        Window.Callback callback = window.getCallback();
        if (slot.open && !destroyed && callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Closes an open panel; with notify, the callback hears of it first. */
    public void closePanel(Slot slot, boolean notify) {
        if (notify) {
            onPanelClosed(slot.featureId, slot, null);
        }
        slot.open = false;
    }
}
