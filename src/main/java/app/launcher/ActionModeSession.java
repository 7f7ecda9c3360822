package app.launcher;

/** One running action mode, handed to each ActionModeCallback call. */
public class ActionModeSession {
}
