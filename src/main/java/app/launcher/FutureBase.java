package app.launcher;

/** A future whose waiters and listeners AudioUtil's atomic helpers link. */
public class FutureBase {
}
