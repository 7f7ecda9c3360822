package app.launcher;

/** An update notice. */
public class Update {
}
