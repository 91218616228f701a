/*
 * Maps many names onto four directory values from CommonContent, so the aliases are
 * interchangeable. For example, audioDir, COPY_DIR, output and exportDir all name the same folder.
 */
package app.core;

import com.ab.main.ui.common.CommonContent;

/**
 * The app's private directories (each ends with a separator): the audio library, dubbing
 * backgrounds, the cache, and the per-task working folders of recordings and transfers.
 */
public final class AppDirs {
    public static final String baseDir = CommonContent.PrivatelyFileDir.PrivatelyRootDir;

    /**
     * Every name from here through exportDir holds this same string, so files written under
     * different alias names land side by side and can collide on file name.
     */
    public static final String AudioDir = CommonContent.PrivatelyFileDir.AudioDir;
    public static final String audioDir = AudioDir;
    public static final String AUDIO_DIR = AudioDir;
    public static final String DEFAULT_DIR = AudioDir;
    public static final String defaultDir = AudioDir;
    public static final String COPY_DIR = AudioDir;
    public static final String dir = AudioDir;
    public static final String output = AudioDir;
    public static final String exportDir = AudioDir;

    public static final String dubDir = CommonContent.PrivatelyFileDir.DubDir;

    public static final String cachePath = CommonContent.PrivatelyFileDir.CacheDir;
    public static final String tempDir = cachePath;

    /**
     * All six names from here down point at the microphone PCM folder, so recordings and transfers
     * share one directory.
     */
    public static final String root = CommonContent.PrivatelyFileDir.MicPcmFileDir;
    public static final String ROOT = root;
    public static final String recordingRoot = root;
    public static final String tasksDirectory = root;
    public static final String recordDir = root;
    public static final String transferDir = root;

    private AppDirs() {
    }
}
