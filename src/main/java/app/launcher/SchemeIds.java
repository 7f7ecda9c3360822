package app.launcher;

import java.util.UUID;

public final class SchemeIds {
    /** The all-zero UUID, for a session with no DRM scheme. */
    public static final UUID defaultUuid = new UUID(0L, 0L);
}
