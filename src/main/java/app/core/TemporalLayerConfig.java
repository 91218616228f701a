/*
 * An immutable value holding a capture frame rate and a temporal layer count, which Android Parcel
 * sends across processes. writeToParcel writes the float then the int, and the Parcel constructor
 * reads them back in the same order. equals and hashCode both use only these two fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class TemporalLayerConfig implements FrameRateSpec {
    public static final Parcelable.Creator<TemporalLayerConfig> CREATOR =
            new ParcelableFactory(8);

    public final float captureFrameRate;
    public final int temporalLayerCount;

    public TemporalLayerConfig(float captureFrameRate, int temporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.temporalLayerCount = temporalLayerCount;
    }

    /**
     * Reads must match the write order in writeToParcel, float first, or the fields come back
     * garbled.
     */
    public TemporalLayerConfig(Parcel in) {
        this.captureFrameRate = in.readFloat();
        this.temporalLayerCount = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing classes also rejects null, and the class is final, so only another
        // TemporalLayerConfig can be equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TemporalLayerConfig other = (TemporalLayerConfig) obj;
        return captureFrameRate == other.captureFrameRate
                && temporalLayerCount == other.temporalLayerCount;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The hash is (31 * 17 + Float.hashCode(rate)) * 31 + count, the same two fields that
        // equals compares.
        result = 31 * result + Float.valueOf(captureFrameRate).hashCode();
        result = 31 * result + temporalLayerCount;
        return result;
    }

    @Override
    public String toString() {
        return "smta: captureFrameRate=" + captureFrameRate
                + ", svcTemporalLayerCount=" + temporalLayerCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(captureFrameRate);
        dest.writeInt(temporalLayerCount);
    }
}
