package app.core;

/** Transport stream payload reader for one video elementary stream; its caption side data goes to captions. */
public final class H262VideoReader {
    public final CaptionSeiReader captions;

    public H262VideoReader(CaptionSeiReader captions) {
        this.captions = captions;
    }
}
