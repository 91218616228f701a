/*
 * Extracts a waveform on the IO dispatcher and applies it to the activity. The result is dropped
 * if the coroutine was cancelled or the activity switched sources meanwhile. A positive, differing
 * duration replaces the activity's duration and re-clamps the selection end. The finally block
 * clears loading state only for the same source.
 */
package app.core

import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.ui.module.audio.activity.AudioCutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class WaveformLoader(
    private val id: Int,
    private val activity: AudioCutActivity,
    private val inputPath: String
) {
    suspend fun CoroutineScope.loadWaveform() {
        try {
            val data = withContext(Dispatchers.IO) {
                AudioWaveformExtractor.extract(
                    context = activity,
                    input = inputPath,
                    requestId = id
                )
            }
            // The source path can change while extraction runs. Without this check, a stale
            // waveform would overwrite the newer file's view.
            if (!isActive || activity.sourcePath != inputPath) return

            if (data == null) {
                Logger.info("AudioCutActivity: 波形加载失败 path=${activity.sourcePath}")
                Logger.toast(CxwkApplication.instance!!.getString(R.string.str_operation_error2))
            } else {
                // Update the duration from the extracted data when it differs
                if (data.duration > 0 && data.duration.toInt() != activity.durationMs) {
                    activity.durationMs = data.duration.toInt()
                    // Also clamp selection if duration changed
                    activity.selectionEndMs = MathUtils.clamp(
                        activity.selectionEndMs,
                        activity.selectionStartMs + activity.minSelectionMs,
                        activity.durationMs
                    )
                    activity.updatePlayheadLabel()
                    activity.updateTimeLabels()
                    activity.updateAudioInfo()
                }
                activity.applyWaveformData(data.peaks, true)
                Logger.info("AudioCutActivity: 波形加载完成 peaks=${data.peaks.size} duration=${data.duration}ms")
            }
        } finally {
            // A superseded load must not hide the spinner or reset the state of a newer load. This
            // also runs after a failure or cancellation.
            if (activity.sourcePath == inputPath) {
                activity.isLoading = false
                activity.binding.waveformView.setLoading(false)
                if (!activity.isProcessing) activity.setEditState(EditState.EDIT)
            }
        }
    }
}
