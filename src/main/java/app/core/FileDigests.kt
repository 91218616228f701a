/*
 * Streams a file in 8 KiB chunks through SHA-256 and returns the 32-byte digest as 64 lower-case
 * hex characters.
 */
package app.core

import java.io.File
import java.security.MessageDigest

/** SHA-256 of file contents as lower-case hex. */
object FileDigests {
    @JvmStatic
    fun digestOf(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val read = input.read(buffer)
                // A negative count marks the end of the stream.
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
