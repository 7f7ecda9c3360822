package app.launcher

import android.content.Context
import android.os.UserManager
import kotlinx.coroutines.CoroutineScope

/**
 * Whether stored apps missing from the launcher list may be removed: only when every profile is
 * unlocked and not in quiet mode, since a locked or paused profile lists no activities.
 */
class RemovalCheckTask(private val loader: LoaderContext) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val users = loader.context.getSystemService(Context.USER_SERVICE) as UserManager
        return loader.userIdgen.userHandles.all { users.isUserUnlocked(it) && !users.isQuietModeEnabled(it) }
    }
}
