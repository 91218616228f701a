/*
 * Converts a silk file to PCM and rejects outputs that look silent, converting again while check()
 * fails. silk2pcm returns a non-zero converter code at once, returns -77 after repeated failed
 * checks, and otherwise returns the converter's zero.
 */
package com.ab.main.ui.utils

import android.util.Log
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

/**
 * 说明 : 验证转换后的pcm文件是否可用
 */
object CheckPCMEnableUtil {

    @Throws(InterruptedException::class)
    fun silk2pcm(sourcePath: String, targetPath: String, retryCount: Int = 0): Int {
        val silk2pcm = SNUtil.silk2pcm(sourcePath, targetPath)
        if (silk2pcm != 0) {
            return silk2pcm
        }
        // Trace: call 0 converts and checks. Each failed check deletes the output, waits 500 ms
        // and recurses, so the call with retryCount 5 converts a sixth time and returns -77
        // unchecked.
        if (retryCount > 4) {
            log("===========转为PCM失败!=$sourcePath")
            return -77
        }
        if (!check(File(targetPath))) { //false为检测不通过
            FileUtils.delete(targetPath)
            Thread.sleep(500)
            return silk2pcm(sourcePath, targetPath, retryCount + 1)
        }
        return silk2pcm
    }

    /**
     * 检测一个pcm文件是否为可用文件
     */
    fun check(file: File): Boolean {
        try {
            val inputStream = FileInputStream(file)
            val out = ByteArrayOutputStream()
            val b = ByteArray(4096)
            var total = 0
            var allCount = 0.0
            var sampleTotal = 0.0
            // Reads 4096-byte blocks; a block counts as loud when any byte in the buffer, read as
            // signed, exceeds 10 in magnitude.
            while ({ total = inputStream.read(b);total }() != -1) {
                out.write(b, 0, total)
                allCount += 1
                for (i in 0 until 4096) {
                    if (Math.abs(b[i].toInt()) > 10) {
                        sampleTotal += 1
                        break
                    }
                }
            }
            inputStream.close()
            out.close()
            //含有超过阈值采样点的数据块少于1/10时 判定该段音频为无效音频
            if (allCount == 0.0 || sampleTotal / allCount < 0.1) {
                Log.d("==>>", "${file.name}改文件检测结果=>未通过!")
                return false
            } else {
                Log.d("==>>", "${file.name}改文件检测结果=>已通过")
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }
}
