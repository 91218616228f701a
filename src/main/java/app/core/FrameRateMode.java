package app.core;

/** How an edited item's frame rate is handled; DEFAULT keeps the source rate. */
public final class FrameRateMode {
    public static final FrameRateMode DEFAULT = new FrameRateMode();

    private FrameRateMode() {
    }
}
