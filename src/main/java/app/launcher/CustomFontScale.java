/*
 * Immutable value pairing two float scale factors, with equality, hashing and text form all
 * defined over both.
 */
package app.launcher;

public final class CustomFontScale {
    public final float scale;
    public final float alphabetScale;

    public CustomFontScale(float scale, float alphabetScale) {
        this.scale = scale;
        this.alphabetScale = alphabetScale;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomFontScale)) {
            return false;
        }
        CustomFontScale customFontScale = (CustomFontScale) obj;
        // Float.compare counts NaN as equal to NaN and tells 0.0f from -0.0f, unlike ==, so
        // equality matches the bit-based hash below.
        return Float.compare(this.scale, customFontScale.scale) == 0 && Float.compare(this.alphabetScale, customFontScale.alphabetScale) == 0;
    }

    @Override
    public final int hashCode() {
        // Same as 31 * bits(scale) + bits(alphabetScale); integer overflow simply wraps.
        return Float.floatToIntBits(this.alphabetScale) + (Float.floatToIntBits(this.scale) * 31);
    }

    @Override
    public final String toString() {
        return "CustomFontScale(scale=" + this.scale + ", alphabetScale=" + this.alphabetScale + ")";
    }
}
