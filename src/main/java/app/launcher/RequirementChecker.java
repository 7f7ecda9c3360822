/*
 * Builds a requirement checker that can swap in a default list. Before it hands validation to the
 * base class, it requires every element of the third list to be a ConstantRequirement. Any other
 * Requirement throws IllegalArgumentException. An element that is not a Requirement at all fails
 * its cast with ClassCastException.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RequirementChecker extends BaseRequirementChecker {
	// Bit 3 of defaultsMask selects the default list instead of the given one.
	public RequirementChecker(Owner owner, int first, int second, List requirements, int defaultsMask) {
		super(owner, first, second, (defaultsMask & 8) != 0 ? ListDefaults.DEFAULT_LIST : requirements, null);
	}

	@Override
	public final void validate(
		List firstList,
		List secondList,
		List constantList,
		List fourthList,
		boolean flag1,
		boolean flag2
	) {
		// The emptiness check only skips the loop, so an empty list goes straight to the base
		// validation.
		if (!(constantList instanceof Collection) || !constantList.isEmpty()) {
			Iterator iterator = constantList.iterator();
			while (iterator.hasNext()) {
				Requirement requirement = (Requirement) iterator.next();
				if (!(requirement instanceof ConstantRequirement)) {
					throw new IllegalArgumentException("Failed requirement.");
				}
			}
		}
		super.validate(
			firstList,
			secondList,
			constantList,
			fourthList,
			flag1,
			flag2
		);
	}
}
