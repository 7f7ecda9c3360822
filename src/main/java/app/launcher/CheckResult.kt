package app.launcher

/** What CheckAppsChangedTask found; allChecked is false when some records were skipped. */
class CheckResult(
    val upserted: Set<ComponentKey2>,
    val removed: Set<ComponentKey2>,
    val disabled: Set<ComponentKey2>,
    val hidden: Set<ComponentKey2>,
    val allChecked: Boolean,
)
