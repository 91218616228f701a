/*
 * Produces an MP3 for a recorded task in the app audio directory and records the export.
 * exportFreeRecord prefers copying the task's live.mp3 when it passes validation and otherwise
 * encodes the latest PCM file. When neither works it returns a failed result with an empty path.
 * Each timed stage logs a start line and an elapsed line, and insertTransferRecord runs after
 * either successful path.
 */
package app.core

import android.os.SystemClock
import app.core.DownloadResult as ExportResult
import app.core.TimeFormat as TimeFormatter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 转写记录导出 PCM → MP3 到应用音频目录
 */
internal object RecordExporter {
	suspend fun exportFreeRecord(startTime: Long, taskId: String): ExportResult {
		val taskDir = TaskFiles.taskDirectory(taskId)
		if (!taskDir.isDirectory) {
			Logger3.log("FreeRecordExportUtil 任务目录不存在 taskId=$taskId")
			return ExportResult(false, "")
		}
		val naming = TimeFormatter.format(startTime, "MM月dd日HH时mm分")
		val names = ExtensionSet.all
		val baseName = PathUtils.join(naming, ".mp3")
		val resolved = FileNameUtils.resolve(AppDirs.dir, baseName)
		val outputPath = PathUtils.join(AppDirs.dir, resolved)
		val liveFile = File(TaskFiles.taskDirectory(taskId), "live.mp3")
		// A live.mp3 is used only if it is a non-empty file that passes FileValidator. A non-empty
		// one that fails validation is deleted below, while a failed copy keeps the file and falls
		// through to PCM.
		if (liveFile.isFile && liveFile.length() > 0 && FileValidator.check(liveFile, "FreeRecordExportUtil")) {
			val priority = "[free-export-live-copy]"
			Logger3.log("AudioTransferTiming $priority start")
			val time = SystemClock.elapsedRealtime()
			var success = true
			val priority3 = liveFile.absolutePath
			try {
				FileIo.copy(File(priority3), File(outputPath))
			} catch (e: Exception) {
				Logger3.log("FreeRecordExportUtil 复制失败 src=$priority3 err=${e.message}")
				success = false
			}
			val detail = "ok=$success"
			val elapsed = SystemClock.elapsedRealtime() - time
			Logger3.log("AudioTransferTiming $priority ${elapsed}ms${detail.takeIf { it.isNotEmpty() }?.let { " $it" } ?: ""}")
			if (success) {
				insertTransferRecord(outputPath)
				return ExportResult(true, outputPath)
			}
			Logger3.log("FreeRecordExportUtil live.mp3 复制失败，回退 PCM 编码")
		} else if (liveFile.isFile && liveFile.length() > 0) {
			Logger3.log("FreeRecordExportUtil live.mp3 不可播放，回退 PCM 编码 path=${liveFile.absolutePath}")
			liveFile.delete()
		}
		val pcmFile = TaskFiles.latestPcmFile(taskDir)
		// A missing, non-file or zero-length PCM ends the export as failed with an empty path.
		if (pcmFile == null || !pcmFile.isFile || pcmFile.length() <= 0) {
			Logger3.log("FreeRecordExportUtil 无有效 PCM taskId=$taskId")
			return ExportResult(false, "")
		}
		val priority2 = "[free-export-pcm-fallback]"
		Logger3.log("AudioTransferTiming $priority2 start")
		val time2 = SystemClock.elapsedRealtime()
		// Encoding runs on the IO dispatcher; a false result returns failure and no record is
		// inserted.
		val result = withContext(Dispatchers.IO) {
			AudioEngine.wechatRecordPcm2Mp3(pcmFile.absolutePath, outputPath)
		}
		val message = "ok=$result"
		val elapsed2 = SystemClock.elapsedRealtime() - time2
		Logger3.log("AudioTransferTiming $priority2 ${elapsed2}ms${message.takeIf { it.isNotEmpty() }?.let { " $it" } ?: ""}")
		if (!result) {
			return ExportResult(false, "")
		}
		insertTransferRecord(outputPath)
		return ExportResult(true, outputPath)
	} //end function exportFreeRecord

	suspend fun insertTransferRecord(path: String) {
		val priority = "[free-export-db-insert]"
		Logger3.log("AudioTransferTiming $priority start")
		val time = SystemClock.elapsedRealtime()
		withContext(Dispatchers.IO) {
			// The record insert also runs on IO; its elapsed log carries no detail suffix because
			// detail is empty.
			DownloadScope().recordExport(File(path))
		}
		val detail = ""
		val elapsed = SystemClock.elapsedRealtime() - time
		Logger3.log("AudioTransferTiming $priority ${elapsed}ms${detail.takeIf { it.isNotEmpty() }?.let { " $it" } ?: ""}")
	} //end function insertTransferRecord
}//end object RecordExporter
