package app.core;

public final class AudioOutputUtilsEncoder {
    public static final AudioOutputUtilsEncoder INSTANCE = new AudioOutputUtilsEncoder();
}
