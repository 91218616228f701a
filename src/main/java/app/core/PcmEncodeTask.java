/*
 * Encodes PCM read from a PipedInputStream, with mode choosing the encoder: 0 runs
 * AacM4aEncoder.encodeStream and any other value runs Mp3LameEncoder.encodeFile. Both branches
 * pass the same source, name, sample rate, channel count and channels value. Each stores the
 * encoder's boolean result in the cancelled flag, records any Throwable on the callback and closes
 * the pipe when finished.
 */
package app.core;

import java.io.PipedInputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PcmEncodeTask implements Runnable {
    /**
     * Receives the boolean the encoder returns; it keeps its previous value if the encoder throws.
     */
    public final AtomicBoolean cancelled;
    public final int channels;
    /**
     * Its error field receives any Throwable raised while encoding.
     */
    public final ContinuationImpl3 callback;
    public final CancelSignal cancelSignal;
    public final int mode;
    public final String name;
    public final Action2 offset;
    public final TargetFormat pipe;
    public final int resampler;
    public final PipedInputStream result;
    public final long sourceInfo;
    public final TimeoutConfig format;

    public PcmEncodeTask(AtomicBoolean atomicBoolean, PipedInputStream pipedInputStream, long j, String str, TargetFormat targetFormat, int i, Action2 action2, TimeoutConfig timeoutConfig, CancelSignal cancelSignal, ContinuationImpl3 continuationImpl3, int i2) {
        this.mode = i2;
        this.cancelled = atomicBoolean;
        this.result = pipedInputStream;
        this.sourceInfo = j;
        this.name = str;
        this.pipe = targetFormat;
        this.channels = i;
        this.offset = action2;
        this.format = timeoutConfig;
        // Fixed at 100 whatever the arguments; it is both the progress tracker's upper bound and
        // the cutoff for creating a tracker.
        this.resampler = 100;
        this.cancelSignal = cancelSignal;
        this.callback = continuationImpl3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                AtomicBoolean atomicBoolean = this.cancelled;
                PipedInputStream pipedInputStream = this.result;
                long j = this.sourceInfo;
                String str = this.name;
                TargetFormat targetFormat = this.pipe;
                int i = this.channels;
                TimeoutConfig timeoutConfig = this.format;
                CancelSignal cancelSignal = this.cancelSignal;
                ContinuationImpl3 continuationImpl3 = this.callback;
                try {
                    int i2 = targetFormat.sampleRate;
                    int channelCount = targetFormat.channelCount;
                    // A tracker is built only when offset is non-null and threshold is below 100:
                    // threshold 30 builds ProgressTracker(offset, 30, 100, 0), while threshold 100
                    // or more passes null.
                    int i3 = timeoutConfig.threshold;
                    Action2 action2 = this.offset;
                    atomicBoolean.set(AacM4aEncoder.encodeStream(pipedInputStream, j, str, i2, channelCount, i, action2 != null && i3 < this.resampler ? new ProgressTracker(action2, i3, this.resampler, 0) : null, cancelSignal::invoke));
                } catch (Throwable th) {
                    // Errors are captured and logged rather than rethrown, so the failure does not
                    // escape run.
                    continuationImpl3.error = th;
                    Logger3.log("PcmEditFastPipeline: 编码线程异常 error=" + th.getMessage());
                } finally {
                    try {
                        // The reading end is closed on every outcome, so further writes by the
                        // pipe's producer fail with IOException instead of blocking on a full
                        // buffer.
                        pipedInputStream.close();
                    } catch (Exception unused) {
                    }
                }
                return;
            default:
                AtomicBoolean atomicBoolean2 = this.cancelled;
                PipedInputStream pipedInputStream2 = this.result;
                long j2 = this.sourceInfo;
                String str2 = this.name;
                TargetFormat targetFormat2 = this.pipe;
                int i4 = this.channels;
                TimeoutConfig timeoutConfig2 = this.format;
                CancelSignal cancelSignal2 = this.cancelSignal;
                ContinuationImpl3 continuationImpl32 = this.callback;
                try {
                    int i5 = targetFormat2.sampleRate;
                    int channelCount2 = targetFormat2.channelCount;
                    // Same threshold rule as the AAC branch, but here the CancelSignal itself is
                    // passed rather than a reference to its invoke method.
                    int i6 = timeoutConfig2.threshold;
                    Action2 action22 = this.offset;
                    atomicBoolean2.set(Mp3LameEncoder.encodeFile(pipedInputStream2, j2, str2, i5, channelCount2, i4, action22 != null && i6 < this.resampler ? new ProgressTracker(action22, i6, this.resampler, 0) : null, cancelSignal2));
                } catch (Throwable th2) {
                    continuationImpl32.error = th2;
                    Logger3.log("PcmEditFastPipeline: MP3 编码线程异常 error=" + th2.getMessage());
                } finally {
                    try {
                        pipedInputStream2.close();
                    } catch (Exception unused2) {
                    }
                }
                return;
        }
    }
}
