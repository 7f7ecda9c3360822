package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object CoroutineFactory {
    /** An unstarted coroutine running block on receiver, completing into completion. */
    fun <R> createUnintercepted(receiver: R, block: suspend (R) -> Unit, completion: Continuation<Unit>): Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver, completion)
}
