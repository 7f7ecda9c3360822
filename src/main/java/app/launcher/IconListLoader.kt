/*
 * Loads one icon per saved query, in collection order, through the icon scope and wraps each in
 * Icon; an empty collection yields an empty list without calling loadIcon.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

internal class IconListLoader(
    private val scope: IconScope,
    private val context: LoadContext,
    private val savedResults: Collection<IconQuery>,
) : suspend (CoroutineScope) -> List<Any?> {

    override suspend fun invoke(coroutineScope: CoroutineScope): List<Any?> {
        val result = ArrayList<Any?>()
        // One request is shared by every query in the list
        val request = IconLoadRequest(context, scope.config, null, 0, 4)
        for (query in savedResults) {
            val icon = scope.loadIcon(
                request,
                query.id,
                query.value,
            )
            // Every result is wrapped and added, so the list has exactly one entry per query.
            result.add(Icon(icon))
        }
        return result
    }
}
