/*
 * Creates the app root directories, binds the application context from AppContextHolder (failing
 * if it was never set), then runs AppInitTask for the owner on the main thread.
 */
package app.core

import app.core.MineFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppContextInitializer(private val owner: MineFragment) {
    suspend fun initialize() {
        FileNameUtils.ensureDirectories(AppDirs.ROOT)
        val appCtx = AppContextHolder.context
            ?: error("AppContextHolder 未初始化，请在 Application.onCreate 调用 init")
        ContextBinder.bind(appCtx)
        withContext(Dispatchers.Main) { AppInitTask(owner).run() }
    }
}
