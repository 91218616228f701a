/*
 * Mutable seek settings with range-checked setters; buildLeft and buildRight wrap this instance.
 */
package app.core;

public final class SeekState {
    public long positionUs;
    public boolean paused;
    public boolean ended;
    public boolean looping;
    public long startUs;

    public SeekState() {
        // Long.MIN_VALUE here marks that no start is set, while the int constructor leaves startUs
        // at 0.
        startUs = Long.MIN_VALUE;
    }

    public SeekState(int i) {
    }

    public final SeekLeft buildLeft() {
        return new SeekLeft(this);
    }

    public final SeekRight buildRight() {
        return new SeekRight(this);
    }

    public final void setLooping(boolean value) {
        looping = value;
    }

    public final void setStartUs(long startUs) {
        // Accepts Long.MIN_VALUE or any value from 0 up.
        Check.checkArgument(startUs == Long.MIN_VALUE || startUs >= 0L);
        this.startUs = startUs;
    }

    public final void setPositionMs(long positionMs) {
        // Converts milliseconds to microseconds, so 1500 becomes 1,500,000, and then checks that
        // the result is not negative.
        setPositionUs(positionMs * 1000L);
    }

    public final void setPositionUs(long positionUs) {
        Check.checkArgument(positionUs >= 0L);
        this.positionUs = positionUs;
    }
}
