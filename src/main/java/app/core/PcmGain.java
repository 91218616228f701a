/*
 * Applies a fixed gain to 16-bit little-endian PCM. apply opens the input and output files and
 * hands the two streams to copyWithGain. copyWithGain reads 64 KiB blocks, checks the cancel
 * signal before each block, pushes the block through a PcmGainOutputStream and reports progress
 * from the bytes consumed. Streams passed into copyWithGain stay open for its caller, while apply
 * closes its own.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Applies a gain to 16-bit little-endian PCM, from file to file or from a stream into a stream. */
public final class PcmGain {
    private PcmGain() {
    }

    /**
     * Writes inputPath with the gain applied to outputPath, reporting 0..100 on tracker. False when cancelled or on a
     * read or write error; the partial output is then deleted.
     */
    public static boolean apply(String inputPath, String outputPath, float gain, ProgressTracker tracker, CancelSignal cancel) {
        // The input's file length is the progress total; it is 0 when the file is missing, and
        // then the open below fails anyway.
        File input = new File(inputPath);
        boolean ok;
        try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(outputPath)) {
            // The try-with-resources closes both streams before the delete below runs, so the
            // partial output is no longer open when it is removed.
            ok = copyWithGain(in, out, gain, input.length(), tracker, cancel);
        } catch (IOException e) {
            // An IOException thrown while opening, copying or closing is logged and treated like a
            // cancellation.
            Logger3.log("PcmGain: gain failed path=" + outputPath + " error=" + e.getMessage());
            ok = false;
        }
        if (!ok) {
            new File(outputPath).delete();
        }
        return ok;
    }

    /**
     * Copies in to out through a PcmGainOutputStream; total (the byte count of in, 0 when unknown) drives the progress.
     * Returns false as soon as cancel answers true. out is flushed but not closed.
     */
    public static boolean copyWithGain(InputStream in, OutputStream out, float gain, long total, ProgressTracker tracker,
                                       CancelSignal cancel) throws IOException {
        // One channel: frames are single samples, so every whole sample is passed on at once.
        PcmGainOutputStream gained = new PcmGainOutputStream(out, gain, 1);
        byte[] buffer = new byte[65536];
        long done = 0;
        // The loop ends only at end of stream (read returns -1).
        for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
            // Cancellation is checked after a block is read but before it is written, so a
            // cancelled block never reaches out.
            if ((Boolean) cancel.invoke()) {
                return false;
            }
            gained.write(buffer, 0, read);
            done += read;
            if (tracker != null && total > 0) {
                // For example, 32768 of 131072 bytes done gives 32768 * 100 / 131072 = 25.
                tracker.setProgress((int) (done * 100 / total));
            }
        }
        // finish is reached only on the normal path; on cancel the gain stream is left unfinished.
        gained.finish();
        if (tracker != null) {
            // 100 is always reported at the end, even when total was 0 and no intermediate values
            // were sent.
            tracker.setProgress(100);
        }
        return true;
    }
}
