package app.core;

public final class AudioSpeedProcessorEncoder {
    public static final AudioSpeedProcessorEncoder INSTANCE = new AudioSpeedProcessorEncoder();
}
