/*
 * Static holder for a shared, volatile font family and a lock object.
 */
package app.launcher;

public abstract class FontDefaults {
    public static volatile FontFamily fontFamily = FontFamilyDefaults.DEFAULT;
    public static final Object lock = new Object();
}
