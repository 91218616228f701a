package app.core

import android.media.MediaMetadataRetriever
import com.ab.main.ui.utils.Mp3Util
import java.io.File

/** Rewrites the author (artist) tag of an audio file; title and album are read from the file and kept. */
object AuthorFile {
    /**
     * Builds the tagged copy of [path] in [dir] and moves it over the original; true when the file
     * was replaced.
     */
    fun write(path: String, author: String, dir: String?): Boolean {
        val retriever = MediaMetadataRetriever()
        val title: String
        val album: String
        try {
            retriever.setDataSource(path)
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: ""
            album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM) ?: ""
        } finally {
            retriever.release()
        }
        val tmp = File(dir, File(path).name + ".tmp")
        Mp3Util.storageMusicFileWithID3V2Tag(File(path), tmp.path, title, author, album)
        return tmp.exists() && tmp.renameTo(File(path))
    }
}
