package app.core;

/** Reads an audio file's format (null when the file cannot be opened). */
public final class AudioProbe {
    private AudioProbe() {
    }

    public static AudioFileInfo probe(String path) {
        return PcmAudioUtils.readAudioInfo(path);
    }

    public static AudioFileInfo read(String path) {
        return probe(path);
    }

    public static AudioFileInfo readInfo(String path) {
        return probe(path);
    }

    public static AudioFileInfo probeAudioFile(String path) {
        return probe(path);
    }

    public static int readBitrate(String path) {
        AudioFileInfo info = probe(path);
        return info == null ? 0 : (int) info.bitRate;
    }

    /** True when the file opens and has a positive duration; a failure is logged under the caller's tag. */
    public static boolean isPlayable(String path, String tag) {
        AudioFileInfo info = probe(path);
        boolean playable = info != null && info.durationSeconds > 0;
        if (!playable) {
            android.util.Log.w(tag, "not playable: " + path);
        }
        return playable;
    }

    public static boolean isPlayable(java.io.File file, String tag) {
        return isPlayable(file.getAbsolutePath(), tag);
    }
}
