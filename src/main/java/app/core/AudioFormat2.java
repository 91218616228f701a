package app.core;

import java.util.Objects;

/**
 * An audio format in two uses: the output types offered by the converter (MP3, M4A, WAV, with name,
 * ordinal and file extension, like an enum), and a PCM layout (sample rate and channels) compared by
 * value.
 */
public final class AudioFormat2 {
    public static final AudioFormat2 MP3 = new AudioFormat2("MP3", 0, ".mp3");
    public static final AudioFormat2 M4A = new AudioFormat2("M4A", 1, ".m4a");
    public static final AudioFormat2 WAV = new AudioFormat2("WAV", 2, ".wav");
    private static final AudioFormat2[] TYPES = {MP3, M4A, WAV};

    private final String name;
    private final int ordinal;
    public final String extension;
    public final int sampleRate;
    public final int channels;

    private AudioFormat2(String name, int ordinal, String extension) {
        this.name = name;
        this.ordinal = ordinal;
        this.extension = extension;
        this.sampleRate = 0;
        this.channels = 0;
    }

    public AudioFormat2(int sampleRate, int channels) {
        this.name = null;
        this.ordinal = -1;
        this.extension = null;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public static AudioFormat2 valueOf(String name) {
        for (AudioFormat2 type : TYPES) {
            if (type.name.equals(name)) {
                return type;
            }
        }
        throw new IllegalArgumentException("No output format " + name);
    }

    public String name() {
        return name;
    }

    public int ordinal() {
        return ordinal;
    }

    /** A copy of base with a new sample rate (bit 1 of defaults clear) and/or channel count (bit 2 clear). */
    public static AudioFormat2 derive(AudioFormat2 base, int sampleRate, int channels, int defaults) {
        return new AudioFormat2((defaults & 1) != 0 ? base.sampleRate : sampleRate, (defaults & 2) != 0 ? base.channels : channels);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioFormat2) || name != null) {
            return false;
        }
        AudioFormat2 format = (AudioFormat2) other;
        return format.name == null && sampleRate == format.sampleRate && channels == format.channels;
    }

    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : Objects.hash(sampleRate, channels);
    }

    @Override
    public String toString() {
        return name != null ? name : "AudioFormat2(sampleRate=" + sampleRate + ", channels=" + channels + ")";
    }
}
