/*
 * Holds two lists in public final fields; the constructor stores the given lists as they are, and
 * the second must be an ArrayList.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

public final class ListPair<A, B> {
	public final List<A> first;
	public final List<B> second;

	public ListPair(List<A> list, ArrayList<B> arrayList) {
		this.first = list;
		this.second = arrayList;
	}
}
