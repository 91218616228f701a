package app.core


import kotlin.Unit
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs the sample-rate/channel conversion of the Hz screen into path (AudioHzSetTask). */
class HzConvertCoroutine @JvmOverloads constructor(
    private val activity: AudioHzSetActivity,
    private val path: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AudioHzSetTask(activity, path).invoke(scope)
}
