package app.launcher;

/** How text direction is chosen when no character decides it. */
public final class TextDirectionHeuristic {
}
