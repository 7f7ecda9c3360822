package app.launcher;

/** Where a result comes from. */
public class Source {
}
