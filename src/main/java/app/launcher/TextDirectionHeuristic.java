package app.launcher;

/**
 * How text direction is chosen: from the first strong character, or this default if none.
 */
public final class TextDirectionHeuristic {
    public final boolean defaultIsRtl;

    public TextDirectionHeuristic(boolean defaultIsRtl) {
        this.defaultIsRtl = defaultIsRtl;
    }
}
