package app.launcher;

import android.graphics.drawable.Drawable;

/**
 * Adds button and message rows to the dialog a builder's factory makes. The defaults mask only
 * records which arguments the caller left at their defaults.
 */
public final class DialogHelper {
    public static final int BUTTON = 0;
    public static final int SECONDARY_BUTTON = 1;
    public static final int MESSAGE = 2;

    /** One row of a dialog, as it was added. */
    public static final class Row {
        public final int type;
        public final CharSequence text;
        public final Drawable icon;
        public final boolean selected;
        public final boolean first;
        public final boolean second;
        public final DialogListener listener;

        Row(int type, CharSequence text, Drawable icon, boolean selected, boolean first, boolean second, DialogListener listener) {
            this.type = type;
            this.text = text;
            this.icon = icon;
            this.selected = selected;
            this.first = first;
            this.second = second;
            this.listener = listener;
        }
    }

    public static void addButton(DialogBuilder builder, CharSequence text, Drawable icon, boolean selected, boolean checkable, boolean dismisses, DialogListener listener, int defaultsMask) {
        builder.factory.rows.add(new Row(BUTTON, text, icon, selected, checkable, dismisses, listener));
    }

    public static void addSecondaryButton(DialogBuilder builder, CharSequence text, DialogListener listener, int defaultsMask) {
        builder.factory.rows.add(new Row(SECONDARY_BUTTON, text, null, false, false, true, listener));
    }

    public static void addMessage(DialogBuilder builder, CharSequence text, boolean linksClickable, boolean centered, int defaultsMask) {
        builder.factory.rows.add(new Row(MESSAGE, text, null, false, linksClickable, centered, null));
    }
}
