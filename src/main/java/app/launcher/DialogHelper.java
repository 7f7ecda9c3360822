package app.launcher;

import android.graphics.drawable.Drawable;

/** Adds rows to the dialog of a builder's factory; the defaults masks are not needed here. */
public final class DialogHelper {
    /** One row of a dialog as added; type 0 is a button, 1 a secondary button, 2 a message. */
    public static final class Row {
        public final int type;
        public final CharSequence text;
        public final Drawable icon;
        public final boolean selected;
        public final DialogListener listener;

        Row(int type, CharSequence text, Drawable icon, boolean selected, DialogListener listener) {
            this.type = type;
            this.text = text;
            this.icon = icon;
            this.selected = selected;
            this.listener = listener;
        }
    }

    public static void addButton(DialogBuilder builder, CharSequence text, Drawable icon, boolean selected, boolean b1, boolean b2, DialogListener listener, int mask) {
        builder.factory.rows.add(new Row(0, text, icon, selected, listener));
    }

    public static void addSecondaryButton(DialogBuilder builder, CharSequence text, DialogListener listener, int mask) {
        builder.factory.rows.add(new Row(1, text, null, false, listener));
    }

    public static void addMessage(DialogBuilder builder, CharSequence text, boolean b1, boolean b2, int mask) {
        builder.factory.rows.add(new Row(2, text, null, false, null));
    }
}
