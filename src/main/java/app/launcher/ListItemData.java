package app.launcher;

import android.graphics.drawable.Drawable;

/** One list item: its label and icon. */
public final class ListItemData {
    public final CharSequence label;
    public final Drawable icon;

    public ListItemData(CharSequence label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }
}
