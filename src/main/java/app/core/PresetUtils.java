/*
 * Static only: selectPreset passes both arguments unchanged to QualityPolicy.clamp and returns its
 * result.
 */
package app.core;

/** Picks the conversion quality to recommend for a source. */
public final class PresetUtils {
    private PresetUtils() {
    }

    /** The recommended preset, lowered to one the source's bit rate (kbps, null when unknown) allows. */
    public static QualityPreset selectPreset(QualityPreset preset, Integer sourceKbps) {
        return QualityPolicy.clamp(preset, sourceKbps);
    }
}
