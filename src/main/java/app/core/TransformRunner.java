/*
 * Lets a blocking caller use Media3's looper-bound Transformer. exportComposition starts a
 * dedicated HandlerThread, converts the composition with toComposition, and posts a Media3Runner.
 * The runner shares four holders with the waiting caller: transformer for cancelling, finished for
 * the result, error for failure detail, and the done latch to end the wait. The caller checks the
 * latch and the cancel signal every 100 ms, and the thread is always told to quit on the way out.
 */
package app.core;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.media3.common.Effect;
import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.transformer.Composition;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.Effects;
import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs a Media3 composition export to a file and waits for it: the app's composition is handed to
 * the Media3 Transformer (through Media3Runner on a looper thread of its own). A failed or
 * cancelled export returns false and callers take their FFmpeg / streaming fallback.
 */
public final class TransformRunner {
    private TransformRunner() {
    }

    public static boolean exportComposition(TransformerConfig composition, String targetPath, ProgressTracker progress,
                                            CancelSignal isCancelled) {
        // A new thread per export gives each Transformer its own looper.
        HandlerThread thread = new HandlerThread("Media3Composer");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // Empty until something sets it; the cancel task checks for that.
        AtomicReference<Transformer> transformer = new AtomicReference<>();
        AtomicBoolean finished = new AtomicBoolean();
        AtomicReference<Object> error = new AtomicReference<>();
        // A count of 1 means a single countDown ends the wait.
        CountDownLatch done = new CountDownLatch(1);
        try {
            // toComposition runs here on the calling thread, before anything is posted; a
            // conversion error leaves this method after the thread is told to quit.
            handler.post(new Media3Runner(AppContextHolder2.get(), thread.getLooper(), transformer, toComposition(composition),
                    targetPath, handler, new ProgressHolder(), done, progress, finished, error));
            // Waits in 100 ms slices so a cancel is noticed within about 100 ms. There is no
            // overall limit: without a cancel or an interrupt, the wait lasts until done is
            // counted down. For example, a 2.5 s export gives about 25 cancel checks.
            while (!done.await(100L, TimeUnit.MILLISECONDS)) {
                // A null answer counts as not cancelled.
                if (Boolean.TRUE.equals(isCancelled.invoke())) {
                    // The cancel is posted rather than called here because a Transformer must be
                    // used on its own looper thread; if none has been built yet, nothing is
                    // cancelled.
                    handler.post(() -> {
                        Transformer running = transformer.get();
                        if (running != null) {
                            running.cancel();
                        }
                    });
                    AppLogger.log('W', "Media3Composer: 导出取消 target=" + targetPath);
                    // Returns false at once without waiting for the cancel to take effect;
                    // quitSafely still delivers the cancel that was already posted before the
                    // looper stops.
                    return false;
                }
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so callers higher up still see it.
            Thread.currentThread().interrupt();
            return false;
        } finally {
            // Runs on every path, including the early returns and exceptions.
            thread.quitSafely();
        }
        // Reaching this point means done was counted down; finished being false then means the
        // export ended without success, and a warning with the target is logged.
        if (!finished.get()) {
            AppLogger.log('W', "Media3Composer: Transformer 导出失败，回退 target=" + targetPath);
        }
        return finished.get();
    }

    /** The app's composition as a Media3 one: its sequences (looping kept), items, durations and effects. */
    public static Composition toComposition(TransformerConfig config) {
        // Media3's sequence type is written fully qualified because the app has its own
        // EditedMediaItemSequence, which is what config.sequences holds.
        List<androidx.media3.transformer.EditedMediaItemSequence> sequences = new ArrayList<>();
        // Each element is cast, so a list entry of any other type raises ClassCastException.
        for (Object element : config.sequences) {
            EditedMediaItemSequence sequence = (EditedMediaItemSequence) element;
            List<EditedMediaItem> items = new ArrayList<>();
            for (ClippingSource source : sequence.items) {
                // The URI and, below, the clipping bounds are the only parts of the app's media
                // item that are carried over.
                Uri uri = source.mediaItem.localConfiguration.uri;
                androidx.media3.common.MediaItem.Builder media = new androidx.media3.common.MediaItem.Builder().setUri(uri);
                ClipProperties clip = source.mediaItem.clippingProperties;
                // Without clipping properties the whole source is used; with start 2000 and end
                // 5000, for example, only that 3 s window is exported.
                if (clip != null) {
                    media.setClippingConfiguration(new androidx.media3.common.MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(clip.startPositionMs).setEndPositionMs(clip.endPositionMs).build());
                }
                // Audio removal, video removal, slow-motion flattening and durationUs are copied
                // as given.
                EditedMediaItem.Builder item = new EditedMediaItem.Builder(media.build())
                        .setRemoveAudio(source.removeAudio)
                        .setRemoveVideo(source.removeVideo)
                        .setFlattenForSlowMotion(source.flattenForSlowMotion)
                        .setDurationUs(source.durationUs);
                // Effects are set only when frameRateMode exists, and its two lists are cast
                // unchecked to Media3's element types.
                if (source.frameRateMode != null) {
                    item.setEffects(new Effects((List<AudioProcessor>) source.frameRateMode.audioProcessors,
                            (List<Effect>) source.frameRateMode.videoEffects));
                }
                items.add(item.build());
            }
            // Items keep their list order, and each sequence keeps its looping flag.
            sequences.add(new androidx.media3.transformer.EditedMediaItemSequence.Builder(items)
                    .setIsLooping(sequence.isLooping).build());
        }
        // The audio and video transmux flags are copied from the app's config.
        return new Composition.Builder(sequences)
                .setTransmuxAudio(config.transmuxAudio)
                .setTransmuxVideo(config.transmuxVideo)
                .build();
    }
}
