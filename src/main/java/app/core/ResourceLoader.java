package app.core;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Loads an Android resource id (an Integer model) through the uri loader, as
 * android.resource://package/type/name; an id that is not found yields no load data.
 */
public class ResourceLoader implements Loader2 {
    public final Resources resources;
    public final Loader2 uriLoader;

    public ResourceLoader(Resources resources, Loader2 uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, CacheOptions options) {
        Uri uri = resourceUri((Integer) model);
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    private Uri resourceUri(Integer resId) {
        try {
            return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                    + resources.getResourcePackageName(resId) + '/'
                    + resources.getResourceTypeName(resId) + '/'
                    + resources.getResourceEntryName(resId));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
