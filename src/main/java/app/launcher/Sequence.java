package app.launcher;

import java.util.ArrayList;

/** Entries in order. */
public final class Sequence extends ArrayList<Entry> {
}
