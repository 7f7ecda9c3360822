/*
 * Spins an ImageView like a coin until the calling coroutine is cancelled. A persisted flip count
 * is raised by one first. Its new value forms a text face and the launcher icon forms the other,
 * with the starting face picked at random. Each loop pass runs four quarter turns about the X
 * axis, each inside suspendCancellableCoroutine, so the loop waits for each turn and cancellation
 * cancels the running animator.
 */
package app.launcher

import android.animation.ObjectAnimator
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.edit
import bitpit.launcher.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.random.Random

suspend internal fun CoroutineScope.coinFlipCoroutine(
    preferences: SharedPreferences,
    iconColor: Int,
    typefaceSha256: IconFont,
    target: ImageView,
) {
    // The stored count plus one, so the first flip ever shows 1; the edit below applies it
    // asynchronously.
    val coinFlipCount = preferences.getInt(
        /* key = */ "bitpit.launcher.key.COIN_FLIP_COUNT",
        /* defValue = */ 0,
    ) + 1
    preferences.edit {
        putInt(
            /* key = */ "bitpit.launcher.key.COIN_FLIP_COUNT",
            /* value = */ coinFlipCount,
        )
    }
    // head drawable: showing the number
    var drawableHead: Drawable = TextIcon.textDrawable(
        text = coinFlipCount.toString(),
        color = IconColor(iconColor, 0),
        alpha = 1f,
        forceReduceFontSize = false,
        typefaceSha256 = typefaceSha256,
    )
    // tail drawable: showing the launcher icon
    var drawableTail: Drawable = ResourceIconDrawable(
        target.context,
        R.drawable.ic_ip_app_bitpit_launcher,
    )
    // The icon is tinted by hand, while the text face takes iconColor through IconColor.
    drawableTail.setTint(iconColor)
    // randomly swap drawables so the coin can start any side...
    if (!Random.nextBoolean()) {
        val temp = drawableHead
        drawableHead = drawableTail
        drawableTail = temp
    }
    // duration of each half flip
    val duration = Random.nextLong(-40L, 40L) + 80L
    // each step rotates the view by 90 degrees around the X axis
    while (isActive) {
        suspendCancellableCoroutine<Unit> { continuation ->
            val anim = ObjectAnimator.ofFloat(target, View.ROTATION_X, 0f, 90f)
            anim.interpolator = LinearInterpolator()
            anim.duration = duration
            anim.addListener(FlipOutListener(continuation, target, drawableHead, 0))
            anim.start()
            continuation.invokeOnCancellation {
                anim.cancel()
            }
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val anim = ObjectAnimator.ofFloat(target, View.ROTATION_X, -90f, 0f)
            anim.interpolator = LinearInterpolator()
            anim.duration = duration
            anim.addListener(FlipInListener(continuation, 1))
            anim.start()
            continuation.invokeOnCancellation {
                anim.cancel()
            }
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val anim = ObjectAnimator.ofFloat(target, View.ROTATION_X, 0f, 90f)
            anim.interpolator = LinearInterpolator()
            anim.duration = duration
            anim.addListener(FlipOutListener(continuation, target, drawableTail, 1))
            anim.start()
            continuation.invokeOnCancellation {
                anim.cancel()
            }
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val anim = ObjectAnimator.ofFloat(target, View.ROTATION_X, -90f, 0f)
            anim.interpolator = LinearInterpolator()
            anim.duration = duration
            anim.addListener(FlipInListener(continuation, 2))
            anim.start()
            continuation.invokeOnCancellation {
                anim.cancel()
            }
        }
    }
}
