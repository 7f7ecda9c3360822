package app.launcher;

/** Handles a finished request. */
public interface ResultHandler {
    void onResultReady(Request request);
}
