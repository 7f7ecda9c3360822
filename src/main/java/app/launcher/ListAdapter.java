package app.launcher;

import java.util.List;

/** A list source backed by a fixed list of items. */
public final class ListAdapter implements ListSource {
    public final List<ListItemData> items;

    public ListAdapter(List<ListItemData> items) {
        this.items = items;
    }

    /** The item at position; the flag is not needed here. */
    public ListItemData getItem(int position, boolean flag) {
        return items.get(position);
    }
}
