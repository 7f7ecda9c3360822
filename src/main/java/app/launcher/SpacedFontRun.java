package app.launcher;

/**
 * A run with its own start and end offsets.
 */
public class SpacedFontRun extends FontRun {
    public final int startOffset;
    public final int endOffset;

    public SpacedFontRun(Requirement requirement, int startOffset, int endOffset) {
        super(requirement);
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
}
