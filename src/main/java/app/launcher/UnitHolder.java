package app.launcher;

/**
 * The single value returned by actions that have no result.
 */
public final class UnitHolder {
    public static final UnitHolder INSTANCE = new UnitHolder();

    private UnitHolder() {
    }
}
