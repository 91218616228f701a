/*
 * A suspend lambda that wraps the progress Action2 in a ProgressListener that forwards each value
 * unchanged. It then runs audioJoinTask inside coroutineScope, so invoke returns only after the
 * join and any child coroutines it starts have finished. Its argument is ignored.
 */
package app.core


import kotlin.Unit
import com.ab.main.ui.module.audio.activity.AudioJoinActivity
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/** Joins the files of the join screen into the target file (the join task in AudioJoinTask.kt), reporting progress. */
class JoinCoroutine(
    private val sourcePaths: List<String>,
    private val targetPath: String,
    private val progress: Action2<Any?, Any?>,
    private val activity: AudioJoinActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val listener = object : ProgressListener {
            override fun invoke(value: Any?): Any? = progress.invoke(value)
        }
        coroutineScope { audioJoinTask(sourcePaths, targetPath, listener, activity) }
    }
}
