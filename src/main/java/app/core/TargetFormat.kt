/*
 * Describes an output PCM format.
 */
package app.core

/** A PCM target: sample rate in Hz and channel count, 16-bit samples. */
class TargetFormat(@JvmField val sampleRate: Int, @JvmField val channels: Int) {
    @JvmField val channelCount: Int = channels
    @JvmField val bitDepth: Int = 16

    /**
     * Both values must be positive, so TargetFormat(44100, 0) is not valid.
     */
    fun isValid(): Boolean = sampleRate > 0 && channels > 0
}
