package app.launcher;

/**
 * Reads bits, most significant first, from the first length bytes of data.
 */
public final class BitReader {
    public final int length;
    public final byte[] data;
    public int position;

    public BitReader(int length, byte[] data) {
        this.length = length;
        this.data = data;
    }

    /** Reads n bits (at most 32) as an unsigned number. */
    public int readBits(int n) {
        int value = 0;
        for (int i = 0; i < n; i++, position++) {
            value = (value << 1) | ((data[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }

    public int bitsLeft() {
        return length * 8 - position;
    }
}
