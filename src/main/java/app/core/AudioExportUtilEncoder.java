package app.core;

public final class AudioExportUtilEncoder {
    public static final AudioExportUtilEncoder INSTANCE = new AudioExportUtilEncoder();
}
