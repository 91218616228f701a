/*
 * Single-method interface that maps an asset manager and a path to a DataFetcher.
 */
package app.core;

import android.content.res.AssetManager;

/** Opens an app asset (a path under the assets folder) as a fetcher of its data. */
public interface AssetOpener {
    DataFetcher openAsset(AssetManager assetManager, String path);
}
