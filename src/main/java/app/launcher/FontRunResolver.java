/*
 * Turns a font run into a richer run for its requirement. Metrics are looked up for the
 * requirement, and the font entry found for it is scanned for icon requirements that have their
 * own metrics. If any such icons are found, the result is a FontRunImpl holding them. Failing
 * that, the result is a FallbackFontRun if the requirement had metrics, else the plain run. Spaced
 * runs pass on their own start and end offsets; other runs get 1 and 0.
 */
package app.launcher;

import java.util.ArrayList;

public final class FontRunResolver implements FontResolver {
    public final TextMeasurer measurer;
    public final Dispatcher fontMap;
    public final FontFallback fallback;

    public FontRunResolver(TextMeasurer textMeasurer, Dispatcher dispatcher, FontFallback fontFallback) {
        this.measurer = textMeasurer;
        this.fontMap = dispatcher;
        this.fallback = fontFallback;
    }

    public final FontRun resolve(FontRun run) {
        IconRequirementMatch iconRequirementMatch;
        Requirement requirement = run.requirement;
        Metrics metrics = ((TextMeasurerImpl) this.measurer).findMetrics(requirement);
        FontRun fontRun = run;
        // Only the run being wrapped is unwrapped; metrics and lookup still use the requirement
        // read from the outer run above.
        if (run instanceof FontRunWrapper) {
            fontRun = ((FontRunWrapper) run).unwrap();
        }
        FontEntry entry = ((DispatcherImpl) this.fontMap).lookup(requirement, true);
        if (entry != null) {
            ArrayList matches = new ArrayList();
            int i = 0;
            while (i < entry.requirements.size()) {
                int next = i + 1;
                Requirement candidate = (Requirement) entry.requirements.get(i);
                if (candidate instanceof IconRequest) {
                    Metrics iconMetrics = ((TextMeasurerImpl) this.measurer).findMetrics(candidate);
                    // An icon candidate is dropped if it has no metrics or if its first value
                    // equals the requested requirement's first value.
                    iconRequirementMatch = (iconMetrics == null || ObjectUtils.equal(candidate.first, requirement.first)) ? null : new IconRequirementMatch(candidate, iconMetrics);
                } else {
                    iconRequirementMatch = null;
                }
                if (iconRequirementMatch != null) {
                    matches.add(iconRequirementMatch);
                }
                i = next;
            }
            // At least one icon match makes the result a FontRunImpl; otherwise control falls
            // through to the metrics-only case.
            if (!matches.isEmpty()) {
                return fontRun instanceof SpacedFontRun ? new FontRunImpl(fontRun, metrics, matches, ((SpacedFontRun) fontRun).startOffset, ((SpacedFontRun) fontRun).endOffset, this.measurer, this.fallback) : new FontRunImpl(fontRun, metrics, matches, 1, 0, this.measurer, this.fallback);
            }
        }
        // Reached when no entry was found or no icon candidate qualified.
        if (metrics != null) {
            return fontRun instanceof SpacedFontRun ? new FallbackFontRun(fontRun, metrics, ((SpacedFontRun) fontRun).startOffset, ((SpacedFontRun) fontRun).endOffset, this.measurer, this.fallback) : new FallbackFontRun(fontRun, metrics, 1, 0, this.measurer, this.fallback);
        }
        // Without metrics the unwrapped run is returned as is.
        return fontRun;
    }
}
