package app.core;

public final class AudioFileUtilsEncoder {
    public static final AudioFileUtilsEncoder INSTANCE = new AudioFileUtilsEncoder();
}
