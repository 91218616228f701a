package app.core

import java.io.File

/** The audio shown on the detail screen: its path and name, author (editor) and cover; empty until one is loaded. */
data class AudioDetail(
    val path: String = "",
    val name: String = "",
    val author: String = "",
    val cover: String = "",
) {
    val file: File
        get() = File(path)
}
