/*
 * Serializable three-value tuple, built from an Integer, a String and an Integer but stored as
 * plain Objects. Equality goes field by field, and hashing treats a null field as 0.
 */
package app.launcher;

import java.io.Serializable;

public final class Triple implements Serializable {
    public final Object first;
    public final Object second;
    public final Object third;

    public Triple(Integer first, String second, Integer third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        // All three fields must match, in order, under ObjectUtils.equal.
        if (ObjectUtils.equal(this.first, triple.first) && ObjectUtils.equal(this.second, triple.second) && ObjectUtils.equal(this.third, triple.third)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        // Hash is (h1 * 31 + h2) * 31 + h3; for (1, null, 2) that is (31 + 0) * 31 + 2 = 963.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        if (obj3 != null) {
            i = obj3.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        // A null field prints as "null", e.g. "(1, null, 2)".
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
