package app.launcher;

/**
 * The answer to an HSI request for a requirement.
 */
public final class HsiResult {
    public final int flags;
    public final int kind;
    public final int index;
    public final Requirement requirement;

    public HsiResult(int flags, int kind, int index, Requirement requirement) {
        this.flags = flags;
        this.kind = kind;
        this.index = index;
        this.requirement = requirement;
    }
}
