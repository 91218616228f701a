/*
 * Holds an immutable set of playback timing values: start and end in milliseconds, an offset in
 * microseconds, a speed and a volume. Instances come from MediaTimingBuilder, and toBuilder copies
 * the values back into a builder for editing. toBundle writes only the fields that differ from
 * DEFAULT, and fromBundle fills any absent key from DEFAULT, so a bundle passed from one to the
 * other gives back equal values. equals and hashCode cover all five fields.
 */
package app.core;

import android.os.Bundle;

public final class MediaTiming {
    /**
     * Holds the values of a builder that was left unchanged, and serves as the fallback for bundle
     * reads and the baseline for bundle writes.
     */
    public static final MediaTiming DEFAULT;
    public static final String FIELD_START_MS;
    public static final String FIELD_END_MS;
    public static final String FIELD_OFFSET_US;
    public static final String FIELD_SPEED;
    public static final String FIELD_VOLUME;
    public final long startMs;
    public final long endMs;
    public final long offsetUs;
    public final float speed;
    public final float volume;

    static {
        MediaTiming mediaTiming = new MediaTimingBuilder().build();
        DEFAULT = mediaTiming;
        int sdkInt = LooperUtils.SDK_INT;
        // The bundle keys are the base-36 strings "0" through "4", which stay short while
        // remaining distinct.
        FIELD_START_MS = Integer.toString(0, 36);
        FIELD_END_MS = Integer.toString(1, 36);
        FIELD_OFFSET_US = Integer.toString(2, 36);
        FIELD_SPEED = Integer.toString(3, 36);
        FIELD_VOLUME = Integer.toString(4, 36);
    }

    /**
     * Copies the builder's fields, so changing the builder later does not affect this instance.
     */
    public MediaTiming(MediaTimingBuilder builder) {
        long start = builder.startMs;
        long end = builder.endMs;
        long offset = builder.offsetUs;
        float speedValue = builder.speed;
        float volumeValue = builder.volume;
        this.startMs = start;
        this.endMs = end;
        this.offsetUs = offset;
        this.speed = speedValue;
        this.volume = volumeValue;
    }

    /**
     * A missing key yields the DEFAULT value, so an empty bundle produces a timing equal to
     * DEFAULT.
     */
    public static MediaTiming fromBundle(Bundle bundle) {
        MediaTimingBuilder builder = new MediaTimingBuilder();
        MediaTiming defaults = DEFAULT;
        long startMs = defaults.startMs;
        builder.startMs = bundle.getLong(FIELD_START_MS, startMs);
        builder.endMs = bundle.getLong(FIELD_END_MS, defaults.endMs);
        builder.offsetUs = bundle.getLong(FIELD_OFFSET_US, defaults.offsetUs);
        builder.speed = bundle.getFloat(FIELD_SPEED, defaults.speed);
        builder.volume = bundle.getFloat(FIELD_VOLUME, defaults.volume);
        return new MediaTiming(builder);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean same = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaTiming)) {
            return false;
        }
        MediaTiming other = (MediaTiming) obj;
        long otherStartMs = other.startMs;
        // The floats are compared with !=, so 0.0f and -0.0f count as equal, while a NaN field
        // makes two separate instances unequal.
        return startMs != otherStartMs || endMs != other.endMs || offsetUs != other.offsetUs ||
            speed != other.speed || volume != other.volume ? false : same;
    }

    @Override
    public final int hashCode() {
        long start = startMs;
        long end = endMs;
        long offset = offsetUs;
        float speedValue = speed;
        // Each long is folded to an int by XOR-ing its high and low halves, and the fields are
        // combined with the multiplier 31. The zero test maps both 0.0f and -0.0f to 0, which
        // keeps the hash consistent with equals.
        int hash = ((((((int) (start ^ start >>> 32) * 31 + (int) (end ^ end >>> 32)) * 31 +
            (int) (offset >>> 32 ^ offset)) * 31) +
            (speedValue != 0.0f ? Float.floatToIntBits(speedValue) : 0)) * 31);
        float volumeValue = volume;
        return hash + (volumeValue != 0.0f ? Float.floatToIntBits(volumeValue) : 0);
    }

    public final MediaTimingBuilder toBuilder() {
        MediaTimingBuilder builder = new MediaTimingBuilder();
        builder.startMs = startMs;
        builder.endMs = endMs;
        builder.offsetUs = offsetUs;
        builder.speed = speed;
        builder.volume = volume;
        return builder;
    }

    /**
     * A timing that differs from DEFAULT only in speed, say 2.0f, produces a bundle with just the
     * key "3", and DEFAULT itself produces an empty bundle.
     */
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        MediaTiming defaults = DEFAULT;
        long defaultStartMs = defaults.startMs;
        long startValue = startMs;
        if (startValue != defaultStartMs) bundle.putLong(FIELD_START_MS, startValue);
        long defaultEndMs = defaults.endMs;
        long endValue = endMs;
        if (endValue != defaultEndMs) bundle.putLong(FIELD_END_MS, endValue);
        long defaultOffsetUs = defaults.offsetUs;
        long offsetValue = offsetUs;
        if (offsetValue != defaultOffsetUs) bundle.putLong(FIELD_OFFSET_US, offsetValue);
        float defaultSpeed = defaults.speed;
        float speedValue = speed;
        if (speedValue != defaultSpeed) bundle.putFloat(FIELD_SPEED, speedValue);
        float defaultVolume = defaults.volume;
        float volumeValue = volume;
        if (volumeValue != defaultVolume) bundle.putFloat(FIELD_VOLUME, volumeValue);
        return bundle;
    }
}
