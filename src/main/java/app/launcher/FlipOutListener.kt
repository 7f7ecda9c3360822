package app.launcher

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Ends a turn away: the other side goes on the target, then the flip resumes. */
class FlipOutListener(
    private val continuation: CancellableContinuation<Unit>,
    private val target: ImageView,
    private val drawable: Drawable,
    step: Int,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        target.setImageDrawable(drawable)
        continuation.resume(Unit)
    }
}
