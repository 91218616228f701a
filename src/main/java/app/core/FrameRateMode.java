/*
 * Pairs an item's audio processor list with its video effect list; DEFAULT is one shared instance
 * built from Collections.emptyList().
 */
package app.core;

import java.util.Collections;
import java.util.List;

/** How an edited item's frame rate is handled; DEFAULT keeps the source rate. */
public final class FrameRateMode {
    /**
     * Collections.emptyList() is immutable, so the lists of DEFAULT reject any add.
     */
    public static final FrameRateMode DEFAULT = new FrameRateMode();
    /** The audio processors and video effects applied to the item; both empty in DEFAULT. */
    public final List audioProcessors;
    public final List videoEffects;

    private FrameRateMode() {
        this(Collections.emptyList(), Collections.emptyList());
    }

    public FrameRateMode(List audioProcessors, List videoEffects) {
        this.audioProcessors = audioProcessors;
        this.videoEffects = videoEffects;
    }
}
