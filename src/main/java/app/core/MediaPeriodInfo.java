/*
 * Immutable value describing one media period: a timeline key, a start position, a requested
 * content position, and three flags.
 */
package app.core;

public final class MediaPeriodInfo {
    public final boolean isFinal;
    public final EventKey timeline;
    public final long startPositionUs;
    public final boolean isLastInWindow;
    public final boolean isLastInPeriod;
    public final long requestedContentPositionUs;

    /**
     * The arguments map in order to the key, the start, the requested position, then the
     * last-in-period, last-in-window and final flags.
     */
    public MediaPeriodInfo(EventKey eventKey, long j, long j2, boolean z, boolean z2, boolean z3) {
        this.timeline = eventKey;
        this.startPositionUs = j;
        this.requestedContentPositionUs = j2;
        this.isLastInPeriod = z;
        this.isLastInWindow = z2;
        this.isFinal = z3;
    }
}
