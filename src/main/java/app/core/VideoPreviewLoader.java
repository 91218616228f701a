/*
 * Coroutine body that reads a video file's duration and its first preview frame into a
 * VideoPreview. Any Exception while reading yields a preview with duration 0 and no frame instead
 * of failing. The retriever is released on every path.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class VideoPreviewLoader extends LambdaBase implements SuspendFunction2 {
    public final String videoPath;

    public VideoPreviewLoader(String str, Continuation continuation2) {
        super(2, continuation2);
        this.videoPath = str;
    }

    @Override
    public final Continuation create(Continuation continuation2, Object obj) {
        // Each run gets a fresh instance for the same path, and the scope argument is not stored.
        return new VideoPreviewLoader(this.videoPath, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VideoPreviewLoader videoPreviewLoader = (VideoPreviewLoader) create((Continuation) obj2, (ValueProvider2) obj);
        // Runs the body at once and returns its VideoPreview.
        return videoPreviewLoader.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long durationMs;
        ResultUtils.throwOnFailure(obj);
        String str = this.videoPath;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(str);
            String extractMetadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing or non-numeric duration metadata becomes 0 rather than null.
            if (extractMetadata == null || (durationMs = StringMatchers.toLongOrNull(extractMetadata)) == null) {
                durationMs = 0L;
            }
            // Option 2 is MediaMetadataRetriever.OPTION_CLOSEST_SYNC, which gives the sync frame
            // nearest to time 0. The bitmap may be null when no frame can be decoded.
            Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(0L, 2);
            VideoPreview videoPreview = new VideoPreview(durationMs, frameAtTime);
            try {
                // A failing release does not discard the preview already built.
                mediaMetadataRetriever.release();
                return videoPreview;
            } catch (Exception unused) {
                return videoPreview;
            }
        } catch (Exception e5) {
            // Any Exception from opening or reading is logged with the path, and the empty preview
            // is returned.
            Logger3.warn("AudioFormVideoActivity.readVideoPreview failed path=" + str + " error=" + e5.getMessage());
            VideoPreview videoPreview2 = new VideoPreview(0L, null);
            try {
                mediaMetadataRetriever.release();
                return videoPreview2;
            } catch (Exception unused2) {
                return videoPreview2;
            }
        } catch (Throwable th) {
            // Errors that are not Exceptions still release the retriever and then propagate.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception unused3) {
            }
            throw th;
        }
    }
}
