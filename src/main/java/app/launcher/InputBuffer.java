package app.launcher;

/**
 * One sample read from a stream: its time and flags (flag 4 marks the end of the stream).
 */
public class InputBuffer {
    public long timeUs;
    public int flags;

    public boolean isFlagSet(int flag) {
        return (flags & flag) == flag;
    }
}
