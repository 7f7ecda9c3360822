/*
 * Converts values between representations for a launcher: plain Kotlin maps and lists, entity
 * messages and TLS version strings into typed values, sRGB colors into Oklab/Oklch, and drawables
 * into bitmaps. The helpers are static companion members with no shared state except three
 * nullable, publicly writable fields and a fixed empty state. The collection copies hand back
 * shared empty instances, singletons or unmodifiable snapshots, depending on size. The remaining
 * helpers walk view trees, tree nodes and a channel, and each works on its own arguments.
 */
package app.launcher

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import bitpit.launcher.R
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.concurrent.CancellationException

abstract class LauncherHelpers {
    companion object {
        @JvmField
        var sharedState: LauncherState? = null

        @JvmField
        var prefsEditor: SharedPreferences.Editor? = null

        @JvmField
        var preferences: SharedPreferences? = null

        /**
         * Every field of this state is null, so all callers share one empty instance.
         */
        @JvmField
        val emptyState: LauncherState = LauncherState(null, null, null)

        @JvmStatic
        fun combine(a: ExecutionContext, b: ExecutionContext): ExecutionContext =
            if (b === EmptyExecutionContext.instance) a else b.fold(a, ContextCombiner.instance) as ExecutionContext

        @JvmStatic
        fun fromAny(value: Any?): DataValue = when (value) {
            null -> DataValue.NULL
            is String -> DataString(value)
            is Double -> DataNumber(value)
            is Long -> DataNumber(value.toDouble())
            is Int -> DataNumber(value.toDouble())
            is Boolean -> DataBoolean(value)
            is Map<*, *> -> {
                val obj = DataObject()
                for (key in value.keys) {
                    val resolved = fromAny(value[key])
                    when (key) {
                        is String -> obj.put(key, resolved)
                        // Entries with a null key are dropped, even if their value is non-null.
                        null -> {}
                        else -> obj.put(key.toString(), resolved)
                    }
                }
                obj
            }
            is List<*> -> {
                val list = DataArray()
                for (item in value) list.add(fromAny(item))
                list
            }
            else -> throw IllegalArgumentException("Invalid value type")
        }

        @JvmStatic
        fun toJsonElement(entity: EntityMessage?): DataValue = when (entity) {
            null -> DataValue.UNDEFINED
            // The case table maps the entity's type to one of the branches below.
            else -> when (EntityTypeCases.byOrdinal[RuntimeHelpers.ordinalOf(entity.type())]) {
                // A string entity without a value becomes MISSING_STRING, while numbers and
                // booleans below keep a null inside the wrapper.
                1 -> if (entity.hasStringValue()) {
                    DataString(entity.stringValue())
                } else {
                    DataValue.MISSING_STRING
                }
                2 ->
                    DataNumber(if (entity.hasNumberValue()) entity.numberValue() else null)
                3 ->
                    DataBoolean(if (entity.hasBooleanValue()) entity.booleanValue() else null)
                // Each child is converted recursively, in order, and the list carries the entity's
                // name.
                4 -> {
                    val valuesField = entity.children()
                    val values = ArrayList<DataValue>()
                    for (item in valuesField!!) values.add(toJsonElement(item as EntityMessage?))
                    NamedDataList(entity.name(), values)
                }
                5 -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
                else -> throw IllegalStateException("Invalid entity: $entity")
            }
        }

        @JvmStatic
        fun copyOfList(src: List<*>): List<*> = when (src.size) {
            0 -> SharedEmptyList.instance
            1 -> Collections.singletonList(CollectionUtils.firstOfList(src))
            else -> Collections.unmodifiableList(ArrayList(src))
        }

        @JvmStatic
        fun copyOfMap(src: Map<*, *>): Map<*, *> = when (src.size) {
            0 -> SharedEmptyMap.instance
            1 -> {
                val firstValue = CollectionUtils.firstOfIterable(src.entries) as Map.Entry<*, *>
                Collections.singletonMap(firstValue.key, firstValue.value)
            }
            else -> Collections.unmodifiableMap(LinkedHashMap(src))
        }

        @JvmStatic
        fun getIntList(engine: ListPreferenceSource, key: String): List<*>? {
            val list = engine.getList(key, null) ?: return null
            if (list.isEmpty()) return SharedEmptyList.instance
            return try {
                val result = ArrayList<Int>(CollectionSizes.sizeOrDefault(list, 10))
                for (item in list) result.add((item as String).toInt())
                result
            } catch (ex: NumberFormatException) {
                ErrorReporter.report(ex)
                null
            }
        }

        @JvmStatic
        fun getStringList(engine: ListPreferenceSource, key: String): List<*>? = engine.getList(key, null)

        /**
         * Matching is exact and case-sensitive, so "TLSv1.0" or "tlsv1.2" throws.
         */
        @JvmStatic
        fun parseTlsVersion(version: String): TlsProtocolVersion = when (version) {
            "TLSv1.3" -> TlsProtocolVersion.TLS_1_3
            "TLSv1.2" -> TlsProtocolVersion.TLS_1_2
            "TLSv1.1" -> TlsProtocolVersion.TLS_1_1
            "TLSv1" -> TlsProtocolVersion.TLS_1_0
            "SSLv3" -> TlsProtocolVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $version")
        }

        @JvmStatic
        fun disposePoolingContainerListeners(root: View) {
            val block = DescendantViewsBlock(root, null)
            val views = GeneratorIterator()
            views.nextStep = CoroutineFactory.createUnintercepted(views, block, views)
            while (views.hasNext()) {
                val holderView = views.next() as View
                val holder = holderView.getTag(R.id.pooling_container_listener_holder_tag) as PoolingListenerHolder?
                    ?: PoolingListenerHolder().also {
                        holderView.setTag(R.id.pooling_container_listener_holder_tag, it)
                    }
                val listeners = holder.listeners
                val lastIndex = ListIndices.lastIndex(listeners)
                for (i in lastIndex downTo 0) {
                    listeners[i].onRelease()
                }
            }
        }

        @JvmStatic
        fun walkParents(connection: InputConnection?, editorInfo: EditorInfo?, triggerViewForFallback: View?) {
            if (connection != null && editorInfo!!.hintText == null) {
                // Climbs to the outermost View ancestor; the result is not used.
                var parent: ViewParent? = triggerViewForFallback!!.getParent()
                while (parent is View) {
                    parent = parent.getParent()
                }
            }
        }

        @JvmStatic
        fun listOf(vararg elements: Any?): ArrayList<Any?> {
            val length = elements.size
            ArgumentChecks.checkNonnegative("arraySize", length)
            val capacity = NumericUtils.saturatedCast(length + 5L + length / 10)
            val result = ArrayList<Any?>(capacity)
            Collections.addAll(result, *elements)
            return result
        }

        @JvmStatic
        fun toHexString(argbColor: Int): String = String.format(Locale.ROOT, "#%06X", argbColor)

        @JvmStatic
        fun oklabFromArgb(argbColor: Int): OklchColor = OklchColorFactory.fromOklab(oklabOf(argbColor))

        @JvmStatic
        fun oklabOf(rgb: Int): OklabColor {
            val rLinear = SrgbTransfer.toLinear(((rgb shr 16) and 255) / 255.0)
            val gLinear = SrgbTransfer.toLinear(((rgb shr 8) and 255) / 255.0)
            val bLinear = SrgbTransfer.toLinear((rgb and 255) / 255.0)
            val lCube = Math.cbrt(((0.4122214708 * rLinear) + (0.5363325363 * gLinear) + (0.0514459929 * bLinear)))
            val mCube = Math.cbrt(((0.2119034982 * rLinear) + (0.6806995451 * gLinear) + (0.1073969566 * bLinear)))
            val sCube = Math.cbrt(((0.0883024619 * rLinear) + (0.2817188376 * gLinear) + (0.6299787005 * bLinear)))
            return OklabColor(
                lCube * 0.2104542553 + mCube * 0.793617785 + sCube * (-0.0040720468),
                lCube * 1.9779984951 + mCube * (-2.428592205) + sCube * 0.4505937099,
                lCube * 0.0259040371 + mCube * 0.7827717662 + sCube * (-0.808675766)
            )
        }

        @JvmStatic
        fun setTintColor(drawable: Drawable, color: Int) {
            drawable.setTintList(null)
            drawable.setTint(color)
        }

        /**
         * mutate() gives the drawable its own state, so the wrapper's later changes do not affect
         * other drawables loaded from the same resource.
         */
        @JvmStatic
        fun mutateDrawable(drawable: Drawable): Drawable = DrawableWrappers.wrap(drawable.mutate())

        // Bit 0 of defaultsMask selects the drawable's intrinsic width instead of size.
        @JvmStatic
        fun toBitmap(drawable: Drawable, size: Int, defaultsMask: Int): Bitmap =
            scaleDrawableToBitmap(if ((defaultsMask and 1) != 0) drawable.getIntrinsicWidth() else size, drawable, false)

        @JvmStatic
        fun scaleDrawableToBitmap(targetWidth: Int, drawable: Drawable, linearFilter: Boolean): Bitmap {
            val existingBitmap: Bitmap? = when (drawable) {
                is CachedBitmapDrawable -> drawable.bitmap
                is BitmapDrawable -> drawable.getBitmap()
                else -> null
            }
            if (existingBitmap != null) {
                // At the requested width the drawable's own bitmap is returned, not a copy, so
                // recycling or editing it also changes the drawable.
                return if (existingBitmap.getWidth() == targetWidth) {
                    existingBitmap
                } else {
                    // The scaled height comes from the drawable's intrinsic size, not from the
                    // bitmap's own size.
                    Bitmap.createScaledBitmap(existingBitmap, targetWidth, (drawable.getIntrinsicHeight() * targetWidth) / drawable.getIntrinsicWidth(), linearFilter)
                }
            }
            val intrinsicWidth = drawable.getIntrinsicWidth()
            val intrinsicHeight = drawable.getIntrinsicHeight()
            val targetHeight = if (intrinsicWidth == intrinsicHeight) targetWidth else (targetWidth * intrinsicHeight) / intrinsicWidth
            val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The bounds are saved and restored around drawing, so the drawable's layout elsewhere
            // is not left at the bitmap's size.
            val originalBounds = drawable.copyBounds()
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight())
            drawable.draw(canvas)
            drawable.setBounds(originalBounds)
            return bitmap
        }

