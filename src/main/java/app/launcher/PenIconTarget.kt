package app.launcher

import android.graphics.drawable.Drawable
import android.widget.ImageView

/** The image view the pen icon is shown on. */
class PenIconTarget(@JvmField val view: ImageView)

/** Shows the drawable on the target's view; must run on the main thread. */
fun showPenIcon(host: PenIconTarget, drawable: Drawable) {
    host.view.setImageDrawable(drawable)
}
