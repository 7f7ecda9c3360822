package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Ends a turn back, step of a flip: the flip resumes. */
class FlipInListener(private val continuation: CancellableContinuation<Unit>, step: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) = continuation.resume(Unit)
}
