package app.launcher;

/** Bytes held as a value; cachedUtf8 keeps the string they were encoded from, if any. */
public final class ByteSequence {
    public final byte[] bytes;
    public String cachedUtf8;

    public ByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }
}
