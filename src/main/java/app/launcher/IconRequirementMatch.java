package app.launcher;

/**
 * An icon requirement found for a run, with its metrics.
 */
public final class IconRequirementMatch {
    public final Requirement requirement;
    public final Metrics metrics;

    public IconRequirementMatch(Requirement requirement, Metrics metrics) {
        this.requirement = requirement;
        this.metrics = metrics;
    }
}
