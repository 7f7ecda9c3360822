package app.launcher;

/**
 * Something a run or an item needs, identified by its first value.
 */
public class Requirement {
    public final Object first;

    public Requirement(Object first) {
        this.first = first;
    }
}
