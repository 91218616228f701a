package app.core

import android.content.Context
import com.ab.main.ui.module.audio.activity.AudioCutActivity

/** An audio file's waveform: peaks from 0 to 1 and the duration in ms. */
class WaveformData(@JvmField val peaks: FloatArray, @JvmField val duration: Long)

/** Reads the waveform of the cut screen's audio file ([WaveformLoader]). */
object AudioWaveformExtractor {
    /** Null when the file cannot be probed or decoded; one peak per bar of the cut screen's waveform view (requestId: the load it answers). */
    fun extract(context: Context, input: String, requestId: Int): WaveformData? {
        val info = AudioProbe.probe(input) ?: return null
        val durationMs = (info.durationSeconds * 1000.0).toLong()
        val count = (context as AudioCutActivity).binding.waveformView.targetPeakCount
        val peaks = AudioCutActivity.readPeaks(input, durationMs * 1000L, count) ?: return null
        return WaveformData(peaks, durationMs)
    }
}
