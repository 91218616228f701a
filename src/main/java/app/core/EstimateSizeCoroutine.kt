/*
 * Probes the activity's source path on the IO dispatcher and writes the results back into the
 * activity. When no stream info comes back, it shows a toast, stops the preview, resets the file
 * fields and the quality preset, and switches the view to its empty state. Otherwise it fills in
 * the duration, the embedded bitrate, a derived source bitrate in kbps and a quality preset. It
 * then refreshes the meta text, the preview duration and the selection state, in that order.
 */
package app.core

import app.core.QualityPreset as RecorderMode
import com.ab.main.app.CxwkApplication
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 来源文件预览与默认压缩推荐估算协程。
 */
internal class EstimateSizeCoroutine(
    private val activity: AudioChangeTypeActivity
) {
    suspend fun run() {
        val path = activity.sourcePath
        val stream = withContext(Dispatchers.IO) { AudioPreviewFormatResolver(path, 0).resolve() as ProbeStreamInfo? }
        // These checks run after the probe resumes, so if the source was cleared or the activity
        // began finishing meanwhile, the result is dropped.
        if (StringUtils.isBlank(activity.sourcePath) || activity.isFinishing) return
        if (stream == null) {
            val errorMessage = StringRes.str_convert_unsupported_source
            Logger3.toast(errorMessage, false)
            activity.previewController.stopPreview()
            activity.sourcePath = ""; activity.fileSize = 0; activity.durationSeconds = 0.0
            activity.estimateOffset = 0; activity.sourceBitrate = null; activity.displayName = ""
            activity.quality = RecorderMode.STANDARD
            activity.updateViewState(ViewState.EMPTY)
            return
        }
        activity.durationSeconds = stream.getDuration().toDoubleOrNull() ?: 0.0
        activity.estimateOffset = stream.getBitRate().toLongOrNull() ?: 0L
        val size = activity.fileSize
        val dur = activity.durationSeconds
        // Example: 960,000 bytes over 60 s gives 960000*8/60/1000 = 128 kbps, and an embedded
        // 96000 bps gives 96, so the smaller value, 96, is kept.
        activity.sourceBitrate = if (dur <= 0 || size <= 0) null else {
            val calc = (size * 8.0 / dur / 1000.0).toInt()
            val embedded = if (activity.estimateOffset > 0) (activity.estimateOffset / 1000.0).toInt() else null
            when {
                embedded != null && embedded > 0 -> minOf(calc, embedded)
                calc > 0 -> calc
                else -> null
            }
        }
        activity.quality = PresetUtils.selectPreset(when {
            // Only a bitrate of 48 kbps or below starts from COMPACT; unknown and higher bitrates
            // start from STANDARD before selectPreset sees the bitrate.
            activity.sourceBitrate == null || activity.sourceBitrate!! <= 0 -> RecorderMode.STANDARD
            activity.sourceBitrate!! <= 48 -> RecorderMode.COMPACT
            activity.sourceBitrate!! <= 96 -> RecorderMode.STANDARD
            else -> RecorderMode.STANDARD
        }, activity.sourceBitrate)
        activity.updateMetaText(false)
        activity.previewController.let {
            // A negative duration is clamped to 0, and 2.5 s becomes 2500 ms.
            it.sourceDurationMs = ((activity.durationSeconds * 1000).takeIf { v -> v >= 0 } ?: 0).toInt()
            it.updateDuration()
        }
        activity.updateSelectionState()
    }
}
