/*
 * Holds the Player given at construction; the reference never changes afterwards.
 */
package app.launcher;

/** A logging session. */
public final class Session {
    public final Player player;

    public Session(Player player) {
        this.player = player;
    }
}
