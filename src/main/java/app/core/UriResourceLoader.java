/*
 * Adapts models for a delegate loader. Kind 0 turns string paths or URIs into a Uri, and any other
 * kind wraps a URL's text in a UrlModel; the delegate then builds the load data. handles returns
 * true for any model that casts to the expected type, so filtering falls to buildLoadData and the
 * delegate.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class UriResourceLoader implements Loader2 {
    // 0: models are string paths or URIs; otherwise models are URLs.
    public final int kind;
    public final Loader2 delegate;

    public UriResourceLoader(Loader2 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final LoadResult buildLoadData(Object obj, int width, int height, CacheOptions options) {
        switch (kind) {
            case 0:
                {
                    String path = (String) obj;
                    boolean empty = TextUtils.isEmpty(path);
                    LoadResult result = null;
                    Uri uri;
                    // A null or empty path produces no Uri, so the result stays null.
                    if (empty) {
                        uri = null;
                    } else if (path.charAt(0) == '/') {
                        uri = Uri.fromFile(new File(path));
                    } else {
                        uri = Uri.parse(path);
                        if (uri.getScheme() == null) {
                            uri = Uri.fromFile(new File(path));
                        }
                    }
                    if (uri != null) {
                        Loader2 loader = delegate;
                        // If the delegate declines the Uri, null is returned.
                        if (loader.handles(uri)) {
                            result = loader.buildLoadData(uri, width, height, options);
                        }
                    }
                    return result;
                }
            default:
                {
                    URL url = (URL) obj;
                    UrlModel model = new UrlModel(url.toString());
                    return delegate.buildLoadData(model, width, height, options);
                }
        }
    }

    @Override
    public final boolean handles(Object obj) {
        switch (kind) {
            case 0:
                {
                    String path = (String) obj;
                    return true;
                }
            default:
                {
                    URL url = (URL) obj;
                    return true;
                }
        }
    }
}
