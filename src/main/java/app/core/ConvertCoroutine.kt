/*
 * Runs one FFmpeg conversion as a coroutine: invoke starts run on the caller's continuation, run
 * moves the work to the IO dispatcher and handles the outcome, and convert builds the argument
 * list, wires progress and cancellation, and reports success as a boolean. The activity's busy
 * flag, view state and progress are touched only after the IO block returns.
 */
package app.core




import app.core.PreflightOk as Success
import kotlin.Unit
import kotlin.jvm.functions.Function2
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity
import com.ab.main.ui.utils.CommonSqlOperUtil
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Conversion job of the format screen: FFmpeg writes the source in the chosen format (MP3, M4A or
 * WAV), at the preset's bit rate, as mono when asked. Success adds the file to the export list and
 * opens it; failure returns the screen to its preview state with an error.
 */
class ConvertCoroutine(
    private val request: ChangeRequest,
    private val progress: Action2<Any?, Any?>,
    private val outputPath: String,
    private val activity: AudioChangeTypeActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Starts run directly without dispatching; the return is COROUTINE_SUSPENDED or run's Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        val ok = withContext(Dispatchers.IO) { convert(coroutineContext[Job]) }
        // A failed or empty output is deleted so no partial file remains, and the screen goes back
        // to preview.
        if (!ok) {
            File(outputPath).delete()
            activity.isBusy = false
            activity.updateViewState(ViewState.PREVIEW)
            ToastFeedback.showToast(activity.getString(StringIds.str_operation_error), false)
            return
        }
        CommonSqlOperUtil().exportInsert(File(outputPath), CommonContent.ExportSourceType.Edit)
        activity.updateProgress(100)
        activity.openDetailPage(outputPath)
    }

    private fun convert(job: Job?): Boolean {
        // -y overwrites an existing output and -vn drops any video stream.
        val args = arrayListOf("-y", "-i", request.sourcePath, "-vn")
        if (request.channelMode == ChannelMode.MONO) {
            args += listOf("-ac", "1")
        }
        // Any format other than MP3 or M4A is written as 16-bit PCM; for example mono MP3 at 128
        // gives -y -i source -vn -ac 1 -c:a libmp3lame -b:a 128k output.
        when (request.format.name()) {
            "MP3" -> args += listOf("-c:a", "libmp3lame", "-b:a", "${request.quality.bitrate}k")
            "M4A" -> args += listOf("-c:a", "aac", "-b:a", "${request.quality.bitrate}k", "-movflags", "+faststart")
            else -> args += listOf("-c:a", "pcm_s16le")
        }
        args += outputPath
        File(outputPath).parentFile?.mkdirs()
        // Duration in milliseconds for progress; an unreadable source gives 0, and 3.5 seconds
        // gives 3500.
        val durationMs = ((AudioProbe.probe(request.sourcePath)?.durationSeconds ?: 0.0) * 1000).toLong()
        val listener = object : ProgressListener {
            override fun invoke(value: Any?): Any? {
                val percent = value as? Int ?: return Unit
                activity.runOnUiThread { progress.invoke(percent) }
                return Unit
            }
        }
        val cancelled = object : CancelSignal {
            // Cancels when the coroutine's job is no longer active or the activity is finishing; a
            // null job never cancels by itself.
            override fun invoke(): Any = job?.isActive == false || activity.isFinishing
        }
        // A run reported as successful still counts as failed if the output file is missing or
        // empty.
        return FfmpegExecutor.execute(args.toTypedArray(), durationMs, listener, cancelled) &&
            File(outputPath).length() > 0L
    }
}
