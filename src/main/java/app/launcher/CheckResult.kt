package app.launcher

/** What CheckAppsChangedTask found; allChecked is false when some records were skipped. */
class CheckResult(
    val upserted: Set<ComponentKey>,
    val removed: Set<ComponentKey>,
    val disabled: Set<ComponentKey>,
    val hidden: Set<ComponentKey>,
    val allChecked: Boolean,
)
