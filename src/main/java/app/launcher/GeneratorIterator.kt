/*
 * yield stores a value and suspends the producer, hasNext resumes it only when no value waits, and
 * resumeWith marks the end; nextStep must hold the first step before the first hasNext.
 */
package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/** Iterates what a coroutine yields, running nextStep on demand; it is its completion. */
class GeneratorIterator : Iterator<Any?>, Continuation<Unit> {
    var nextStep: Continuation<Unit>? = null
    private var nextValue: Any? = null
    private var ready = false
    private var done = false

    override val context get() = EmptyCoroutineContext

    suspend fun yield(value: Any?) = suspendCoroutineUninterceptedOrReturn<Unit> {
        nextValue = value
        ready = true
        nextStep = it
        COROUTINE_SUSPENDED
    }

    override fun hasNext(): Boolean {
        if (!ready && !done) nextStep!!.resume(Unit)
        return ready
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        // Clearing ready makes the next hasNext resume the producer.
        ready = false
        return nextValue
    }

    override fun resumeWith(result: kotlin.Result<Unit>) {
        // A producer failure is rethrown here, out of the hasNext call that resumed it.
        result.getOrThrow()
        done = true
    }
}
