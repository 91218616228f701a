package app.core;

/** Codec of an FFmpeg output: 16-bit little-endian PCM, MP3 through LAME, or AAC. */
public enum AudioCodec {
    PCM_S16LE,
    MP3_LAME,
    AAC
}
