package app.core;

/** Transport stream payload reader for one video elementary stream; its caption side data goes to captions. */
public final class H263VideoReader {
    public final CaptionSeiReader captions;

    public H263VideoReader(CaptionSeiReader captions) {
        this.captions = captions;
    }
}
