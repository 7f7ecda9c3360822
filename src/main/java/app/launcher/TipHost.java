package app.launcher;

/** The screen that shows tip rows. */
public interface TipHost {
}
