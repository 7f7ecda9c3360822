package app.launcher;

public final class DispatcherRegistry {
    public static final TaskDispatcher DEFAULT = new TaskDispatcher();
}
