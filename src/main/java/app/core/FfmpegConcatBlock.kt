/*
 * Suspend block that asks FfmpegTranscoder to join the input segments into one output. It returns
 * false when the collector is already inactive.
 */
package app.core


import app.core.CancelSignal as CancelCheck
import kotlinx.coroutines.CoroutineScope

/** Suspend block that joins MP3 segments with FFmpeg into one file, re-encoding to the target format. */
class FfmpegConcatBlock(
    private val collector: Any?,
    private val inputPaths: List<String>,
    private val outputFile: String,
    private val targetFormat: TargetFormat,
    private val bitRate: Int,
    private val estimatedDurationUs: Long,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        if (!Coroutines.isActive(collector)) return false
        // Values above 1000 are treated as bit/s: 128000 gives 128, 320 stays 320, and 0 or less
        // falls back to 32.
        val kbps = if (bitRate > 1000) bitRate / 1000 else if (bitRate > 0) bitRate else 32
        // The estimate is passed in milliseconds and is at least 1: 500 µs becomes 0, which is
        // raised to 1.
        return FfmpegTranscoder.concatSegments(
            inputPaths, outputFile, targetFormat.sampleRate, targetFormat.channels, AudioCodec.MP3_LAME, kbps,
            (estimatedDurationUs / 1000L).coerceAtLeast(1L), null, ActiveCheck(collector),
        )
    }

    private class ActiveCheck(private val collector: Any?) : CancelCheck {
        override fun isCancelled(): Any = !Coroutines.isActive(collector)
    }
}