        @JvmStatic
        fun collectDescendants(src: List<*>, dest: LinkedHashSet<Any?>) {
            for (item in src) {
                val node = item as TreeNode
                dest.add(node)
                collectDescendants(node.children, dest)
            }
        }

        @JvmStatic
        suspend fun consumeEach(collector: ValueCollector, receiver: ProducerChannel, consumeExceptions: Boolean): Any {
            val channel: CancellableChannel = receiver
            try {
                val iterator = receiver.channel.iterator()
                while (iterator.hasNext()) {
                    val element = iterator.receiveResult
                    // Each hasNext() stores one result; it is cleared after reading so a second
                    // read without hasNext() is detected.
                    if (element === ChannelSymbols.NO_RECEIVE_RESULT) {
                        throw IllegalStateException("`hasNext()` has not been invoked")
                    }
                    iterator.receiveResult = ChannelSymbols.NO_RECEIVE_RESULT
                    // A CLOSED marker means the channel ended with an error, which is rethrown as
                    // its receive exception.
                    if (element === ChannelSymbols.CLOSED) {
                        throw iterator.channel.receiveException()
                    }
                    collector.emit(element)
                }
            } catch (e: Throwable) {
                // When consumeExceptions is set, a failure cancels the channel. A non-cancellation
                // error is wrapped with the original as its cause, and the error is then rethrown
                // either way.
                if (consumeExceptions) {
                    var throwable: CancellationException? = e as? CancellationException
                    if (throwable == null) {
                        throwable = CancellationException("Channel was consumed, consumer had failed")
                        throwable.initCause(e)
                    }
                    channel.cancel(throwable)
                }
                throw e
            }
            if (consumeExceptions) {
                // Normal completion also cancels the channel, with no cause, when
                // consumeExceptions is set.
                channel.cancel(null)
            }
            return Completed.instance
        }
    }

    abstract fun requestList(key: String, defaultValue: List<*>?): List<*>?
}
