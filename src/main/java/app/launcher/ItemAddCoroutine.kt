/*
 * Adds the requirement to the host's target store only when the owner component's checker accepts
 * verify(false).
 */
package app.launcher

suspend internal fun itemAddCoroutine(
    host: ItemHost,
    instance: Requirement,
) {
    val item = (host.owner as ItemOwner).component!!
    with(item.checker) {
        val accepted = verify(false)
        if (accepted) {
            with(host.target as RequirementStore) {
                requirements.add(instance)
            }
        }
    }
}
