package app.core;

public final class AudioExporterEncoder {
    public static final AudioExporterEncoder INSTANCE = new AudioExporterEncoder();
}
