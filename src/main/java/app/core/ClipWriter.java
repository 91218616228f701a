/*
 * Static access points: the shared coroutine scope and download scope, a color constant with no
 * brush, and two blocking audio helpers. The waveform helper probes the file with AudioProbe and
 * reads peaks through AudioCutActivity; PCM encoding is handed to WaveformLoader2.
 */
package app.core;


import androidx.compose.ui.graphics.Brush;
import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/** The app-wide coroutine scope, the export-record store, the unspecified text color, the cut screen's waveform read and PCM encoding. */
public final class ClipWriter {
    public static final CoroutineScopeImpl sCallback = AppCoroutineScope.scope;

    /**
     * Reports ColorUtils.UNSPECIFIED as its value, no brush and NaN alpha, so it carries no usable
     * color of its own.
     */
    public static final ColorSource UNSPECIFIED_COLOR = new ColorSource() {
        @Override
        public long getValue() {
            return ColorUtils.UNSPECIFIED;
        }

        @Override
        public Brush getBrush() {
            return null;
        }

        @Override
        public float getAlpha() {
            return Float.NaN;
        }
    };

    private ClipWriter() {
    }

    public static CoroutineScopeImpl getScope() {
        return sCallback;
    }

    public static DownloadScope downloadScope() {
        return AppScopes.downloadScope();
    }

    /**
     * Reads the waveform of the audio file at path with sampleRate peaks per second of audio (null when the file
     * cannot be probed or decoded). onStart runs first, before the file is read. Blocking.
     */
    public static WaveformData loadWaveform(String path, int sampleRate, Function0<Unit> onStart) {
        // onStart runs even when probing fails, so a caller's loading state begins whatever the
        // result.
        onStart.invoke();
        AudioFileInfo info = AudioProbe.probe(path);
        if (info == null) {
            return null;
        }
        // Seconds are truncated to milliseconds: 3.5 s with sampleRate 50 gives 3500 ms, a 3500000
        // µs span and 175 peaks.
        long durationMs = (long) (info.durationSeconds * 1000.0);
        float[] peaks = AudioCutActivity.readPeaks(path, durationMs * 1000L, (int) (durationMs * sampleRate / 1000L));
        return peaks == null ? null : new WaveformData(peaks, durationMs);
    }

    public static boolean encodePcm(String pcmPath, String targetPath, int sampleRate, int channels, String sourcePath,
            ProgressTracker progress, CancelSignal isCancelled) {
        return WaveformLoader2.encodePcm(pcmPath, targetPath, sampleRate, channels, sourcePath, progress, isCancelled);
    }
}
