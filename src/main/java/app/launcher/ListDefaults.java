/*
 * Holds one shared empty list to use as a default.
 */
package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * Default lists.
 */
public final class ListDefaults {
    public static final List DEFAULT_LIST = Collections.emptyList();
}
