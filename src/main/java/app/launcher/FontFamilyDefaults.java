package app.launcher;

/**
 * The family used until another is set.
 */
public final class FontFamilyDefaults {
    public static final FontFamily DEFAULT = new FontFamily();
}
