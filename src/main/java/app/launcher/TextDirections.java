package app.launcher;

public final class TextDirections {
    public static final TextDirectionHeuristic DEFAULT = new TextDirectionHeuristic();
}
