/*
 * Runs the audio speed-change job for AudioSpeedActivity as a coroutine body. invoke builds a
 * fresh copy bound to the given scope and continuation, and that copy's invokeSuspend does the
 * work. It waits on the IO dispatcher for a Boolean processing result. Only if the scope is still
 * active does it then either finish the activity with the output path or return it to edit mode
 * with an error toast.
 */
package app.core

import android.content.Intent
import app.core.LambdaBase as SuspendLambda
import com.ab.main.app.CxwkApplication
import com.ab.main.ui.module.audio.activity.AudioSpeedActivity
import com.ab.main.ui.server.AudioEditProcessingService
import java.util.concurrent.CancellationException
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.Continuation as Continuation2
import kotlin.jvm.functions.Function2

class SpeedChangeCoroutine(
    private val owner: SpeedRepository,
    private val activity: AudioSpeedActivity,
    private val path: String,
    completion: Continuation2<*>?
) : Function2<Any?, Any?, Any?> {
    /**
     * Set only through create; invokeSuspend casts it without a null check and throws if it was
     * never set.
     */
    private var scope: ValueProvider2? = null

    fun create(completion: Continuation2<*>, value: Any?): SpeedChangeCoroutine {
        val copy = SpeedChangeCoroutine(owner, activity, path, completion)
        copy.scope = value as ValueProvider2?
        return copy
    }

    /**
     * Each call works on a new instance, so this instance's own scope is never used or changed
     * here.
     */
    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val zj = p1 as ValueProvider2
        return (create(p2 as Continuation2<*>, zj) as SpeedChangeCoroutine).invokeSuspend(Unit)
    }

    fun invokeSuspend(result: Any?): Any? {
        val zj = scope as ValueProvider2
        try {
            val p = owner
            val g = SpeedTask(activity, 1)
            val f = NegatedCheck(zj, 4)
            // The IO block's result must be a Boolean for this cast; any exception thrown inside
            // it reaches the generic catch below.
            val ok = CoroutineLauncher.withContext(Dispatchers3.IO, ProcessFunction(f, p, g, null)) as Boolean
            // After cancellation during processing, no success or failure UI runs, though the
            // finally block still does.
            if (Coroutines.isActive(zj)) {
                if (ok) {
                    // Runs before progress is set to 100 and before the activity finishes with
                    // path.
                    CoroutineLauncher.withContext(Dispatchers3.IO, CacheFileTask(path, null))
                    activity.setProgressPercent(100)
                    val successTip = StringIds.str_operation_success_tip
                    val application = CxwkApplication.instance
                    val string = AppContextHolder2.get().getString(successTip)
                    Logger3.i(string)
                    AudioSpeedActivity.finishWithPath(activity, path)
                } else {
                    Logger3.e("AudioSpeedActivity: 变速失败 path=${path}")
                    // Clearing busy and going back to EDIT lets the user try again.
                    activity.busy = false
                    activity.setState(EditMode.EDIT)
                    val strId = StringIds.str_speed_error
                    val application = CxwkApplication.instance
                    val string = AppContextHolder2.get().getString(strId)
                    showToast(string)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is not reported as a speed error by the catch below.
            throw e
        } catch (e: Exception) {
            Logger3.e("AudioSpeedActivity: 变速异常 path=${path} error=${e.message}")
            activity.busy = false
            activity.setState(EditMode.EDIT)
            val strId = StringIds.str_speed_error
            val application = CxwkApplication.instance
            val string = AppContextHolder2.get().getString(strId)
            showToast(string)
        } finally {
            // The processing service is stopped whatever the outcome
            val intent = Intent(activity, AudioEditProcessingService::class.java)
            intent.setAction("com.ab.main.audio_edit.STOP")
            activity.startService(intent)
        }
        return Unit
    }
}
