package app.core;

/** Transport stream payload reader for one video elementary stream; its caption side data goes to captions. */
public final class H265VideoReader {
    public final CaptionSeiReader captions;

    public H265VideoReader(CaptionSeiReader captions) {
        this.captions = captions;
    }
}
