package app.launcher

/** An item's owner and the target its requirements go to. */
class ItemHost(val owner: Any?, val target: Any?)

/** An owner holding the component of an item, if any. */
class ItemOwner(val component: ItemComponent?)

/** A component with the checker that approves additions to it. */
class ItemComponent(val checker: ItemChecker)

/** Decides whether an addition is accepted; force asks to accept regardless. */
fun interface ItemChecker {
    fun verify(force: Boolean): Boolean
}

/** Holds the requirements added to an item. */
class RequirementStore(val requirements: MutableList<Requirement>)
