package app.launcher;

/**
 * A run drawn with its metrics, falling back where its font lacks a glyph.
 */
public final class FallbackFontRun extends FontRun {
    public final FontRun run;
    public final Metrics metrics;
    public final int start;
    public final int end;
    public final TextMeasurer measurer;
    public final FontFallback fallback;

    public FallbackFontRun(FontRun run, Metrics metrics, int start, int end, TextMeasurer measurer, FontFallback fallback) {
        super(run.requirement);
        this.run = run;
        this.metrics = metrics;
        this.start = start;
        this.end = end;
        this.measurer = measurer;
        this.fallback = fallback;
    }
}
