package app.launcher;

/** Walks an IntStepRange; hasNext is false once the next value would pass the end. */
public final class IntStepIterator {
    public final int end;
    public final int step;
    public boolean hasNext;
    public int next;

    public IntStepIterator(int start, int end, int step) {
        this.end = end;
        this.step = step;
        this.next = start;
        this.hasNext = start <= end;
    }

    public int nextInt() {
        int value = next;
        next += step;
        hasNext = next <= end;
        return value;
    }
}
