/*
 * Reads three text tags with a MediaMetadataRetriever and returns them together in a TagInfo. The
 * retriever is released in finally, also when setDataSource throws.
 */
package app.core;

import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Reads the title, artist and album tags of an audio file. */
public final class M4aTags {
    private M4aTags() {
    }

    public static TagInfo read(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A tag the file lacks comes back as null, so TagInfo fields may be null.
            return new TagInfo(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        } finally {
            retriever.release();
        }
    }
}
