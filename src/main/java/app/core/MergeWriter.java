/*
 * The target's extension picks the strategy. A target ending in .mp3 or .aac gets the raw bytes of
 * each source appended. Any other target is remuxed by MediaExtractor and MediaMuxer into an
 * MPEG-4 file, with sample timestamps shifted so each source follows the last. Every failure path
 * ends in merge, which logs exceptions and deletes the partial target. mergeNormalized adds a
 * duration check on top, and useMemoryPath is a separate size test.
 */
package app.core;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;

/**
 * Joins audio files of one format by copying their encoded data (no decoding): MP3 and ADTS AAC frames are
 * appended (MP3 tags dropped), MP4/M4A samples are remuxed one file after the other. Also decides when a decoded
 * track may be held in memory.
 */
public final class MergeWriter {
    /**
     * This 64 MiB cap is further lowered to an eighth of the maximum heap in useMemoryPath.
     */
    private static final long MEMORY_LIMIT_BYTES = 64L * 1024 * 1024;

    private MergeWriter() {
    }

    /** Writes the joined file; a failed or cancelled join leaves no target file. */
    public static boolean merge(List<String> sources, String target, Action2 progress, CancelSignal cancel) {
        File targetFile = new File(target);
        File parent = targetFile.getParentFile();
        if (parent != null) {
            // The mkdirs result is ignored; if the folder can't be made, opening the output throws
            // an IOException, which is caught below.
            parent.mkdirs();
        }
        boolean ok;
        try {
            // Locale.ROOT keeps the case folding independent of the device language. For example,
            // "Talk.MP3" appends frames, while "Talk.m4a" is remuxed.
            String lower = target.toLowerCase(Locale.ROOT);
            ok = lower.endsWith(".mp3") || lower.endsWith(".aac")
                    ? appendFrames(sources, targetFile, lower.endsWith(".mp3"), progress, cancel)
                    : remux(sources, target, progress, cancel);
        } catch (IOException | RuntimeException e) {
            // Runtime exceptions from the media classes are treated like I/O errors, so callers
            // only ever see false.
            AppLogger.log('W', "MergeWriter: join failed target=" + target + " error=" + e.getMessage());
            ok = false;
        }
        if (!ok) {
            // This covers every false result (cancel, a source without audio, no sources, or an
            // exception), so no partial file is left behind.
            targetFile.delete();
        }
        return ok;
    }

    public static boolean writeStreamCopy(List<String> sources, String target, Action2 progress, CancelSignal cancel) {
        return merge(sources, target, progress, cancel);
    }

    /** Joins sources that were converted to one format; logs the time since startMs. */
    public static boolean mergeNormalized(List<String> sources, String target, Action2 progress, CancelSignal cancel,
                                          long startMs) {
        // Because of the short-circuit, verify runs only after a successful join.
        boolean ok = merge(sources, target, progress, cancel) && verify(sources, target);
        if (!ok) {
            // Here a file that joined but failed verification is also removed.
            new File(target).delete();
        }
        // The elapsed time is logged for both outcomes.
        AppLogger.log('I', "MergeWriter: normalized join ok=" + ok + " target=" + target + " elapsed="
                + (System.currentTimeMillis() - startMs) + "ms");
        return ok;
    }

    /**
     * True when the target plays and its duration is the sources' total within 1 s or 5 % (just playable when a
     * source can't be read).
     */
    public static boolean verify(List<String> sources, String target) {
        AudioFileInfo out = AudioProbe.probe(target);
        // A missing file has length 0, so it fails here as well. The negated comparison also
        // rejects a NaN duration.
        if (new File(target).length() <= 0 || out == null || !(out.durationSeconds > 0)) {
            return false;
        }
        double expected = 0;
        for (String source : sources) {
            AudioFileInfo info = AudioProbe.probe(source);
            if (info == null) {
                // If any source can't be probed, there is no expected total to compare against, so
                // only playability has been checked.
                return true;
            }
            expected += info.durationSeconds;
        }
        // Example: sources totalling 120 s give a tolerance of max(1, 6) = 6 s, so 114 to 126 s
        // passes. A 10 s total uses the 1 s floor.
        return Math.abs(out.durationSeconds - expected) <= Math.max(1.0, expected * 0.05);
    }

    public static boolean verifyOutput(List<String> sources, String target) {
        return verify(sources, target);
    }

    /** True when the decoded 16-bit PCM of the track fits the in-memory limit. */
    public static boolean useMemoryPath(double durationSec, TargetFormat format) {
        // Two bytes per sample per channel. Example: 60 s at 44100 Hz stereo is 60*44100*2*2 =
        // 10,584,000 bytes.
        double bytes = durationSec * format.sampleRate * format.channels * 2;
        // With a 256 MiB heap the limit is min(64, 32) = 32 MiB.
        long limit = Math.min(MEMORY_LIMIT_BYTES, Runtime.getRuntime().maxMemory() / 8);
        // A zero, negative or NaN duration always fails, even though its byte count would fit.
        return durationSec > 0 && bytes <= limit;
    }

