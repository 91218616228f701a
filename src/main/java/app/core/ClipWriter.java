package app.core;


import androidx.compose.ui.graphics.Brush;
/** The app-wide coroutine scope, the export-record store, the unspecified text color and PCM encoding. */
public final class ClipWriter {
    public static final CoroutineScopeImpl sCallback = AppCoroutineScope.scope;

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

    public static boolean encodePcm(String pcmPath, String targetPath, int sampleRate, int channels, String sourcePath,
            ProgressTracker progress, CancelSignal isCancelled) {
        return WaveformLoader2.encodePcm(pcmPath, targetPath, sampleRate, channels, sourcePath, progress, isCancelled);
    }
}
