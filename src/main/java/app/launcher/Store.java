/*
 * A sorted set of positions; adding a position twice keeps one copy.
 */
package app.launcher;

import java.util.TreeSet;

/** The checked item positions. */
public final class Store {
    public final TreeSet<Integer> checked = new TreeSet<>();

    public void add(int position) {
        checked.add(position);
    }
}
