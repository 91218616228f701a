/*
 * invoke receives the encoder's input stream and wraps it in a PcmMixWriter that reads the
 * background PCM file alongside. MainTrackDecoder then pushes the main track into that writer, so
 * the mix is formed as the main track's PCM passes through. streamRaw picks between the decoder's
 * raw path, which takes the format's rate and channels, and its converting path, which takes the
 * whole format. A child tracker maps decode progress onto part of the parent tracker.
 */
package app.core;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * CancelSignal of a streamed mix: decodes the main track (as is when streamRaw, else converted to the mix format),
 * adds the background PCM at bgVolume, and writes the mix to the encoder's input stream. Decoding reports progress
 * from 10 to decodeEnd of the parent tracker; the result is whether the whole track was written.
 */
public final class MixFeedTask implements Action2<Object, Object> {
    public final String bgPcmPath;
    public final float bgVolume;
    public final boolean streamRaw;
    public final String mainPath;
    public final TargetFormat format;
    public final CancelSignal cancel;
    public final ProgressTracker progress;
    public final int decodeEnd;

    public MixFeedTask(String bgPcmPath, float bgVolume, boolean streamRaw, String mainPath, TargetFormat format,
                       CancelSignal cancel, ProgressTracker progress, int decodeEnd) {
        this.bgPcmPath = bgPcmPath;
        this.bgVolume = bgVolume;
        this.streamRaw = streamRaw;
        this.mainPath = mainPath;
        this.format = format;
        this.cancel = cancel;
        this.progress = progress;
        this.decodeEnd = decodeEnd;
    }

    @Override
    public Object invoke(Object output) {
        File bgFile = new File(bgPcmPath);
        ProgressTracker decodeProgress = new ProgressTracker(progress, 10, decodeEnd, 0);
        // The background length is read before the file is opened, and a missing file makes
        // RandomAccessFile throw FileNotFoundException, which ends in the catch below. The writer
        // is closed on every exit.
        try (PcmMixWriter writer = new PcmMixWriter((OutputStream) output, new RandomAccessFile(bgFile, "r"),
                bgFile.length(), bgVolume)) {
            // The raw path signals success with a non-null result and the converting path with a
            // boolean, so both are reduced to one flag here.
            boolean written = streamRaw
                    ? MainTrackDecoder.decodeRaw(mainPath, writer, format.sampleRate, format.channels, cancel, decodeProgress) != null
                    : MainTrackDecoder.decodeConverted(decodeProgress, format, cancel, writer, mainPath);
            // Cancel is checked again after writing, so a mix cancelled after its last write is
            // still reported as incomplete.
            return written && !Boolean.TRUE.equals(cancel.invoke());
        } catch (Exception e) {
            // Open, decode and write failures are all logged and reported as FALSE instead of
            // being thrown to the encoder side.
            AppLogger.log('W', "MixFeedTask: mix failed path=" + mainPath + " error=" + e.getMessage());
            return Boolean.FALSE;
        }
    }
}
