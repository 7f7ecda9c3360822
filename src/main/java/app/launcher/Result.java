package app.launcher;

/** A prepared result. */
public class Result {
}
