package app.core;

/** Reads an audio file's format, and runs an export's preflight check where it is called. */
public final class AudioInfoReader {
    private AudioInfoReader() {
    }

    public static AudioFileInfo read(String path) {
        return AudioProbe.probe(path);
    }

    /** Runs the check and returns its result (a PreflightResult). */
    public static Object preflight(CancelSignal check) {
        return check.invoke();
    }
}
