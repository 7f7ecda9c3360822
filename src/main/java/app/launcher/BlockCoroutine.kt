/*
 * Runs the suspending action with the given scope as its receiver.
 */
package app.launcher

import kotlinx.coroutines.CoroutineScope

internal suspend fun blockCoroutine(
    action: suspend CoroutineScope.() -> Unit,
    scope: CoroutineScope,
) {
    action.invoke(scope)
}
