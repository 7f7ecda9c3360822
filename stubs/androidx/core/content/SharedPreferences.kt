// Stands in for androidx.core:core-ktx's SharedPreferences.edit (served only as an AAR).
package androidx.core.content

import android.content.SharedPreferences

/** Runs action on a new editor, then commits (when commit) or applies the changes. */
inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    if (commit) editor.commit() else editor.apply()
}
