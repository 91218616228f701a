package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.util.List;

/**
 * Loads Android resources for image requests. With a delegate loader it takes
 * android.resource:// uris of this app (.../type/name or .../id) and hands the resource id on;
 * with a resource codec it takes resource ids (Integer) and opens them with the codec.
 */
public final class ResourceModelLoader implements Loader2 {
    public final Context context;
    public final Loader2 delegate;
    public final ResourceCodec codec;

    public ResourceModelLoader(Context context, Loader2 delegate) {
        this.context = context.getApplicationContext();
        this.delegate = delegate;
        this.codec = null;
    }

    public ResourceModelLoader(Context context, ResourceCodec codec) {
        this.context = context.getApplicationContext();
        this.delegate = null;
        this.codec = codec;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, CacheOptions options) {
        if (codec != null) {
            Integer id = (Integer) model;
            return new LoadResult(id, new ResourceFetcher(context, codec, id));
        }
        int id = resourceId((Uri) model);
        return id == 0 ? null : delegate.buildLoadData(id, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        if (codec != null) {
            return model instanceof Integer;
        }
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        return ContentResolver.SCHEME_ANDROID_RESOURCE.equals(uri.getScheme())
                && context.getPackageName().equals(uri.getAuthority());
    }

    private int resourceId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 1) {
            try {
                return Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        if (segments.size() == 2) {
            return context.getResources().getIdentifier(segments.get(1), segments.get(0), context.getPackageName());
        }
        return 0;
    }

    /** Opens one resource id with the codec on load and releases it (write) on cleanup. */
    static final class ResourceFetcher implements DataFetcher {
        private final Context context;
        private final ResourceCodec codec;
        private final int id;
        private Object data;

        ResourceFetcher(Context context, ResourceCodec codec, int id) {
            this.context = context;
            this.codec = codec;
            this.id = id;
        }

        @Override
        public void loadData(FetchPriority priority, FetchCallback callback) {
            try {
                Resources resources = context.getResources();
                data = codec.load(resources, id, context.getTheme());
                callback.onDataReady(data);
            } catch (Resources.NotFoundException e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void cleanup() {
            Object opened = data;
            data = null;
            if (opened != null) {
                try {
                    codec.write(opened);
                } catch (IOException ignored) {
                }
            }
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class getDataClass() {
            return codec.getResourceClass();
        }

        @Override
        public int getSourceType() {
            return 1;
        }
    }
}
