package app.core

import android.content.Context
import java.io.File

/** Finds the audio files in the candidate audio directories, leaving out those under the export directory. */
object AudioScanner {
    class Entry(@JvmField val file: File)

    fun scan(context: Context?, excludeDir: String, directories: List<*>): List<Entry> {
        val excluded = File(excludeDir).absolutePath
        val found = ArrayList<File>()
        for (dir in directories) {
            DownloadScope.collectAudioFiles(File(dir.toString()), found)
        }
        return found.distinctBy { it.absolutePath }
            .filter { !it.absolutePath.startsWith(excluded) }
            .map { Entry(it) }
    }
}
