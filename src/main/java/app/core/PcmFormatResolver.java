/*
 * Corrects a reported sample rate by comparing the PCM file's size with the size that 16-bit
 * samples over the probed duration would need.
 */
package app.core;

import java.io.File;

/**
 * Checks the format a decoded PCM file was written with against the source's probed duration: when the file holds
 * about twice or half the bytes that format implies (a decoder that misreports its output rate), the sample rate
 * is corrected by that factor; otherwise, or when either length is unknown, the given format stands.
 */
public final class PcmFormatResolver {
    private PcmFormatResolver() {
    }

    public static DecodeResult resolve(String sourcePath, int sampleRate, int channels, String pcmPath) {
        AudioFileInfo info = AudioProbe.probe(sourcePath);
        long length = new File(pcmPath).length();
        if (info == null || info.durationSeconds <= 0 || length <= 0 || sampleRate <= 0 || channels <= 0) {
            return new DecodeResult(sampleRate, channels);
        }
        // Expected bytes are seconds × rate × channels × 2. Example: 10 s at 22050 Hz stereo
        // expects 882000 bytes, so a 1764000-byte file gives ratio 2.0 and the rate becomes 44100.
        double ratio = length / (info.durationSeconds * sampleRate * channels * 2);
        if (ratio > 1.6 && ratio < 2.5) {
            return new DecodeResult(sampleRate * 2, channels);
        }
        if (ratio > 0.4 && ratio < 0.625) {
            // Halving uses integer division, so an odd rate such as 11025 becomes 5512.
            return new DecodeResult(sampleRate / 2, channels);
        }
        return new DecodeResult(sampleRate, channels);
    }
}
