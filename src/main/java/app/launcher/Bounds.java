/*
 * Immutable rectangle of pixel edges with value equality, hashing and a readable string form.
 */
package app.launcher;

/** A rectangle in window pixels; equal when all four edges are. */
public final class Bounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * No ordering is enforced, so when right is less than left the width is negative.
     */
    public int width() {
        return right - left;
    }

    public int height() {
        return bottom - top;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Bounds)) {
            return false;
        }
        Bounds b = (Bounds) o;
        return left == b.left && top == b.top && right == b.right && bottom == b.bottom;
    }

    @Override
    public int hashCode() {
        // Folds the edges in order with multiplier 31. For example, (1,2,3,4) gives
        // ((1*31+2)*31+3)*31+4 = 31810.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public String toString() {
        // For example, Bounds(0,0,10,20) prints as Bounds { [0,0,10,20] }.
        return "Bounds { [" + left + "," + top + "," + right + "," + bottom + "] }";
    }
}
