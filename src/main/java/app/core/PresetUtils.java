package app.core;

/** Picks the conversion quality to recommend for a source. */
public final class PresetUtils {
    private PresetUtils() {
    }

    /**
     * Starts from preset and steps down while the preset's bit rate is above the source's (kbps), so the
     * recommendation does not make the file larger than needed; an unknown source bit rate keeps preset.
     */
    public static QualityPreset selectPreset(QualityPreset preset, Integer sourceKbps) {
        if (sourceKbps == null || sourceKbps <= 0) {
            return preset;
        }
        QualityPreset[] presets = QualityPreset.values();
        int index = preset.ordinal();
        while (index > 0 && presets[index].bitrate > sourceKbps) {
            index--;
        }
        return presets[index];
    }
}
