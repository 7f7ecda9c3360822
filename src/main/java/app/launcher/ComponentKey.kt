package app.launcher

import android.content.ComponentName

/**
 * One launcher activity of one user: the component and the user's key as stored in the App table.
 */
data class ComponentKey(val componentName: ComponentName, val userKey: Long)
