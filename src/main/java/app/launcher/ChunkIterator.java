package app.launcher;

/** Steps through chunks; the current chunk's start and end are read after next(). */
public interface ChunkIterator {
    boolean next();

    long getCurrentStart();

    long getCurrentEnd();
}
