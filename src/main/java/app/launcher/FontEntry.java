package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The requirements linked to one requirement in a dispatcher's map.
 */
public final class FontEntry {
    public final List<Requirement> requirements = new ArrayList<>();
}
