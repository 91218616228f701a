/*
 * Decides which QualityPreset values fit a source bit rate, and steps a request down to the
 * nearest allowed one.
 */
package app.core;

/**
 * Which conversion qualities fit a source bit rate (kbps): COMPACT always, STANDARD above 48, HIGH above 96;
 * an unknown (null or non-positive) bit rate allows all.
 */
public final class QualityPolicy {
    private QualityPolicy() {
    }

    public static boolean isAvailable(QualityPreset preset, Integer sourceKbps) {
        if (sourceKbps == null || sourceKbps <= 0) {
            return true;
        }
        switch (preset) {
            case STANDARD:
                return sourceKbps > 48;
            case HIGH:
                return sourceKbps > 96;
            default:
                return true;
        }
    }

    /** The preset itself when available, else the best lower one that is. */
    public static QualityPreset clamp(QualityPreset preset, Integer sourceKbps) {
        QualityPreset[] presets = QualityPreset.values();
        int index = preset.ordinal();
        // Walks down by declaration order, so the order of the enum matters: HIGH at 80 kbps
        // fails, STANDARD passes, and STANDARD is returned.
        while (index > 0 && !isAvailable(presets[index], sourceKbps)) {
            index--;
        }
        // Index 0 is never tested, because COMPACT is always available.
        return presets[index];
    }
}
