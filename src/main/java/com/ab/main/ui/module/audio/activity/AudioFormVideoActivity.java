/*
 * A tap opens the system gallery for a video, and the pick returns through MultiWrapper into
 * selectVideo. selectVideo swaps to the progress panel and launches an AudioFormatConvertTask with
 * the activity's lifecycle scope and the IO dispatcher. extractToMp3 and extractToM4a run
 * synchronously and report only through updateProgress and finishExtraction, both of which post to
 * the UI thread, so they can be called from a worker thread. finishExtraction either opens
 * AudioDetailActivity with the output path and finishes, or deletes the output and returns to the
 * choose panel with a toast. isAlive guards every UI step that runs after the work ends.
 */
package com.ab.main.ui.module.audio.activity;

import app.core.Action2;
import app.core.AppDirs;
import app.core.AudioFormatConvertTask;
import app.core.BaseActivity;
import app.core.CoroutineLauncher;
import app.core.DefaultCancelSignal;
import app.core.FfmpegBridge;
import app.core.LifecycleScopes;
import app.core.Logger3;
import app.core.MultiWrapper;
import app.core.StringIds;
import app.core.ToolbarBinding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ab.main.databinding.ActivityAudioFormVideoBinding;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.web.WebViewActivity;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;

/**
 * Extracts the sound of a picked video into an audio file under the app's audio folder and opens
 * it in the audio detail screen. The picked video is turned into MP3; extractToM4a keeps the AAC
 * track as it is.
 */
public final class AudioFormVideoActivity extends BaseActivity {
    public static final int INITIAL_STATE = 0;
    public static final int defaultMode = 0;

    public ActivityAudioFormVideoBinding binding;
    public File selectedFile;
    public long durationMs;
    public Bitmap thumbnail;

    /**
     * Folds the percentages of several consecutive segments into one bar value, giving each
     * segment an equal share. A report of 100 moves on to the next segment, except on the last
     * one, which stays so the bar ends at 100. With 3 segments, 50% of the second gives (1*100 +
     * 50) / 3 = 50.
     */
    public final class ProgressCallback implements Action2<Object, Object> {
        private final int totalSegments;
        private int doneSegments;

        public ProgressCallback(int totalSegments) {
            // Clamped to at least 1, so the division in invoke never divides by zero.
            this.totalSegments = Math.max(1, totalSegments);
        }

        @Override
        public Object invoke(Object percent) {
            // Values above 100 count as 100 in the sum, so one segment cannot push into the next
            // one's share.
            int value = ((Number) percent).intValue();
            updateProgress((doneSegments * 100 + Math.min(100, value)) / totalSegments);
            if (value >= 100 && doneSegments < totalSegments - 1) {
                doneSegments++;
            }
            return null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioFormVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BaseActivity.setupToolbar(this, StringIds.str_extract_mp3, ToolbarBinding.bind(binding.toolbarLayout.getRoot()), false, 12);
        binding.progressBar.setMax(100);
        binding.loadingLL.setVisibility(View.GONE);
        // The picked video comes back through MultiWrapper.onResult, which calls selectVideo.
        binding.chooseLL.setOnClickListener(v -> PictureSelector.create(this)
                .openSystemGallery(SelectMimeType.ofVideo()).forSystemResult(new MultiWrapper(27, this)));
        binding.helpTV.setOnClickListener(v -> WebViewActivity.intentThis(this, getString(StringIds.str_user_guide),
                CommonContent.HtmlPath.Video2Audio));
    }

