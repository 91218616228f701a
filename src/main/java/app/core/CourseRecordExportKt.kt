/*
 * Exports a course recording to the app directory under a name built from the start time. A
 * playable live.mp3 is copied; otherwise the newest PCM file is encoded. Each successful output is
 * passed to recordExport on the IO dispatcher, and the result carries a success flag with the
 * path, or an empty path on failure.
 */
package app.core

import app.core.DownloadResult as CourseExportResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 导出课程录音：任务目录下有可播放的 live.mp3 时直接复制为以开始时间命名的 mp3，
 * 否则回退为编码目录中最新的 PCM 文件。
 */
suspend fun exportCourseRecord(
    time: Long,
    path: String
): CourseExportResult {
    val dir = IntentHelper.taskFile(path)
    // A task path that is not a directory fails at once, before any copy or encode is tried.
    if (!dir.isDirectory) return CourseExportResult(false, "")

    val base = TimeFormat.format(time, "MM月dd日HH时mm分")
    val fileName = StringUtils.concat(base, ".mp3")
    val appDir = AppDirs.dir
    val path2 = StringUtils.concat(appDir, FileNameUtils.resolve(appDir, fileName))

    val live = File(IntentHelper.taskFile(path), "live.mp3")
    if (live.isFile && live.length() > 0) {
        // An unplayable live.mp3 is deleted, so the next export of this task skips straight to PCM
        // encoding.
        if (!AudioProbe.isPlayable(live, "CourseRecordExportUtil")) {
            AppLogger.log("CourseRecordExportUtil live.mp3 不可播放，回退 PCM 编码 path=" + live.getAbsolutePath())
            live.delete()
            // 回退 PCM 编码
        } else {
            val src = live.getAbsolutePath()
            try {
                FileCopier.copy(File(src), File(path2))
            } catch (e: Exception) {
                AppLogger.log("CourseRecordExportUtil 复制失败 src=" + src + " err=" + e.message)
                // 文件可播放但复制没成功，回退 PCM 编码兜底
                AppLogger.log("CourseRecordExportUtil live.mp3 复制失败，回退 PCM 编码")
                // The fallback targets the same path2 the failed copy used.
                return encodeFallback(dir, path2)
            }
            withContext(Dispatchers.IO) { DownloadScope().recordExport(File(path2)) }
            return CourseExportResult(true, path2)
        }
    }

    // 回退 PCM 编码
    return encodeFallback(dir, path2)
}

/**
 * 回退编码：取目录中最新修改的 .pcm 文件（排除以 .tmp 结尾的），编码成 targetPath。
 */
private suspend fun encodeFallback(
    dir: File,
    targetPath: String
): CourseExportResult {
    // Only files ending in .pcm (case-insensitive) are kept. maxByOrNull returns the first of
    // several files with equal lastModified, and null when nothing matches.
    val newest = if (!dir.isDirectory) null else dir.listFiles()
        ?.filter { f -> f.isFile && StringMatchers.endsWith(f.getName(), ".pcm", true) && !FileUtil.endsWith(f.getName(), ".tmp", true) }
        ?.maxByOrNull { f -> f.lastModified() }
    // An empty newest file fails outright rather than falling back to an older PCM file.
    if (newest != null && newest.isFile && newest.length() > 0) {
        val encoded = withContext(
            Dispatchers.IO,
            { AudioEngine.wechatRecordPcm2Mp3(newest.getAbsolutePath(), targetPath) }
        ) as Boolean
        // A false encoder result returns failure and skips recordExport.
        if (!encoded) {
            return CourseExportResult(false, "")
        }
        withContext(Dispatchers.IO) { DownloadScope().recordExport(File(targetPath)) }
        return CourseExportResult(true, targetPath)
    }
    return CourseExportResult(false, "")
}
