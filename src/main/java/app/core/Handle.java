package app.core;

/** An immutable media format built from a TranscodeRequest builder (sample mime, size, offsets, init data). */
public final class Handle {
    private final TranscodeRequest values = new TranscodeRequest(0);
    public final String mimeType;
    public final String sampleMime;
    public final String label;
    public final String language;
    public final int flags;
    public final int roleFlags;
    public final int drmFlag;
    public final int order;
    public final int dimension;
    public final long offsetUs;
    public final long subsampleOffsetUs;
    public final java.util.List initData;

    public Handle(TranscodeRequest builder) {
        copy(builder, values);
        this.mimeType = builder.filterGraph;
        this.sampleMime = builder.filterGraph;
        this.label = builder.title;
        this.language = builder.codecName;
        this.flags = builder.flags;
        this.roleFlags = builder.threadCount < 0 ? 0 : builder.threadCount;
        this.drmFlag = builder.maxRetries;
        this.order = builder.priority;
        this.dimension = builder.rotation;
        this.offsetUs = builder.timeoutMs;
        this.subsampleOffsetUs = builder.timeoutMs;
        this.initData = builder.tracks;
    }

    public TranscodeRequest toBuilder() {
        TranscodeRequest builder = new TranscodeRequest(0);
        copy(values, builder);
        return builder;
    }

    private static void copy(TranscodeRequest from, TranscodeRequest to) {
        to.inputPath = from.inputPath;
        to.outputPath = from.outputPath;
        to.tracks = from.tracks;
        to.title = from.title;
        to.codecName = from.codecName;
        to.mimeType = from.mimeType;
        to.filterGraph = from.filterGraph;
        to.extraArgs = from.extraArgs;
        to.headerBytes = from.headerBytes;
        to.listener = from.listener;
        to.bitRateKbps = from.bitRateKbps;
        to.frameRate = from.frameRate;
        to.maxWidth = from.maxWidth;
        to.maxHeight = from.maxHeight;
        to.sampleRate = from.sampleRate;
        to.channelCount = from.channelCount;
        to.quality = from.quality;
        to.startTimeMs = from.startTimeMs;
        to.durationMs = from.durationMs;
        to.seekFrame = from.seekFrame;
        to.trimEndMs = from.trimEndMs;
        to.flags = from.flags;
        to.muxer = from.muxer;
        to.maxRetries = from.maxRetries;
        to.volumeLevel = from.volumeLevel;
        to.threadCount = from.threadCount;
        to.repeatCount = from.repeatCount;
        to.timeoutMs = from.timeoutMs;
        to.rotation = from.rotation;
        to.priority = from.priority;
        to.cropRatio = from.cropRatio;
        to.videoBitrate = from.videoBitrate;
        to.audioBitrate = from.audioBitrate;
        to.retryLimit = from.retryLimit;
        to.tag = from.tag;
        to.mediaSource = from.mediaSource;
    }
}
