package app.launcher

import android.util.Log
import java.util.Collections

/** Three parts of launcher state, any of them unset. */
class LauncherState(val first: Any?, val second: Any?, val third: Any?)

object SharedEmptyList {
    @JvmField val instance: List<Any?> = Collections.emptyList()
}

object SharedEmptyMap {
    @JvmField val instance: Map<Any?, Any?> = Collections.emptyMap()
}

object CollectionUtils {
    fun firstOfList(list: List<*>) = if (list.isEmpty()) throw NoSuchElementException("List is empty.") else list[0]
    fun firstOfIterable(items: Iterable<*>) = items.iterator().next()
}

object CollectionSizes {
    /** The size of a Collection, else defaultSize. */
    fun sizeOrDefault(items: Iterable<*>, defaultSize: Int) = if (items is Collection<*>) items.size else defaultSize
}

/** Stored lists by key. */
fun interface ListPreferenceSource {
    fun getList(key: String, defaultValue: List<*>?): List<*>?
}

object ErrorReporter {
    /** Logs a handled error as a warning. */
    fun report(error: Throwable) = Log.w("ErrorReporter", "Handled error", error)
}

enum class TlsProtocolVersion { TLS_1_3, TLS_1_2, TLS_1_1, TLS_1_0, SSL_3_0 }

object ArgumentChecks {
    fun checkNonnegative(name: String, value: Int): Int {
        require(value >= 0) { "$name cannot be negative but was: $value" }
        return value
    }
}

object NumericUtils {
    /** value clamped to the Int range. */
    fun saturatedCast(value: Long) = value.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
}

/** A node with child nodes. */
class TreeNode(val children: List<*>)
