/*
 * Snapshot of playback timing and status flags, checked on construction so the flag combinations
 * stay consistent. Equality and hashing cover only the final fields. withDurationUs and
 * withPositionUs return a copy with one value changed. The mutable started, requested and
 * packedPosition fields sit outside that contract.
 */
package app.core;

public final class PlaybackState {
    public final long bufferedPositionUs;
    public final long durationUs;
    public final boolean isLoading;
    public final boolean isPlaceholder;
    public final boolean isPlaying;
    public final boolean isRepeating;
    public final long positionUs;
    public final long totalBufferedDurationUs;
    public final EventKey timeline;
    /**
     * These mutable fields are not compared, hashed or carried into copies made by the with
     * methods. Such copies start them at false and 0.
     */
    public boolean started;
    public boolean requested;
    public long packedPosition;

    public PlaybackState(EventKey timeline, long positionUs, long durationUs, long bufferedPositionUs,
                         long totalBufferedDurationUs, boolean isPlaceholder, boolean isPlaying,
                         boolean isLoading, boolean isRepeating) {
        // Repeating or loading requires playing, and a placeholder may be none of playing, loading
        // or repeating. For example, isPlaceholder true with isPlaying true fails the check.
        Check.checkArgument(!isRepeating || isPlaying);
        Check.checkArgument(!isLoading || isPlaying);
        Check.checkArgument(!isPlaceholder || (!isPlaying && !isLoading && !isRepeating));
        this.timeline = timeline;
        this.positionUs = positionUs;
        this.durationUs = durationUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.isPlaceholder = isPlaceholder;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.isRepeating = isRepeating;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PlaybackState.class != obj.getClass()) {
            return false;
        }
        PlaybackState playbackState = (PlaybackState) obj;
        return this.positionUs == playbackState.positionUs &&
                this.durationUs == playbackState.durationUs &&
                this.bufferedPositionUs == playbackState.bufferedPositionUs &&
                this.totalBufferedDurationUs == playbackState.totalBufferedDurationUs &&
                this.isPlaceholder == playbackState.isPlaceholder &&
                this.isPlaying == playbackState.isPlaying &&
                this.isLoading == playbackState.isLoading &&
                this.isRepeating == playbackState.isRepeating &&
                LooperUtils.equal(this.timeline, playbackState.timeline);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // timeline must be non-null here, because hashCode is called on it directly. 527 is 17 *
        // 31, a seed folded with the first field.
        int hashCode = this.timeline.hashCode() + 527;
        long j = this.positionUs;
        long j2 = this.durationUs;
        long j3 = this.bufferedPositionUs;
        long j4 = this.totalBufferedDurationUs;
        // Each long is narrowed to its low 32 bits before mixing. Values that differ only in their
        // high bits therefore hash alike, while equals still tells them apart.
        return (((((((((((((((hashCode * 31) + ((int) j)) * 31) + ((int) j2)) * 31) + ((int) j3)) * 31) + ((int) j4)) * 31) + (this.isPlaceholder ? 1 : 0)) * 31) + (this.isPlaying ? 1 : 0)) * 31) + (this.isLoading ? 1 : 0)) * 31) + (this.isRepeating ? 1 : 0);
    }

    public final PlaybackState withDurationUs(long j) {
        // An unchanged value returns the same instance. No object is allocated and the mutable
        // fields are kept.
        if (j == this.durationUs) {
            return this;
        }
        boolean z2 = this.isPlaceholder;
        boolean z3 = this.isPlaying;
        boolean z4 = this.isLoading;
        boolean z5 = this.isRepeating;
        PlaybackState playbackState = new PlaybackState(this.timeline, this.positionUs, j, this.bufferedPositionUs,
                this.totalBufferedDurationUs, z2, z3, z4, z5);
        return playbackState;
    }

    public final PlaybackState withPositionUs(long j) {
        if (j == this.positionUs) {
            return this;
        }
        boolean z2 = this.isPlaceholder;
        boolean z3 = this.isPlaying;
        boolean z4 = this.isLoading;
        boolean z5 = this.isRepeating;
        PlaybackState playbackState = new PlaybackState(this.timeline, j, this.durationUs, this.bufferedPositionUs,
                this.totalBufferedDurationUs, z2, z3, z4, z5);
        return playbackState;
    }
}
