/*
 * Maps a Uri to a DataFetcher through one resolve method.
 */
package app.core;

import android.net.Uri;

public interface UriResolver {
   DataFetcher resolve(Uri uri);
}
