package app.launcher

import java.util.concurrent.CancellationException

fun interface ValueCollector {
    fun emit(value: Any?)
}

interface CancellableChannel {
    fun cancel(cause: CancellationException?)
}

object ChannelSymbols {
    @JvmField val NO_RECEIVE_RESULT = Any()
    @JvmField val CLOSED = Any()
}

class Completed private constructor() {
    companion object { @JvmField val instance = Completed() }
}

/** Values sent in order, read without waiting; a failure cause makes receivers throw it once the values run out. */
class BufferedChannel {
    val queue = ArrayDeque<Any?>()
    var cause: Throwable? = null
    fun send(value: Any?) { queue.add(value) }
    fun receiveException(): Throwable = cause!!
    fun iterator() = Iterator(this)

    /** hasNext() takes the next value into receiveResult: CLOSED when the channel failed. */
    class Iterator(val channel: BufferedChannel) {
        var receiveResult: Any? = ChannelSymbols.NO_RECEIVE_RESULT
        fun hasNext(): Boolean {
            receiveResult = when {
                channel.queue.isNotEmpty() -> channel.queue.removeFirst()
                channel.cause != null -> ChannelSymbols.CLOSED
                else -> return false
            }
            return true
        }
    }
}

/** The receiving side of a producer; cancel drops what is left and fails later receives. */
class ProducerChannel(@JvmField val channel: BufferedChannel) : CancellableChannel {
    var cancelCause: CancellationException? = null
    override fun cancel(cause: CancellationException?) {
        cancelCause = cause ?: CancellationException("Channel was cancelled")
        channel.queue.clear()
        if (channel.cause == null) channel.cause = cancelCause
    }
}
