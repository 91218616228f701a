/*
 * Action that decodes the source into 16-bit PCM at the path passed in. It builds a transcode spec
 * from its stored settings and returns the transcoder's result.
 */
package app.core



import app.core.InputFormat as AudioFilter
import app.core.FfmpegTranscoder as AudioTranscoder
/** Decodes the source with FFmpeg to 16-bit PCM into the path it is given (the FIFO); true on success. */
class FifoPcmDecoder(
    private val sourcePath: String,
    private val channel: Int,
    private val usage: Int,
    private val banMusicDur: Int,
    private val durationMs: Long?,
    private val originalDurationMs: Long?,
    private val leftVolume: Float?,
    private val rightVolume: Float?,
    private val fade: AudioFilter?,
    private val startOffsetMs: Long,
    private val isCancelled: CancelSignal,
) : Action2<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // The argument must be the FIFO path as a String; anything else fails the cast.
        val pipePath = arg as String
        // The start offset and the cancel signal are passed alongside the spec, not inside it.
        return AudioTranscoder.transcode(
            FfmpegTranscodeSpec(
                sourcePath, pipePath, channel, usage, banMusicDur, AudioCodec.PCM_S16LE,
                durationMs, originalDurationMs, leftVolume, rightVolume, fade,
            ),
            startOffsetMs,
            null,
            isCancelled,
        )
    }
}
