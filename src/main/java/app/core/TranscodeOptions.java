package app.core;

/** Extra options of an FFmpeg transcode; a new instance means the defaults. */
public final class TranscodeOptions {
}
