package app.launcher;

import java.util.ArrayList;

/**
 * The requirements a dispatcher has taken, in dispatch order.
 */
public final class RequirementList extends ArrayList<Requirement> {
}
