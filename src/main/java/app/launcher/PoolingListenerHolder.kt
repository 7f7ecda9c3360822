package app.launcher

/** The pooling-container listeners kept on a view under its holder tag. */
class PoolingListenerHolder {
    @JvmField
    val listeners = ArrayList<Any?>()
}
