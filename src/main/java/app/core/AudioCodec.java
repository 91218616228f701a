/*
 * Enum with three constants and no fields or methods.
 */
package app.core;

/** Codec of an FFmpeg output, in the order FfmpegTranscoder.addAudioCodecArgs branches on: AAC, 16-bit little-endian PCM, MP3 through LAME. */
public enum AudioCodec {
    AAC,
    PCM_S16LE,
    MP3_LAME
}
