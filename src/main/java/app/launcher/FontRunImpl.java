/*
 * Bundles the inner run with the span from start to end, the measurer and the fallback; its own
 * requirement is the inner run's, taken in the constructor.
 */
package app.launcher;

import java.util.List;

/**
 * A run drawn with its metrics and the icon requirements that matched it.
 */
public final class FontRunImpl extends FontRun {
    public final FontRun run;
    public final Metrics metrics;
    public final List matches;
    public final int start;
    public final int end;
    public final TextMeasurer measurer;
    public final FontFallback fallback;

    public FontRunImpl(FontRun run, Metrics metrics, List matches, int start, int end, TextMeasurer measurer, FontFallback fallback) {
        // Reading run.requirement means a null run throws before any field is set.
        super(run.requirement);
        this.run = run;
        this.metrics = metrics;
        this.matches = matches;
        this.start = start;
        this.end = end;
        this.measurer = measurer;
        this.fallback = fallback;
    }
}
