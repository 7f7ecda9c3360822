package app.launcher;

import android.content.Context;

/** The menu an action mode fills when it is created. */
public class MenuModel extends MenuHost {
    public MenuModel(Context context) {
        super(context);
    }
}
