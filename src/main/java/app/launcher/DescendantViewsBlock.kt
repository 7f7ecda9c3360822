package app.launcher

import android.view.View
import android.view.ViewGroup

/** Yields the root view, then each of its descendants, depth first. */
class DescendantViewsBlock(private val root: View, private val completion: Any?) : suspend (GeneratorIterator) -> Unit {
    override suspend fun invoke(views: GeneratorIterator) = visit(views, root)

    private suspend fun visit(views: GeneratorIterator, view: View) {
        views.yield(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) visit(views, view.getChildAt(i))
        }
    }
}
