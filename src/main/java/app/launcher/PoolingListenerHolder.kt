package app.launcher

/** The pooling-container listeners kept on a view under its holder tag. */
class PoolingListenerHolder {
    @JvmField
    val listeners = ArrayList<PoolingContainerListener>()
}

/** Told when the view it is registered on leaves its pooling container for good. */
fun interface PoolingContainerListener {
    fun onRelease()
}
