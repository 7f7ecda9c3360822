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

    /**
     * Metrics come from the incoming run's requirement, but the built run wraps the unwrapped
     * inner run. Icon requirements from the font map take priority. Otherwise a FallbackFontRun is
     * built when metrics exist. With neither, the unwrapped run is returned.
     */
    public final FontRun resolve(FontRun run) {
        IconRequirementMatch iconRequirementMatch;
        Requirement requirement = run.requirement;
        Metrics findMetrics = ((TextMeasurerImpl) this.measurer).findMetrics(requirement);
        FontRun fontRun = run;
        if (run instanceof FontRunWrapper) {
            fontRun = ((FontRunWrapper) run).unwrap();
        }
        FontEntry lookup = ((DispatcherImpl) this.fontMap).lookup(requirement, true);
        if (lookup != null) {
            ArrayList arrayList = new ArrayList();
            int i = 0;
            while (i < lookup.requirements.size()) {
                int i2 = i + 1;
                Requirement requirement2 = (Requirement) lookup.requirements.get(i);
                if (requirement2 instanceof IconRequest) {
                    Metrics findMetrics2 = ((TextMeasurerImpl) this.measurer).findMetrics(requirement2);
                    // An icon requirement counts only if it has metrics and its first differs from
                    // the run's own first, so the run never matches itself.
                    iconRequirementMatch = (findMetrics2 == null || ObjectUtils.equal(requirement2.first, requirement.first)) ? null : new IconRequirementMatch(requirement2, findMetrics2);
                } else {
                    iconRequirementMatch = null;
                }
                if (iconRequirementMatch != null) {
                    arrayList.add(iconRequirementMatch);
                }
                i = i2;
            }
            if (!arrayList.isEmpty()) {
                // Runs that are not spaced use the default offsets 1 and 0.
                return fontRun instanceof SpacedFontRun ? new FontRunImpl(fontRun, findMetrics, arrayList, ((SpacedFontRun) fontRun).startOffset, ((SpacedFontRun) fontRun).endOffset, this.measurer, this.fallback) : new FontRunImpl(fontRun, findMetrics, arrayList, 1, 0, this.measurer, this.fallback);
            }
        }
        if (findMetrics != null) {
            return fontRun instanceof SpacedFontRun ? new FallbackFontRun(fontRun, findMetrics, ((SpacedFontRun) fontRun).startOffset, ((SpacedFontRun) fontRun).endOffset, this.measurer, this.fallback) : new FallbackFontRun(fontRun, findMetrics, 1, 0, this.measurer, this.fallback);
        }
        return fontRun;
    }
}
