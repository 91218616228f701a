/*
 * Three static accessors return the same viewModelScope from ViewModelKt, so any of them can be
 * called from Java. hasVideoStream opens the file with MediaExtractor and checks each track's MIME
 * type.
 */
package app.core;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope tied to a view model, and a probe for a video track in a media file. */
public final class ScopeExtensions {
    private ScopeExtensions() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** True when the file has a video track; false when it has none or cannot be read. */
    public static boolean hasVideoStream(String path) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            // Stops at the first track whose MIME starts with video/, so a file with an audio
            // track before its video track still returns true.
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("video/")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            // The extractor is released on every path, including the early return and the catch.
            extractor.release();
        }
    }
}
