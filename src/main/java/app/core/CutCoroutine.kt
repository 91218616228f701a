/*
 * Runs an FFmpeg cut off the main thread, then updates the cut screen back on the calling context.
 * run moves the work to the IO dispatcher, and cut builds the arguments and the expected output
 * length for the current mode and range. The result decides between cleanup with an error and
 * recording the export before leaving.
 */
package app.core



import kotlin.Unit
import kotlin.jvm.functions.Function2
import android.content.Intent
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.audio.activity.AudioCutActivity
import com.ab.main.ui.module.audio.activity.AudioDetailActivity
import com.ab.main.ui.utils.CommonSqlOperUtil
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Cut job of the cut screen: FFmpeg writes the kept part of the source (the range, or everything
 * around it in remove mode) to the output path. On success the file joins the export list and the
 * screen hands the path on; on failure the screen goes back to editing with an error.
 */
class CutCoroutine(
    private val activity: AudioCutActivity,
    private val outputPath: String,
    private val spec: CutSpec,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private suspend fun run() {
        // The job is read inside the IO context, so cancelling the coroutine also stops FFmpeg
        // through the cancel signal.
        val ok = withContext(Dispatchers.IO) { cut(coroutineContext[Job]) }
        activity.isBusy = false
        activity.isProcessing = false
        if (!ok) {
            // A failed or empty output is removed, so no partial file remains at the path.
            File(outputPath).delete()
            activity.setEditState(EditState.EDIT)
            activity.showError(activity.getString(StringIds.str_operation_error))
            return
        }
        CommonSqlOperUtil().exportInsert(File(outputPath), CommonContent.ExportSourceType.Cut)
        activity.showProgress(100)
        if (activity.navigateToDetail) {
            val intent = Intent(activity, AudioDetailActivity::class.java)
            intent.putExtra("ENABLE_PATH", outputPath)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
            activity.setResult(10001, Intent().putExtra("FILE_PATH", outputPath))
        }
        activity.finish()
    }

    private fun cut(job: Job?): Boolean {
        val start = spec.startMs.toLong()
        val end = spec.endMs.toLong()
        val total = activity.durationMs.toLong()
        val args = arrayListOf("-y")
        val outputMs: Long
        if (activity.cutMode == CutMode.KEEP) {
            // Keep mode seeks to the start and reads the range length: 2000 to 5000 ms gives -ss
            // 2.000 -t 3.000 and 3000 ms of output.
            args += listOf("-ss", seconds(start), "-t", seconds(end - start), "-i", activity.sourcePath, "-vn")
            outputMs = end - start
        } else if (start <= 0L) {
            args += listOf("-ss", seconds(end), "-i", activity.sourcePath, "-vn")
            outputMs = total - end
        } else if (end >= total) {
            args += listOf("-t", seconds(start), "-i", activity.sourcePath, "-vn")
            outputMs = start
        } else {
            // Removing a middle range trims the audio twice and concatenates the pieces. With
            // 10000 ms total and 2000 to 5000 removed, 0 to 2 s plus 5 s to the end gives 7000 ms.
            val graph = "[0:a]atrim=end=${seconds(start)},asetpts=PTS-STARTPTS[a0];" +
                "[0:a]atrim=start=${seconds(end)},asetpts=PTS-STARTPTS[a1];[a0][a1]concat=n=2:v=0:a=1[out]"
            args += listOf("-i", activity.sourcePath, "-filter_complex", graph, "-map", "[out]")
            outputMs = total - (end - start)
        }
        args += outputPath
        File(outputPath).parentFile?.mkdirs()
        val progress = object : ProgressListener {
            override fun invoke(value: Any?): Any? {
                val percent = value as? Int ?: return Unit
                activity.runOnUiThread { activity.showProgress(percent) }
                return Unit
            }
        }
        val cancelled = object : CancelSignal {
            // Cancelled once the job is no longer active or the screen is finishing; with a null
            // job only the screen counts.
            override fun invoke(): Any = job?.isActive == false || activity.isFinishing
        }
        // Success needs both a true result from the executor and a non-empty output file.
        return FfmpegExecutor.execute(args.toTypedArray(), outputMs, progress, cancelled) &&
            File(outputPath).length() > 0L
    }

    /**
     * Locale.ROOT keeps a dot as the decimal separator whatever the device locale, so 1500 ms
     * becomes 1.500.
     */
    private fun seconds(ms: Long): String = String.format(java.util.Locale.ROOT, "%.3f", ms / 1000.0)
}