    private static boolean appendFrames(List<String> sources, File target, boolean mp3, Action2 progress,
                                        CancelSignal cancel) throws IOException {
        // One 64 KiB buffer is reused for every source.
        byte[] buffer = new byte[65536];
        try (FileOutputStream out = new FileOutputStream(target)) {
            for (int i = 0; i < sources.size(); i++) {
                try (RandomAccessFile in = new RandomAccessFile(sources.get(i), "r")) {
                    // Only MP3 sources skip a leading ID3v2 tag; AAC sources are copied from byte
                    // 0.
                    long start = mp3 ? id3v2Size(in) : 0;
                    long end = in.length();
                    // An ID3v1 tag is the last 128 bytes, beginning with "TAG". It is only checked
                    // when at least that much remains after the leading tag.
                    if (mp3 && end - start >= 128) {
                        byte[] tag = new byte[3];
                        in.seek(end - 128);
                        in.readFully(tag);
                        if (tag[0] == 'T' && tag[1] == 'A' && tag[2] == 'G') {
                            end -= 128;
                        }
                    }
                    in.seek(start);
                    // left counts the bytes still to copy. Capping each read at left keeps the
                    // trailing tag out, and the int cast is safe because the cap is at most 65536.
                    for (long left = end - start; left > 0; ) {
                        if (isCancelled(cancel)) {
                            // try-with-resources closes both files before merge deletes the
                            // partial target.
                            return false;
                        }
                        int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                        if (read < 0) {
                            // A file that ends early, for example one whose tag size points past
                            // its end, simply moves on to the next source.
                            break;
                        }
                        out.write(buffer, 0, read);
                        left -= read;
                    }
                }
                // Reported after each whole source. With three sources, integer division gives 33,
                // 66 and 100.
                report(progress, (i + 1) * 100 / sources.size());
            }
        }
        return true;
    }

    /** Size of a leading ID3v2 tag, header (and footer) included; 0 without one. */
    private static long id3v2Size(RandomAccessFile in) throws IOException {
        byte[] header = new byte[10];
        // A file shorter than the 10-byte header can't hold a tag.
        if (in.length() < 10) {
            return 0;
        }
        in.seek(0);
        in.readFully(header);
        if (header[0] != 'I' || header[1] != 'D' || header[2] != '3') {
            return 0;
        }
        // The size is syncsafe, with 7 bits per byte. Example: size bytes 00 00 02 01 give (2 <<
        // 7) | 1 = 257.
        long size = ((header[6] & 0x7f) << 21) | ((header[7] & 0x7f) << 14) | ((header[8] & 0x7f) << 7) | (header[9] & 0x7f);
        // The 10-byte header is added, plus 10 more when flag 0x10 marks a footer, so the example
        // above skips 267 bytes.
        return size + 10 + ((header[5] & 0x10) != 0 ? 10 : 0);
    }

    private static boolean remux(List<String> sources, String target, Action2 progress, CancelSignal cancel)
            throws IOException {
        // Any target not ending in .mp3 or .aac is written as MPEG-4.
        MediaMuxer muxer = new MediaMuxer(target, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        boolean started = false;
        try {
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outTrack = -1;
            // This is the running start time of the current source, so its samples follow the ones
            // already written.
            long offsetUs = 0;
            for (int i = 0; i < sources.size(); i++) {
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(sources.get(i));
                    int track = audioTrack(extractor);
                    // A single source without an audio track fails the whole join.
                    if (track < 0) {
                        return false;
                    }
                    MediaFormat format = extractor.getTrackFormat(track);
                    extractor.selectTrack(track);
                    // The output track takes the first source's format; later sources are written
                    // into that same track.
                    if (!started) {
                        outTrack = muxer.addTrack(format);
                        muxer.start();
                        started = true;
                    }
                    long lastUs = 0;
                    int size;
                    while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                        if (isCancelled(cancel)) {
                            return false;
                        }
                        // This ends as the start time of the last sample, not its end.
                        lastUs = extractor.getSampleTime();
                        // The extractor's sync flag becomes the muxer's key-frame flag; all other
                        // flags are dropped.
                        int flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                        // Example: a sample 20 ms into the second source, after a first source of
                        // 5 s, is written at 5,020,000 µs.
                        info.set(0, size, offsetUs + lastUs, flags);
                        muxer.writeSampleData(outTrack, buffer, info);
                        extractor.advance();
                    }
                    // Advances by the larger of the declared duration and the last sample time.
                    // Example: a duration of 5,000,000 µs and a last sample at 4,976,000 µs
                    // advance the offset by 5,000,000.
                    offsetUs += format.containsKey(MediaFormat.KEY_DURATION)
                            ? Math.max(format.getLong(MediaFormat.KEY_DURATION), lastUs) : lastUs;
                } finally {
                    extractor.release();
                }
                report(progress, (i + 1) * 100 / sources.size());
            }
            // This is false only when there are no sources, because no track was added.
            return started;
        } finally {
            try {
                // stop is called only on a started muxer, since MediaMuxer.stop on an unstarted
                // muxer throws IllegalStateException.
                if (started) {
                    muxer.stop();
                }
            } catch (IllegalStateException e) {
                // The muxer is released before rethrowing. The IOException reaches merge and
                // replaces whatever the try block returned.
                muxer.release();
                throw new IOException("MediaMuxer stop failed", e);
            }
            muxer.release();
        }
    }

    private static int audioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            // The first track whose MIME starts with "audio/" wins; -1 means there is none.
            if (mime != null && mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    private static boolean isCancelled(CancelSignal cancel) {
        // A null or non-Boolean answer counts as not cancelled.
        return cancel != null && Boolean.TRUE.equals(cancel.invoke());
    }

    private static void report(Action2 progress, int percent) {
        if (progress != null) {
            progress.invoke(Integer.valueOf(percent));
        }
    }
}
