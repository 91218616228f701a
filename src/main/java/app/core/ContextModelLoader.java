/*
 * Decides whether a uri is a MediaStore image or video, by kind, and hands thumbnail-sized
 * requests to ThumbFetcher. handles checks the uri's shape first; buildLoadData then declines
 * large or unspecified sizes with null. The fetcher loads once in loadData, keeps the resulting
 * stream, and closes it in cleanup, so cleanup must follow loadData for each request.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Size;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Model loader for MediaStore thumbnails (kind 0: images, 2: videos): a media content uri asked at
 * thumbnail size (at most 512 x 384) loads the system thumbnail as an InputStream; other requests
 * are declined (null) so the regular loaders handle them.
 */
public final class ContextModelLoader implements Loader2 {
    public final Context context;
    public final int kind;

    public ContextModelLoader(Context context, int kind) {
        // The application context is kept so a loader that outlives an activity does not hold on
        // to it.
        this.context = context.getApplicationContext();
        this.kind = kind;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, CacheOptions options) {
        // Declines a width of Integer.MIN_VALUE and anything beyond 512 by 384; for example 400 x
        // 300 loads here, while 600 x 300 returns null.
        if (width == Integer.MIN_VALUE || width > 512 || height > 384) {
            return null;
        }
        Uri uri = (Uri) model;
        // Zero or negative sizes are raised to 1, so a 0 x 0 request asks for a 1 x 1 thumbnail.
        return new LoadResult(uri, new ThumbFetcher(context, uri, Math.max(width, 1), Math.max(height, 1)));
    }

    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        boolean mediaStore = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) && "media".equals(uri.getAuthority());
        // Video means some path segment is exactly "video"; kind 2 accepts only those uris, any
        // other kind only the rest.
        boolean video = uri.getPathSegments().contains("video");
        return mediaStore && (kind == 2 ? video : !video);
    }

    /** Loads the system thumbnail of a media uri, as PNG bytes (or the media stream before API 29). */
    public static final class ThumbFetcher implements DataFetcher {
        public final Context context;
        public final Uri uri;
        public final int width;
        public final int height;
        private InputStream stream;

        public ThumbFetcher(Context context, Uri uri, int width, int height) {
            this.context = context;
            this.uri = uri;
            this.width = width;
            this.height = height;
        }

        @Override
        public void loadData(FetchPriority priority, FetchCallback callback) {
            try {
                ContentResolver resolver = context.getContentResolver();
                // From API 29 the resolver builds a thumbnail bitmap, which is re-encoded as PNG
                // into memory; older devices get the full media stream, unscaled.
                if (Build.VERSION.SDK_INT >= 29) {
                    Bitmap thumbnail = resolver.loadThumbnail(uri, new Size(width, height), null);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    stream = new ByteArrayInputStream(bytes.toByteArray());
                } else {
                    stream = resolver.openInputStream(uri);
                }
                callback.onDataReady(stream);
            } catch (Exception e) {
                // Any failure, including a thumbnail that cannot be produced, reaches onLoadFailed
                // instead of being thrown.
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            // Close errors are swallowed; stream is still null when loading failed before it was
            // assigned.
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class getDataClass() {
            return InputStream.class;
        }

        @Override
        public int getDataSource() {
            return 1;
        }
    }
}
