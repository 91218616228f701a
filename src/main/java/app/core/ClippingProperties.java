/*
 * Immutable clip settings built from a SeekState builder: a start and end position stored as read
 * from the builder and also passed through msToUs, plus three flags. buildUpon copies the stored
 * positions and flags back into a fresh SeekState, so a modified copy can be built from it.
 * DEFAULT is whatever an unmodified SeekState builds.
 */
package app.core;

public class ClippingProperties {
    public static final ClippingProperties DEFAULT = new SeekState().buildLeft();
    /**
     * Base-36 text of 0 to 6 is just "0" to "6", one key per field.
     */
    public static final String FIELD_KEY_0 = Integer.toString(0, 36);
    public static final String FIELD_KEY_1 = Integer.toString(1, 36);
    public static final String FIELD_KEY_2 = Integer.toString(2, 36);
    public static final String FIELD_KEY_3 = Integer.toString(3, 36);
    public static final String FIELD_KEY_4 = Integer.toString(4, 36);
    public static final String FIELD_KEY_5 = Integer.toString(5, 36);
    public static final String FIELD_KEY_6 = Integer.toString(6, 36);
    public final long startPositionUs;
    public final long endPositionUs;
    public final long startPositionMs;
    public final long endPositionMs;
    public final boolean relativeToDefaultPosition;
    public final boolean startsAtKeyFrame;
    public final boolean removeAudioPrePadding;

    public ClippingProperties(SeekState builder) {
        // The builder's positionUs and startUs go raw into the Ms fields and through
        // BuildVersion.msToUs into the Us fields, so both forms come from the same source values.
        this.startPositionUs = BuildVersion.msToUs(builder.positionUs);
        this.endPositionUs = BuildVersion.msToUs(builder.startUs);
        this.startPositionMs = builder.positionUs;
        this.endPositionMs = builder.startUs;
        this.relativeToDefaultPosition = builder.paused;
        this.startsAtKeyFrame = builder.ended;
        this.removeAudioPrePadding = builder.looping;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClippingProperties)) {
            return false;
        }
        ClippingProperties other = (ClippingProperties) obj;
        // Only the Ms fields and flags are compared; the Us fields are derived from the Ms ones,
        // so equal Ms values imply equal Us values.
        if (this.startPositionMs == other.startPositionMs && this.endPositionMs == other.endPositionMs && this.relativeToDefaultPosition == other.relativeToDefaultPosition && this.startsAtKeyFrame == other.startsAtKeyFrame && this.removeAudioPrePadding == other.removeAudioPrePadding) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        long j = this.startPositionMs;
        long j2 = this.endPositionMs;
        // Standard 31-multiplier combination: each long folds its high 32 bits into the low half
        // with j ^ (j >>> 32), and each flag adds 1 or 0.
        return ((((int) (j ^ (j >>> 32)) * 31 + (int) (j2 ^ (j2 >>> 32))) * 31
                + (this.relativeToDefaultPosition ? 1 : 0)) * 31
                + (this.startsAtKeyFrame ? 1 : 0)) * 31
                + (this.removeAudioPrePadding ? 1 : 0);
    }

    /**
     * Every field that equals compares is copied, so passing the returned builder straight back to
     * the constructor yields an instance equal to this one.
     */
    public final SeekState buildUpon() {
        SeekState builder = new SeekState(0);
        builder.positionUs = this.startPositionMs;
        builder.startUs = this.endPositionMs;
        builder.paused = this.relativeToDefaultPosition;
        builder.ended = this.startsAtKeyFrame;
        builder.looping = this.removeAudioPrePadding;
        return builder;
    }
}
