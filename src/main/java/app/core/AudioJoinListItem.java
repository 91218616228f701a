/*
 * Holds one audio file in a list for joining, with a duration, a format label and a channel count
 * that can change after construction. Duration and channels start at 0. Equality and hashCode use
 * all four fields, so changing any mutable field changes the hash.
 */
package app.core;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class AudioJoinListItem {
    public double durationSeconds;
    public final File file;
    public int channels;
    public String formatLabel;

    public AudioJoinListItem(File file, String formatLabel) {
        this.file = file;
        this.durationSeconds = 0.0d;
        this.formatLabel = formatLabel;
        this.channels = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioJoinListItem)) {
            return false;
        }
        AudioJoinListItem item = (AudioJoinListItem) other;
        // Double.compare treats NaN as equal to NaN, and 0.0 as different from -0.0, which matches
        // Double.hashCode.
        if (!Intrinsics.areEqual(this.file, item.file) || Double.compare(this.durationSeconds, item.durationSeconds) != 0 || !Intrinsics.areEqual(this.formatLabel, item.formatLabel) || this.channels != item.channels) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the hashes in the order file, duration, then formatLabel using the multiplier 31,
        // and finally adds the channel count.
        return CryptoUtils.hashWithString((Double.hashCode(this.durationSeconds) + (this.file.hashCode() * 31)) * 31, 31, this.formatLabel) + Integer.hashCode(this.channels);
    }

    @Override
    public final String toString() {
        File file = this.file;
        double duration = this.durationSeconds;
        String format = this.formatLabel;
        int channels = this.channels;
        return "AudioJoinListItem(file=" + file + ", durationSeconds=" + duration + ", formatLabel=" + format + ", channels=" + channels + ")";
    }
}
