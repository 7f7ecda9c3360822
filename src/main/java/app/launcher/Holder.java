package app.launcher;

/** Holds the current session. */
public interface Holder {
    void setSession(Session session);
}
