package app.core;

/** Transport stream payload reader for an H.264 stream; its caption side data goes to captions. */
public final class H264VideoReader {
    public final CaptionSeiReader captions;
    public final boolean allowNonIdrKeyframes;
    public final boolean detectAccessUnits;

    public H264VideoReader(CaptionSeiReader captions, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.captions = captions;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }
}