    /**
     * Checked before touching views from posted work, since the activity may be finishing or
     * destroyed by the time a background job ends.
     */
    public final boolean isAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /** Takes the picked video; with start set the extraction begins at once. */
    public final void selectVideo(File file, boolean start) {
        selectedFile = file;
        showVideoInfo(file, start);
        if (start) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // Only the last extension is dropped: clip.part.mp4 gives clip.part, and a name whose
            // only dot is its first character is kept whole.
            String baseName = dot > 0 ? name.substring(0, dot) : name;
            // The copy target in the cache folder keeps the original file name.
            String copyPath = new File(AppDirs.cachePath, name).getAbsolutePath();
            Function2<Object, Continuation<Object>, Object> block = (scope, continuation) ->
                    new AudioFormatConvertTask(this, copyPath, baseName, true, file.getAbsolutePath()).run(continuation);
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(this), Dispatchers.getIO(), 0, block, 2);
        }
    }

    /** While the extraction runs the choose panel gives way to the progress panel. */
    public final void showVideoInfo(File file, boolean processing) {
        binding.chooseRootLL.setVisibility(processing ? View.GONE : View.VISIBLE);
        binding.loadingLL.setVisibility(processing ? View.VISIBLE : View.GONE);
        if (processing) {
            // Resets the bar for a new run; updateProgress raises this to at least 1 in any case.
            updateProgress(1);
        }
    }

    public final void updateProgress(int percent) {
        // Clamped to 1..100 and posted to the UI thread, so any thread may call it; 0 shows as 1
        // and 140 as 100.
        runOnUiThread(() -> binding.progressBar.setProgress(Math.max(1, Math.min(100, percent))));
    }

    public final void extractToMp3(String videoPath, String outputPath) {
        // Blocks until the transcode returns; the bit rate and duration passed in are both
        // estimated from the same video.
        boolean ok = FfmpegBridge.transcodeMp3(videoPath, outputPath, 44100, 2, FfmpegBridge.estimateBitrate(videoPath),
                FfmpegBridge.estimateDurationMicros(videoPath, null), null, null, null, null, null, new DefaultCancelSignal(0));
        finishExtraction(ok, outputPath);
    }

    /** Copies the AAC track of the video into an M4A container without re-encoding. */
    public final void extractToM4a(String videoPath, String outputPath) {
        // Stays false unless the muxer was stopped after copying every sample, so every earlier
        // failure ends in cleanup and the error toast.
        boolean ok = false;
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(videoPath);
            int track = -1;
            // The loop stops at the first track whose MIME type starts with audio/; later audio
            // tracks are never used.
            for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    track = i;
                }
            }
            if (track >= 0) {
                MediaFormat format = extractor.getTrackFormat(track);
                // Without a duration in the format, no progress is reported, because the
                // percentage below would otherwise divide by zero.
                long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
                extractor.selectTrack(track);
                muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // The muxer track is created from the source format unchanged, so samples are
                // copied without decoding.
                int outTrack = muxer.addTrack(format);
                muxer.start();
                // One 1 MiB buffer is reused for every sample read.
                ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                int size;
                while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                    // Offset 0 with the read size and the extractor's own time stamp and flags
                    // copies each sample one to one.
                    info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                    muxer.writeSampleData(outTrack, buffer, info);
                    if (duration > 0) {
                        // Sample time and KEY_DURATION are both in microseconds: a sample at
                        // 30,000,000 µs of a 60,000,000 µs track gives 50.
                        updateProgress((int) (info.presentationTimeUs * 100 / duration));
                    }
                    extractor.advance();
                }
                muxer.stop();
                ok = true;
            }
        } catch (Exception e) {
            // Any failure is only logged; ok stays false, so finishExtraction takes the error
            // path.
            Logger3.log("AudioFormVideoActivity: m4a 提取失败 " + e.getMessage());
        } finally {
            // Released on every path, including the failed ones.
            extractor.release();
            if (muxer != null) {
                // The muxer's release is guarded on its own, so an exception there cannot skip
                // finishExtraction.
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
        finishExtraction(ok, outputPath);
    }

    private void finishExtraction(boolean ok, String outputPath) {
        if (!ok) {
            // A failed run removes whatever was written to the output path before the error is
            // shown.
            deleteQuietly(outputPath);
            showError(getString(StringIds.str_video_get_error));
            return;
        }
        runOnUiThread(() -> {
            // The screen may have been closed while the work ran; in that case nothing is opened.
            if (!isAlive()) {
                return;
            }
            updateProgress(100);
            // The detail screen gets the output under ENABLE_PATH, and this screen finishes, so
            // going back does not return to a completed extraction.
            startActivity(new Intent(this, AudioDetailActivity.class).putExtra("ENABLE_PATH", outputPath));
            finish();
        });
    }

    public final void showError(String message) {
        runOnUiThread(() -> {
            if (isAlive()) {
                // Puts the choose panel back so another video can be picked.
                showVideoInfo(selectedFile, false);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** A free path in the audio folder: name.ext, or name(1).ext, name(2).ext and so on. */
    public static String buildOutputPath(String baseName, String extension) {
        File dir = new File(AppDirs.AudioDir);
        // Creates the audio folder if needed; its result is not checked.
        dir.mkdirs();
        File file = new File(dir, baseName + "." + extension);
        // Taken names are skipped one suffix at a time: with song.mp3 and song(1).mp3 present,
        // song(2).mp3 is returned.
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, baseName + "(" + i + ")." + extension);
        }
        return file.getAbsolutePath();
    }

    public static void deleteQuietly(String path) {
        try {
            // Any exception, and a false return for a file that is not there, are both ignored.
            new File(path).delete();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onDestroy() {
        // The thumbnail is recycled only if it is still live, and before the base class tears
        // down.
        if (thumbnail != null && !thumbnail.isRecycled()) {
            thumbnail.recycle();
        }
        super.onDestroy();
    }
}
