package app.core;

import android.content.res.Configuration;
import android.net.Uri;

/** Cache key of a Uri image: the Uri itself, plus the night mode for app resources (their drawable may differ by theme). */
public final class ResourceUriFetcher implements CacheKeyer {
    @Override
    public String fetchKey(Object model, RequestOptions options) {
        Uri uri = (Uri) model;
        if ("android.resource".equals(uri.getScheme())) {
            int nightMode = options.context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return uri + "-" + nightMode;
        }
        return uri.toString();
    }
}
