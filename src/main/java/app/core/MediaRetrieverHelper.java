/*
 * Static helper that points a MediaMetadataRetriever at a custom MediaDataSource instead of a file
 * path.
 */
package app.core;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MediaRetrieverHelper {

    public static void setRetrieverSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
        retriever.setDataSource(dataSource);
    }
}
