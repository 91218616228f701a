/*
 * Works like AssetLoader but extends ResourceLoader, passing null for both parent arguments, and
 * fetches through TaggedWrapper.openAsset instead of the typeface factory. handles reuses
 * AssetLoader.isAssetUri.
 */
package app.core;

import android.content.res.AssetManager;
import android.net.Uri;

/**
 * Model loader for file:///android_asset/... uris whose fetcher comes from
 * TaggedWrapper.openAsset(assets, path) (the path after "file:///android_asset/").
 */
public final class AssetLoaderImpl extends ResourceLoader {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    public final AssetManager assetManager;
    public final int kind;
    public final TaggedWrapper factory;

    public AssetLoaderImpl(AssetManager assetManager, int kind, TaggedWrapper factory) {
        super(null, null);
        this.assetManager = assetManager;
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, CacheOptions options) {
        Uri uri = (Uri) model;
        // Strips the prefix by length, which relies on handles having accepted the uri first.
        String assetPath = uri.toString().substring(ASSET_PREFIX.length());
        return new LoadResult(uri, factory.openAsset(assetManager, assetPath));
    }

    @Override
    public boolean handles(Object model) {
        return AssetLoader.isAssetUri(model);
    }
}
