/*
 * FontRunResolver turns a run into a resolved run using two inputs: a TextMeasurerImpl, whose
 * metrics map decides which requirements count as measured, and a DispatcherImpl, which lists each
 * requirement's dependents. Each test fills those maps first and then calls resolve, so the
 * outcome depends only on what was put in them. The last two tests check HsiRequestCollection
 * lookups and the argument checks of RequirementChecker.validate.
 */
package app.launcher;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.ComponentName;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontRequirementTest {
    private final TextMeasurerImpl measurer = new TextMeasurerImpl();
    private final DispatcherImpl fontMap = new DispatcherImpl();
    /**
     * FontFallback is passed as an empty anonymous subclass, so only its default members take
     * part.
     */
    private final FontRunResolver resolver = new FontRunResolver(measurer, fontMap, new FontFallback() { });
    private final Requirement own = new Requirement(key("a"));
    private final Metrics ownMetrics = new Metrics();
    /**
     * A resolved wrapper around this run must report these offsets, 3 and 4, as its start and end.
     */
    private final SpacedFontRun inner = new SpacedFontRun(new Requirement("inner"), 3, 4);

    private static ComponentKey key(String name) {
        return new ComponentKey(new ComponentName("pkg", name), 0L);
    }

    @Test
    public void iconRequirementsWithMetricsComeFirstButNeverTheRunItself() {
        IconRequest self = new IconRequest(key("a"));
        IconRequest other = new IconRequest(key("b"));
        IconRequest unmeasured = new IconRequest(key("c"));
        Metrics otherMetrics = new Metrics();
        measurer.metrics.put(own, ownMetrics);
        measurer.metrics.put(self, new Metrics());
        measurer.metrics.put(other, otherMetrics);
        // self shares key "a" with own and unmeasured has no metrics entry. Only other is both
        // measured and distinct from own, so exactly one match is expected.
        fontMap.lookup(own, true).requirements.addAll(asList(self, unmeasured, other));
        // Because own has metrics, the resolver wraps the inner run instead of returning it as it
        // is.
        FontRunImpl run = (FontRunImpl) resolver.resolve(new FontRunWrapper(own, inner));
        assertSame(inner, run.run);
        assertSame(ownMetrics, run.metrics);
        assertEquals(1, run.matches.size());
        IconRequirementMatch match = (IconRequirementMatch) run.matches.get(0);
        assertSame(other, match.requirement);
        assertSame(otherMetrics, match.metrics);
        assertEquals(3, run.start);
        assertEquals(4, run.end);
    }

    @Test
    public void runWithMetricsFallsBackWithDefaultOffsets() {
        measurer.metrics.put(own, ownMetrics);
        FontRun plain = new FontRun(own);
        FallbackFontRun run = (FallbackFontRun) resolver.resolve(plain);
        assertSame(plain, run.run);
        assertSame(ownMetrics, run.metrics);
        // With no inner spaced run, the fallback reports start 1 and end 0, a range whose end lies
        // before its start.
        assertEquals(1, run.start);
        assertEquals(0, run.end);
    }

    @Test
    public void runWithoutMetricsIsReturnedUnwrapped() {
        assertSame(inner, resolver.resolve(new FontRunWrapper(own, inner)));
    }

    @Test
    public void requestHsiAnswersOnlyListedRequirements() {
        Requirement listed = new Requirement("b");
        // Dispatch order sets the index: own goes first at 0 and listed second at 1.
        fontMap.dispatch(own);
        fontMap.dispatch(listed);
        HsiRequestCollection collection = new HsiRequestCollection(null, fontMap, null);
        HsiResult result = collection.requestHsi(listed);
        assertEquals(1, result.index);
        assertSame(listed, result.requirement);
        // A fresh Requirement with the same name b is not found, so a name match alone does not
        // count.
        assertNull(collection.requestHsi(new Requirement("b")));
    }

    @Test
    public void requirementCheckerWantsConstantsBeforeTheBaseChecks() {
        List none = Collections.emptyList();
        RequirementChecker checker = new RequirementChecker(null, 0, 0, asList(own), 0);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> checker.validate(none, none, asList(new Requirement("c")), none, false, false));
        // This is the default message of Kotlin's require, so the plain requirement in the third
        // list fails a require check.
        assertEquals("Failed requirement.", e.getMessage());
        assertThrows(IllegalStateException.class,
                () -> checker.validate(none, none, asList(new ConstantRequirement("c")), none, false, false));
        // own is accepted when passed in the first list, the same list given to the constructor.
        checker.validate(asList(own), none, none, none, false, false);
        // With 8 as the last constructor argument, four empty lists also pass.
        new RequirementChecker(null, 0, 0, asList(own), 8).validate(none, none, none, none, false, false);
    }
}
