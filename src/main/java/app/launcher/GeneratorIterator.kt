package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * An iterator fed by a coroutine: hasNext runs nextStep until it yields a value or finishes.
 * It is also that coroutine's completion.
 */
class GeneratorIterator : Iterator<Any?>, Continuation<Unit> {
    var nextStep: Continuation<Unit>? = null
    private var nextValue: Any? = null
    private var ready = false
    private var done = false

    override val context: CoroutineContext get() = EmptyCoroutineContext

    /** Hands one value to the iterator and waits until it is asked for the next one. */
    suspend fun yield(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Unit> {
            nextValue = value
            ready = true
            nextStep = it
            COROUTINE_SUSPENDED
        }
    }

    override fun hasNext(): Boolean {
        if (!ready && !done) {
            val step = nextStep!!
            nextStep = null
            step.resume(Unit)
        }
        return ready
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return nextValue
    }

    override fun resumeWith(result: kotlin.Result<Unit>) {
        result.getOrThrow()
        done = true
    }
}
