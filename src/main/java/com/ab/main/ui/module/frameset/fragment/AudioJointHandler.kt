/*
 * Builds one mp3 out of many audio files by joining two files at a time with FFmpegUtil. Each
 * result is moved onto targetPath, and that file becomes the first input of the next join.
 */
package com.ab.main.ui.module.frameset.fragment

import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.bean.vo.ExportFileVo
import com.ab.main.ui.utils.ffmpeg.FFmpegUtil

/**
 * Joins the audio files of a list into one mp3, one concat per file.
 */
object AudioJointHandler {

    /**
     * Appends list[index], list[index + 1], ... to joinedFilePath. Each step writes tempJoinPath,
     * which is then moved to targetPath, the joined file for the next step. When joinedFilePath
     * does not exist yet, list[index] is the start and joining begins with the next file. Returns
     * false as soon as one concat or move fails.
     */
    suspend fun jointVo2Mp3File(
        joinedFilePath: String,
        tempJoinPath: String,
        index: Int,
        list: MutableList<ExportFileVo>,
        targetPath: String
    ): Boolean {
        var joinedPath = joinedFilePath
        var joinedCount = index
        if (!FileUtils.exist(joinedPath)) {
            // Here list[index] must exist, or the indexing throws. Example: with index 0, three
            // files and no joined file yet, file 0 is joined with file 1, and that result is then
            // joined with file 2, so there are two concats.
            joinedPath = list[joinedCount].path
            joinedCount++
        }
        while (joinedCount < list.size) {
            if (!FFmpegUtil.concatAudio(joinedPath, list[joinedCount].path, tempJoinPath, false)) return false
            if (!FileUtils.move(tempJoinPath, targetPath)) return false
            // From now on every concat reads targetPath and writes tempJoinPath, so the two paths
            // must differ.
            joinedPath = targetPath
            joinedCount++
        }
        return true
    }
}
