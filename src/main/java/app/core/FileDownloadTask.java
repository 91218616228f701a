/*
 * Exports the span from offset to offset + length of url as PCM, then encodes that PCM into
 * fileName using the range's sample rate and channel count. call runs these two steps in that
 * order and checks cancellation once between them. It reports progress 60 after the export and 100
 * after a successful encode.
 */
package app.core;

public final class FileDownloadTask implements CancelSignal {
    public final String url;
    public final String fileName;
    public final TargetFormat range;
    public final long offset;
    public final long length;
    public final Action2 progressListener;
    public final CancelSignal cancelCheck;

    public FileDownloadTask(String url, String fileName, TargetFormat range, long offset, long length, DecodeSource progressListener, CancelSignal cancelCheck) {
        this.url = url;
        this.fileName = fileName;
        this.range = range;
        this.offset = offset;
        this.length = length;
        this.progressListener = progressListener;
        this.cancelCheck = cancelCheck;
    }

    @Override
    public final Object call() {
        boolean decoded = false;
        String pcmPath = AudioEngine.exportPcmSegment(
                this.url, this.range, this.offset, this.offset + this.length, (DecodeSource) this.progressListener, 5, 60);
        // A null path or a true cancel signal skips encoding, so call returns false. Cancellation
        // is not checked again after this point.
        if (pcmPath != null && !((Boolean) this.cancelCheck.call()).booleanValue()) {
            if (this.progressListener != null) {
                this.progressListener.invoke(60);
            }
            decoded = WaveformLoader2.encodePcm(
                    pcmPath, this.fileName, this.range.sampleRate, this.range.channelCount, this.url, null, new ResultProvider(0));
            if (decoded) {
                Integer pct100 = 100;
                if (this.progressListener != null) {
                    this.progressListener.invoke(pct100);
                }
            }
        }
        // Boxed Boolean that is true only when encoding succeeded.
        return decoded;
    }
}
