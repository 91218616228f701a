/*
 * Both methods read source formats through AudioEngine.resolveSourceFormat. canStreamRaw compares
 * the main track against a format such as the one resolveFormat returns.
 */
package app.core;

/** PCM format of a main track mixed with a background track. */
public final class MixFormats {
    private MixFormats() {
    }

    /**
     * The main track's sample rate (at least 24000 Hz) with the larger channel count of the two tracks, capped
     * at stereo; 44100 Hz stereo when the main track can't be read.
     */
    public static TargetFormat resolveFormat(String mainPath, String bgPath) {
        TargetFormat main = AudioEngine.resolveSourceFormat(mainPath);
        if (main == null) {
            return new TargetFormat(44100, 2);
        }
        TargetFormat bg = AudioEngine.resolveSourceFormat(bgPath);
        // If the background can't be read, only the main track's channel count is used. For
        // example, a mono main track with a stereo background gives 2 channels.
        int channels = bg == null ? main.channels : Math.max(main.channels, bg.channels);
        // Example: a 22050 Hz mono main track with a 6-channel background gives max(24000, 22050)
        // = 24000 Hz and clamp(6, 1, 2) = 2 channels.
        return new TargetFormat(Math.max(24000, main.sampleRate), MathUtils.clamp(channels, 1, 2));
    }

    /** True when the main track decodes straight to the mix format, so its PCM needs no conversion. */
    public static boolean canStreamRaw(String mainPath, TargetFormat format) {
        TargetFormat main = AudioEngine.resolveSourceFormat(mainPath);
        // A main track whose rate was raised to 24000 by resolveFormat, or whose channels were
        // widened, never matches here and so gets converted.
        return main != null && main.sampleRate == format.sampleRate && main.channels == format.channels;
    }
}
