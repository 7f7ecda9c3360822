package app.launcher

object ListIndices {
    /** The index of the last element, -1 for an empty list. */
    fun lastIndex(list: List<*>): Int = list.size - 1
}
