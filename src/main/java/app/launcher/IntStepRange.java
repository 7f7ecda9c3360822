package app.launcher;

/** The ints from start to end, both included, going up by step. */
public final class IntStepRange {
    public final int start;
    public final int end;
    public final int step;

    public IntStepRange(int start, int end, int step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }

    public IntStepIterator iterator() {
        return new IntStepIterator(start, end, step);
    }
}
