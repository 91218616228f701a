package app.core;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Stream-copy cutter: drops the span [startUs, endUs) of an audio track by copying the compressed
 * samples around it, with no decoding. The caller opens the extractor and selects the audio track.
 */
public final class AudioStreamCutter {
    private AudioStreamCutter() {
    }

    /** Checks the write gate, creates the output's folder and removes an old file there; tag names the caller in the log. */
    public static boolean prepareOutput(String outPath, String tag) {
        if (!FileValidator.isValidPath(outPath)) {
            Logger3.log(tag + ": runtime probe blocked path=" + outPath);
            return false;
        }
        File out = new File(outPath);
        File parent = out.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        if (out.exists()) {
            out.delete();
        }
        return true;
    }

    /** Whether a track of this MIME type can be written by MediaMuxer into the container the output's extension names. */
    public static boolean isMimeCompatible(String mime, String outPath) {
        return muxerFormat(mime, outPath) >= 0;
    }

    /** MP3: the frames outside [startUs, endUs) are written one after another into the output file. */
    public static boolean cutMiddleMpeg(MediaExtractor extractor, String outPath, long startUs, long endUs, long keptUs,
                                        DecodeSource tracker, NegatedCheck cancel) throws Exception {
        extractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        ByteBuffer buffer = ByteBuffer.allocate(262144);
        byte[] bytes = new byte[buffer.capacity()];
        boolean wrote = false;
        FileOutputStream out = new FileOutputStream(outPath);
        try {
            long keptSoFarUs = 0L;
            while (true) {
                if ((Boolean) cancel.get()) {
                    out.close();
                    new File(outPath).delete();
                    return false;
                }
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs < startUs || timeUs >= endUs) {
                    buffer.get(bytes, 0, size);
                    out.write(bytes, 0, size);
                    wrote = true;
                    keptSoFarUs = timeUs < startUs ? timeUs : timeUs - (endUs - startUs);
                    tracker.setProgress(progress(keptSoFarUs, keptUs));
                }
                extractor.advance();
            }
        } finally {
            out.close();
        }
        if (!wrote || new File(outPath).length() <= 0L) {
            new File(outPath).delete();
            return false;
        }
        return true;
    }

    /** Other formats: the samples outside [startUs, endUs) are remuxed, the tail moved back by the removed span. */
    public static boolean cutMiddle(MediaExtractor extractor, MediaFormat trackFormat, String outPath, long startUs, long endUs,
                                    long keptUs, DecodeSource tracker, NegatedCheck cancel) throws Exception {
        String mime = trackFormat.getString("mime");
        int format = muxerFormat(mime == null ? "" : mime, outPath);
        if (format < 0) {
            return false;
        }
        extractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        MediaMuxer muxer = new MediaMuxer(outPath, format);
        boolean started = false;
        boolean wrote = false;
        boolean cancelled = false;
        try {
            int track = muxer.addTrack(trackFormat);
            muxer.start();
            started = true;
            ByteBuffer buffer = ByteBuffer.allocate(262144);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long removedUs = endUs - startUs;
            while (true) {
                if ((Boolean) cancel.get()) {
                    cancelled = true;
                    break;
                }
                buffer.clear();
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs < startUs || timeUs >= endUs) {
                    long outTimeUs = timeUs < startUs ? timeUs : timeUs - removedUs;
                    info.set(0, size, Math.max(outTimeUs, 0L), extractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
                    muxer.writeSampleData(track, buffer, info);
                    wrote = true;
                    tracker.setProgress(progress(outTimeUs, keptUs));
                }
                extractor.advance();
            }
        } finally {
            if (!MuxerUtils.releaseMuxer(muxer, started)) {
                wrote = false;
            }
        }
        if (cancelled || !wrote || new File(outPath).length() <= 0L) {
            new File(outPath).delete();
            return false;
        }
        return true;
    }

    /** Percent of the kept length written so far, kept within 1..99 (100 is reported by the caller). */
    private static int progress(long doneUs, long keptUs) {
        int percent = (int) (doneUs * 100L / Math.max(keptUs, 1L));
        return Math.max(1, Math.min(99, percent));
    }

    /** The MediaMuxer output format for this track and extension, or -1 when the pair cannot be stream-copied. */
    private static int muxerFormat(String mime, String outPath) {
        String ext = AudioFileUtils.getExtensionIncludeDot(outPath).toLowerCase(Locale.ROOT);
        switch (mime) {
            case "audio/mp4a-latm":
                return ext.equals(".m4a") || ext.equals(".mp4") ? MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4 : -1;
            case "audio/3gpp":
            case "audio/amr-wb":
                return ext.equals(".3gp") ? MediaMuxer.OutputFormat.MUXER_OUTPUT_3GPP : -1;
            case "audio/vorbis":
                return ext.equals(".webm") ? MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM : -1;
            case "audio/opus":
                if (ext.equals(".webm")) {
                    return MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM;
                }
                return ext.equals(".ogg") || ext.equals(".opus") ? MediaMuxer.OutputFormat.MUXER_OUTPUT_OGG : -1;
            default:
                return -1;
        }
    }
}
