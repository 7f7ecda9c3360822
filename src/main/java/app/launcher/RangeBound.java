package app.launcher;

/** One end of a range. */
public final class RangeBound {
}
