/*
 * Appends the whole content of one file to the end of another, creating the target if it is
 * missing, by copying in 4096-byte chunks.
 */
package com.ab.main.base.utils.file

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileJointUtil {

    fun jointFile(filePath: String, toPath: String) {
        val file = File(filePath)
        val file2 = File(toPath)

        val inStream = FileInputStream(file)
        val outStream = FileOutputStream(file2, true)

        val buf = ByteArray(4096)
        var len: Int
        while (inStream.read(buf).also { len = it } != -1) {
            // Only len bytes are written, so a 10000-byte file goes as 4096, 4096, 1808.
            outStream.write(buf, 0, len)
        }

        inStream.close()
        outStream.close()
    }

}
