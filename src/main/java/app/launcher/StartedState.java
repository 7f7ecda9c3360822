package app.launcher;

/**
 * The state of a started scope, holding the requirement it runs for.
 */
public final class StartedState {
    public final Requirement requirement;

    public StartedState(Requirement requirement) {
        this.requirement = requirement;
    }
}
