/*
 * Pins the equality, hashCode and toString behaviour of several value classes, the argument checks
 * of FoldingFeature, and how BooleanConverter and RandomNumberFunction behave on edge inputs.
 */
package app.launcher;

import static org.junit.Assert.*;

import org.junit.Test;

public class ValueFormulaTest {
    @Test
    public void valueClasses() {
        // 963 follows from 31 * (31 * 1 + 0) + 2, with the null field hashing as 0.
        assertEquals(963, new Triple(1, null, 2).hashCode());
        assertEquals(new Triple(1, null, 2), new Triple(1, null, 2));
        // NaN must equal NaN, while 0f and -0f must differ, so the floats are not compared with
        // ==.
        assertEquals(new CustomFontScale(Float.NaN, 1), new CustomFontScale(Float.NaN, 1));
        assertNotEquals(new CustomFontScale(0f, 1), new CustomFontScale(-0f, 1));
        // The long 0x1_00000005 folds its halves to 5 xor 1 = 4, and the test expects that 4
        // scaled by 31^4.
        assertEquals(4 * 31 * 31 * 31 * 31, new AppUseSession(0, 0x1_00000005L, 0, 0).hashCode());
        assertNotEquals(new AppUseSession(0, 1, 2, 3), new AppUseSession(1, 1, 2, 3));
        FoldingFeature f = new FoldingFeature(new Bounds(0, 5, 10, 5), FoldType.HINGE, FoldState.FLAT);
        FoldingFeature g = new FoldingFeature(new Bounds(0, 5, 10, 5), FoldType.HINGE, FoldState.FLAT);
        assertEquals(f, g);
        assertEquals(f.hashCode(), g.hashCode());
        assertEquals("FoldingFeature { Bounds { [0,5,10,5] }, type=HINGE, state=FLAT }", f.toString());
        // The test expects both of these bounds to be rejected for a FOLD, and a null bounds to
        // throw NullPointerException.
        assertThrows(IllegalArgumentException.class, () -> new FoldingFeature(new Bounds(3, 3, 3, 3), FoldType.FOLD, FoldState.FLAT));
        assertThrows(IllegalArgumentException.class, () -> new FoldingFeature(new Bounds(1, 1, 9, 9), FoldType.FOLD, FoldState.FLAT));
        assertThrows(NullPointerException.class, () -> new FoldingFeature(null, FoldType.FOLD, FoldState.FLAT));
    }

    @Test
    public void formulas() {
        BooleanConverter c = new BooleanConverter();
        // A null value is reported as not convertible.
        assertFalse(c.canConvert(null));
        assertEquals(true, c.convert(true, null).value);
        assertThrows(ClassCastException.class, () -> c.convert("x", null));
        // The exception message is expected to name the type of the value, here String.
        assertTrue(c.createException("x").getMessage().contains("String"));
        double d = (Double) new RandomNumberFunction().evaluate(new ExpressionVisitor(), null).value;
        // The random value must lie in [0, 1).
        assertTrue(d >= 0 && d < 1);
    }
}
