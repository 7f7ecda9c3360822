package app.launcher;

/**
 * A run of text and the requirement its font must meet.
 */
public class FontRun {
    public final Requirement requirement;

    public FontRun(Requirement requirement) {
        this.requirement = requirement;
    }
}
