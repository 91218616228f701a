/*
 * Writes a volume-adjusted copy of decoded PCM audio to the OutputStream handed to invoke, scaling
 * by factor and reporting progress between progressStart and progressEnd. Modes 0 and 2 pass the
 * raw byte array to PcmOperations.adjustVolumeFromPcmBytes; mode 1 and any other value stream the
 * data through DefaultFactoryHolder.instance.adjustVolume with sample rate, channel count and byte
 * length, and close the input stream on every exit. Both paths can be stopped early through the
 * cancel check.
 */
package app.core;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;

public final class StreamTask implements Action2 {
    public final int mode;
    public final DecodedPcm audio;
    public final float factor;
    public final Action2 progressCallback;
    public final int progressStart;
    public final int progressEnd;
    public final CancelSignal cancelCheck;

    /**
     * Progress starts at 45 here; with progressEnd 100 a tracker covers 45 to 100, while
     * progressEnd 45 or less gives no tracker.
     */
    public StreamTask(DecodedPcm pcmData, float factor, ProgressCallback progressCallback, int progressEnd, NegatedCheck negatedCheck, int mode) {
        this.mode = mode;
        this.audio = pcmData;
        this.factor = factor;
        this.progressCallback = progressCallback;
        this.progressStart = 45;
        this.progressEnd = progressEnd;
        this.cancelCheck = negatedCheck;
    }

    /**
     * Same fields as the six-argument constructor except that progress starts at 42.
     */
    public StreamTask(DecodedPcm pcmData, float factor, ProgressCallback progressCallback, int progressEnd, NegatedCheck negatedCheck, int mode, boolean z) {
        this.mode = mode;
        this.audio = pcmData;
        this.factor = factor;
        this.progressCallback = progressCallback;
        this.progressStart = 42;
        this.progressEnd = progressEnd;
        this.cancelCheck = negatedCheck;
    }

    @Override // app.core.Action2
    public final Object invoke(Object obj) {
        ProgressTracker progressTracker;
        switch (this.mode) {
            case 0: {
                OutputStream outputStream = (OutputStream) obj;
                Intrinsics.checkNotNullParameter(outputStream, "output");
                byte[] bytes = this.audio.data;
                Action2 callback = this.progressCallback;
                // No tracker when there is no callback or the progress range is empty.
                if (callback != null && this.progressStart < this.progressEnd) {
                    progressTracker = new ProgressTracker(callback, this.progressStart, this.progressEnd, 0);
                } else {
                    progressTracker = null;
                }
                // The constructors accept only a NegatedCheck, so this cast succeeds for any
                // non-null value.
                NegatedCheck negatedCheck = (NegatedCheck) this.cancelCheck;
                return PcmOperations.adjustVolumeFromPcmBytes(bytes, outputStream, this.factor, progressTracker, negatedCheck);
            }
            case 1: {
                float f = this.factor;
                CancelSignal cancelSignal = this.cancelCheck;
                OutputStream outputStream = (OutputStream) obj;
                Intrinsics.checkNotNullParameter(outputStream, "output");
                DecodedPcm pcmData = this.audio;
                ByteArrayInputStream inputStream = pcmData.toStream();
                Throwable failure = null;
                try {
                    int sampleRate = pcmData.sampleRate;
                    int channelCount = pcmData.channels;
                    // The length passed on is the number of bytes in the decoded data, not a
                    // sample count.
                    long length = pcmData.data.length;
                    Action2 callback = this.progressCallback;
                    if (callback != null && this.progressStart < this.progressEnd) {
                        progressTracker = new ProgressTracker(callback, this.progressStart, this.progressEnd, 0);
                    } else {
                        progressTracker = null;
                    }
                    // Throws when the cancel check is null, before any audio is written; the
                    // byte-array modes make no such check.
                    Intrinsics.checkNotNullParameter(cancelSignal, "isCancelled");
                    return Boolean.valueOf(DefaultFactoryHolder.instance.adjustVolume(inputStream, outputStream, f, sampleRate, channelCount, length, progressTracker, cancelSignal));
                } catch (Throwable th) {
                    failure = th;
                    throw th;
                } finally {
                    GeometryUtil.closeWithSuppressed(inputStream, failure);
                }
            }
            case 2: {
                OutputStream outputStream = (OutputStream) obj;
                Intrinsics.checkNotNullParameter(outputStream, "output");
                byte[] bytes = this.audio.data;
                Action2 callback = this.progressCallback;
                if (callback != null && this.progressStart < this.progressEnd) {
                    progressTracker = new ProgressTracker(callback, this.progressStart, this.progressEnd, 0);
                } else {
                    progressTracker = null;
                }
                NegatedCheck negatedCheck = (NegatedCheck) this.cancelCheck;
                return PcmOperations.adjustVolumeFromPcmBytes(bytes, outputStream, this.factor, progressTracker, negatedCheck);
            }
            default: {
                float f = this.factor;
                CancelSignal cancelSignal = this.cancelCheck;
                OutputStream outputStream = (OutputStream) obj;
                Intrinsics.checkNotNullParameter(outputStream, "output");
                DecodedPcm pcmData = this.audio;
                ByteArrayInputStream inputStream = pcmData.toStream();
                Throwable failure = null;
                try {
                    int sampleRate = pcmData.sampleRate;
                    int channelCount = pcmData.channels;
                    long length = pcmData.data.length;
                    Action2 callback = this.progressCallback;
                    if (callback != null && this.progressStart < this.progressEnd) {
                        progressTracker = new ProgressTracker(callback, this.progressStart, this.progressEnd, 0);
                    } else {
                        progressTracker = null;
                    }
                    Intrinsics.checkNotNullParameter(cancelSignal, "isCancelled");
                    // Returns the Boolean result of adjustVolume, while modes 0 and 2 return
                    // whatever adjustVolumeFromPcmBytes returns.
                    return Boolean.valueOf(DefaultFactoryHolder.instance.adjustVolume(inputStream, outputStream, f, sampleRate, channelCount, length, progressTracker, cancelSignal));
                } catch (Throwable th) {
                    failure = th;
                    throw th;
                } finally {
                    GeometryUtil.closeWithSuppressed(inputStream, failure);
                }
            }
        }
    }
}
