package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object CoroutineFactory {
    /** A not yet started coroutine running block on receiver; it completes into completion. */
    fun <R> createUnintercepted(receiver: R, block: suspend (R) -> Unit, completion: Continuation<Unit>): Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver, completion)
}
