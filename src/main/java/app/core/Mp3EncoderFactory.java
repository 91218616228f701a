/*
 * Maps a view's visibility to a small code, and starts a recorder writing live.mp3 in a task's
 * recording directory.
 */
package app.core;

import android.view.View;

import java.io.File;

public abstract class Mp3EncoderFactory {
    public static int getVisibilityCode(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // A view that is visible but has alpha 0 reports 4, the same as INVISIBLE.
        if (view.getAlpha() == 0.0d) {
            if (view.getVisibility() == 0) {
                return 4;
            }
        }
        int visibility = view.getVisibility();
        // VISIBLE (0) gives 2, INVISIBLE (4) gives 4, GONE (8) gives 3, and any other value throws
        // IllegalArgumentException.
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility == 8) {
                    return 3;
                }
                throw new IllegalArgumentException(StringUtils.prefixed(visibility, "Unknown visibility "));
            }
            return 4;
        }
        return 2;
    }

    public static Mp3Encoder startLiveRecorder(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // The directory is the recording root joined with taskId.
        String dirPath = PathUtils.join(AppDirs.recordingRoot, taskId);
        File file = new File(dirPath);
        File mp3File = new File(file, "live.mp3");
        // Deletes any previous live.mp3, so each start begins a new file; the delete result is not
        // checked.
        if (mp3File.exists()) {
            mp3File.delete();
        }
        String absolutePath = mp3File.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        QualityPreset mode = QualityPreset.COMPACT;
        Recorder recorder = RecorderFactory.create(absolutePath);
        // Callers must handle null when the recorder factory returns none.
        if (recorder == null) {
            return null;
        }
        Logger3.info("CourseLiveMp3StreamRecorder 已启动 path=" + mp3File.getAbsolutePath());
        String absolutePath2 = mp3File.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
        return new Mp3Encoder(recorder, absolutePath2, 0);
    }
}
