/*
 * A mutable set of transcode options, filled through public fields and a few setters, then wrapped
 * into a Handle by build. The no-arg constructor starts most numeric options at -1, volumeLevel
 * and repeatCount at 1, and timeoutMs at Long.MAX_VALUE. Fields it skips keep their Java defaults.
 */
package app.core;

import java.util.List;

public final class TranscodeRequest {
    public String inputPath;
    public String outputPath;
    /**
     * Field initializers run in both constructors, so tracks starts as EmptyImmutableArray.EMPTY
     * even through the int constructor.
     */
    public List tracks = EmptyImmutableArray.EMPTY;
    public String title;
    public String codecName;
    public String mimeType;
    public String filterGraph;
    public List extraArgs;
    public byte[] headerBytes;
    public Object listener;
    public int bitRateKbps;
    public int frameRate;
    public int maxWidth;
    public int maxHeight;
    public int sampleRate;
    public int channelCount;
    public int quality;
    public int startTimeMs;
    public int durationMs;
    public int seekFrame;
    public int trimEndMs;
    public int flags;
    public Object muxer;
    public int maxRetries;
    public float volumeLevel;
    public int threadCount;
    public int repeatCount;
    public long timeoutMs;
    public int rotation;
    public int priority;
    public float cropRatio;
    public int videoBitrate;
    public int audioBitrate;
    public int retryLimit;
    public Object tag;
    public MediaConfig mediaSource;

    public TranscodeRequest() {
        // Only read so that MediaSourceBuilder is initialised.
        DefaultOptions2 sharedDefaults = MediaSourceBuilder.DEFAULT_OPTIONS;
        this.startTimeMs = -1;
        this.durationMs = -1;
        this.trimEndMs = -1;
        this.seekFrame = -1;
        this.timeoutMs = Long.MAX_VALUE;
        this.rotation = -1;
        this.quality = -1;
        this.cropRatio = -1.0F;
        this.volumeLevel = 1.0F;
        this.audioBitrate = -1;
        this.videoBitrate = -1;
        this.maxWidth = -1;
        this.maxHeight = -1;
        this.threadCount = -1;
        this.repeatCount = 1;
        this.priority = -1;
        this.retryLimit = -1;
        this.flags = 0;
    }

    public void setRotation(int degrees) {
        this.rotation = degrees;
    }

    public void setFilterGraph(String graph) {
        // The graph is stored as returned by MimeUtils.normalize, not as given.
        this.filterGraph = MimeUtils.normalize(graph);
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setStartTimeMs(int startTime) {
        this.startTimeMs = startTime;
    }

    public Handle build() {
        // Handle receives this request object itself.
        return new Handle(this);
    }

    /** Leaves every field at its Java default. */
    public TranscodeRequest(int ignored) {}
}
