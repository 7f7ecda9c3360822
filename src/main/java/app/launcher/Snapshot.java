package app.launcher;

/** The enabled state of a setting; update() applies it. */
public abstract class Snapshot {
    public boolean enabled;

    public abstract void update();
}
