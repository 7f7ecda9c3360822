package app.launcher;

/** The user's licence; a pro one unlocks the paid features. */
public final class License {
    public final boolean isPro;

    public License(boolean isPro) {
        this.isPro = isPro;
    }
}
