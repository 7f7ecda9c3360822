package app.launcher;

/**
 * A refresh run's scope: the dispatcher that takes its requirement and its current state.
 */
public final class RefreshScope {
    public final Dispatcher dispatcher;
    public Object state;

    public RefreshScope(Dispatcher dispatcher, Object state) {
        this.dispatcher = dispatcher;
        this.state = state;
    }
}
