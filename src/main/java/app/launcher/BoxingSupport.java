package app.launcher;

/** Boxes primitive arrays. */
public final class BoxingSupport {
    public static final BoxingSupport INSTANCE = new BoxingSupport();
}
