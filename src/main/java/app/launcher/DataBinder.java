package app.launcher;

import android.widget.TextView;

/** Binds a list item's label and icon to the row view it is given. */
public final class DataBinder implements DialogListener {
    public final ListItemData item;

    public DataBinder(ListItemData item, Object tag, int kind) {
        this.item = item;
    }

    @Override
    public Object invoke(Object host, Object view, Object value) {
        TextView textView = (TextView) view;
        textView.setText(item.label);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, null, null, null);
        return UnitHolder.INSTANCE;
    }
}
