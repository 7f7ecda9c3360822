package app.launcher

import android.content.Context
import android.graphics.drawable.DrawableWrapper

/** An icon loaded from a drawable resource; tint and bounds go to the loaded drawable. */
class ResourceIconDrawable(context: Context, resId: Int) : DrawableWrapper(context.getDrawable(resId)!!.mutate())
