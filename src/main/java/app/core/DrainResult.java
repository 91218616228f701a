/*
 * Holds the result of one drain step as an immutable value: the muxer track, whether the muxer
 * started, whether output is done, and whether the step failed. trackIndex and endOfStream are
 * copies set in the constructor. equals, hashCode and toString use only the four primary fields,
 * so the copies never affect equality.
 */
package app.core;

public final class DrainResult {
    public final int muxerTrack;
    public final boolean muxerStarted;
    public final boolean outputDone;
    public final boolean failed;
    /** Same as muxerTrack. */
    public final int trackIndex;
    /** Same as outputDone. */
    public final boolean endOfStream;

    public DrainResult(int muxerTrack, boolean muxerStarted, boolean outputDone, boolean failed) {
        this.muxerTrack = muxerTrack;
        this.muxerStarted = muxerStarted;
        this.outputDone = outputDone;
        this.failed = failed;
        this.trackIndex = muxerTrack;
        this.endOfStream = outputDone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrainResult)) return false;
        DrainResult o = (DrainResult) other;
        if (this.muxerTrack != o.muxerTrack) return false;
        if (this.muxerStarted != o.muxerStarted) return false;
        if (this.outputDone != o.outputDone) return false;
        return this.failed == o.failed;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31 through PathUtils.mixHash, then adds
        // failed's hash last, so equal objects hash equally.
        int result = Integer.hashCode(muxerTrack);
        result = PathUtils.mixHash(result * 31, 31, muxerStarted);
        result = PathUtils.mixHash(result, 31, outputDone);
        result = Boolean.hashCode(failed) + result;
        return result;
    }

    @Override
    public final String toString() {
        return "DrainResult(muxerTrack=" + muxerTrack + ", muxerStarted=" + muxerStarted + ", outputDone=" + outputDone + ", failed=" + failed + ")";
    }
}
