package app.launcher

import android.content.ComponentName

/** The icon wanted for component id of the user with key value. */
class IconQuery(val id: ComponentName, val value: Long)
