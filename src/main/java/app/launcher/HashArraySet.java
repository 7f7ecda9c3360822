package app.launcher;

/** A set kept as values sorted by hash: hashes[i] is the hash of array[i] for i < size. */
public class HashArraySet {
    public int size;
    public int[] hashes;
    public Object[] array;
}
