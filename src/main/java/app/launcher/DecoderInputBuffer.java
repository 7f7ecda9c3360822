package app.launcher;

/**
 * Receives a format read from a stream in value.
 */
public class DecoderInputBuffer {
    public final int mode;
    public Object value;

    public DecoderInputBuffer(int mode) {
        this.mode = mode;
    }

    public void clear() {
        value = null;
    }
}
