/*
 * Immutable track settings made of a source, start and end offsets, a gain and an index object;
 * DEFAULT has every int at zero and a null index.
 */
package app.core;

public final class TrackSpec {
    public final int endOffset;
    public final int gain;
    public final BackStackCompat index;
    public final int source;
    public final int startOffset;
    public static final TrackSpec DEFAULT = new TrackSpec(0, null, 0, 0, 0);

    /**
     * Arguments come in the order source, index, start, end, gain, which is not the order the
     * fields are declared.
     */
    public TrackSpec(int i, BackStackCompat backStackCompat, int i2, int i3, int i4) {
        this.index = backStackCompat;
        this.source = i;
        this.startOffset = i2;
        this.endOffset = i3;
        this.gain = i4;
    }
}
