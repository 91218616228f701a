package app.core;

import android.content.res.AssetManager;
import android.net.Uri;

import java.util.List;

/**
 * Model loader for file:///android_asset/... uris: the fetcher comes from the factory
 * (MultiWrapper.createTypeface(assets, path)) for the path after "file:///android_asset/".
 */
public final class AssetLoader implements Loader2 {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public final AssetManager assetManager;
    public final int kind;
    public final MultiWrapper factory;

    public AssetLoader(AssetManager assetManager, int kind, MultiWrapper factory) {
        this.assetManager = assetManager;
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, CacheOptions options) {
        Uri uri = (Uri) model;
        String assetPath = uri.toString().substring(ASSET_PREFIX.length());
        return new LoadResult(uri, factory.createTypeface(assetManager, assetPath));
    }

    @Override
    public boolean handles(Object model) {
        return isAssetUri(model);
    }

    static boolean isAssetUri(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        Uri uri = (Uri) model;
        List<String> segments = uri.getPathSegments();
        // The scheme must be file and the first path segment must be android_asset.
        return "file".equals(uri.getScheme()) && !segments.isEmpty() && "android_asset".equals(segments.get(0));
    }
}
