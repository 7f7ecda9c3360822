package app.launcher;

/**
 * Three ints and two flags; VariantHolder.defaultState has them all zero and false.
 */
public final class PlaybackState {
    public final int first;
    public final int second;
    public final int third;
    public final boolean flag1;
    public final boolean flag2;

    public PlaybackState(int first, int second, int third, boolean flag1, boolean flag2) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
}
