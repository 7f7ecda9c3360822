package app.launcher;

import java.util.List;

/**
 * A list source backed by a fixed list of items.
 */
public final class ListAdapter implements ListSource {
    public final List<ListItemData> items;

    public ListAdapter(List<ListItemData> items) {
        this.items = items;
    }

    /** With orNull, a position outside the list gives null instead of throwing. */
    public ListItemData getItem(int position, boolean orNull) {
        if (orNull && (position < 0 || position >= items.size())) {
            return null;
        }
        return items.get(position);
    }
}
