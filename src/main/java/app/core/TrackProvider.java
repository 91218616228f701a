/*
 * Supplies MediaSource arrays. The URI-and-headers overload ignores both arguments and defaults to
 * createSources(); the options and enable hooks default to doing nothing.
 */
package app.core;

import android.net.Uri;

import java.util.Map;

public interface TrackProvider {
  default MediaSource[] createSources(Uri uri, Map headers) {
    return this.createSources();
  }

  default void applyOptions(SourceOptions options) {
  }

  default void setEnabled(boolean enabled) {
  }

  MediaSource[] createSources();
}
