/*
 * Immutable value describing a fold by its bounds, type and state. The constructor validates the
 * bounds after storing the fields, and equals, hashCode and toString all use the same three
 * fields.
 */
package app.launcher;

/**
 * A folding feature of a window, described by its bounds, its type and its state.
 * The bounds must not be empty and must start at the top or left window edge.
 */

public final class FoldingFeature {
    public final Bounds bounds;
    public final FoldType type;
    public final FoldState state;

    public FoldingFeature(Bounds bounds,
            FoldType type, FoldState state) {
        this.bounds = bounds;
        this.type = type;
        this.state = state;
        // Rejects only when both dimensions are zero, so a 0-wide, 10-high strip still passes.
        if (bounds.width() == 0 && bounds.height() == 0) {
            throw new IllegalArgumentException("Bounds must be non zero");
        }
        // Passes if either coordinate is zero: left=0, top=200 is accepted, but left=50, top=200
        // throws.
        if (bounds.left != 0 && bounds.top != 0) {
            throw new IllegalArgumentException("Bounding rectangle must start at the top or left window edge" +
                    " for folding features");
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so null and subclass instances both fail the check
        // below.
        Class c = o != null ? o.getClass() : null;
        if (!FoldingFeature.class.equals(c)) {
            return false;
        }
        FoldingFeature other = (FoldingFeature) o;
        if (!ObjectUtils.equals(this.bounds, other.bounds)) {
            return false;
        }
        if (!ObjectUtils.equals(this.type, other.type)) {
            return false;
        }
        if (!ObjectUtils.equals(this.state, other.state)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (bounds*31 + type)*31 + state, matching the three fields that equals compares.
        int result = this.bounds.hashCode() * 31;
        int hash = (this.type.hashCode() + result) * 31;
        return this.state.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return FoldingFeature.class.getSimpleName() + " { " + this.bounds + ", type=" + this.type + ", state=" + this.state + " }";
    }
}
