package app.launcher;

public final class TextDirections {
    /** First strong character decides; left to right if none. */
    public static final TextDirectionHeuristic DEFAULT = new TextDirectionHeuristic(false);
}
