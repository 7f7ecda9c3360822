package app.launcher;

import java.util.HashMap;
import java.util.Map;

/**
 * A measurer holding the metrics known for each requirement.
 */
public final class TextMeasurerImpl implements TextMeasurer {
    public final Map<Requirement, Metrics> metrics = new HashMap<>();

    /** The metrics of the requirement, or null when it has none. */
    public Metrics findMetrics(Requirement requirement) {
        return metrics.get(requirement);
    }
}
