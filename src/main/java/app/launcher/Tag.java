package app.launcher;

/**
 * Keeps the time last handed to it and whether it was then asked to refresh.
 */
public class Tag {
    public long timestamp;
    public boolean refreshed;

    public void refresh(boolean refreshed) {
        this.refreshed = refreshed;
    }
}
