package app.launcher;

import java.util.ArrayList;

/** A list with its key. */
public final class KeyedList {
    public final Key key;
    public final ArrayList list;

    public KeyedList(Key key, ArrayList list) {
        this.key = key;
        this.list = list;
    }
}
