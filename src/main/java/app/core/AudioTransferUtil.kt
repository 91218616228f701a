/*
 * Turns the recorded pieces in a task's directory into one MP3 in the app's output directory, then
 * deletes that directory and reports the outcome on the main thread. The companion transfer picks
 * a source: the newest full PCM file when caching is off, or the MP3 segments backed by PCM
 * segments when it is on. muxWithFallback, encodeSegments, joinParts, muxWithFfmpeg and encodeMp3
 * pass segment lists down until one MP3 is written. Each branch that writes the file calls
 * recordTransfer, which queues the database insert and sets outputPath. encodeSegments, joinParts,
 * muxWithFallback and muxWithFfmpeg return false once Coroutines.isActive reports the collector
 * inactive.
 */
package app.core

import app.core.Zj
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * taskId names the task whose segments are listed and whose directory is deleted; cacheEnabled
 * chooses between the segment-based path and the single full-PCM path in the companion transfer.
 */
class AudioTransferUtil(
    val taskId: String,
    val cacheEnabled: Boolean,
) {

    /**
     * Stays empty until recordTransfer runs after a successful write, then holds the path of the
     * MP3 that was produced.
     */
    var outputPath: String = ""

    /** Runs once the transfer has finished (a CancelSignal such as the float controller's completion task). */
    @JvmField
    var job: Any? = null

    /** A recording transfer: its task id, the cleanup of its segment directory and the transfer itself (see asTask). */
    interface TransferTask {
        val taskId: String

        fun cleanupTaskDir()

        suspend fun transfer(scope: kotlinx.coroutines.CoroutineScope)
    }

    /** This transfer as a TransferTask. */
    fun asTask(): TransferTask = object : TransferTask {
        override val taskId: String get() = this@AudioTransferUtil.taskId
        override fun cleanupTaskDir() = this@AudioTransferUtil.cleanupTaskDir()
        override suspend fun transfer(scope: kotlinx.coroutines.CoroutineScope) = this@AudioTransferUtil.transfer(scope)
    }

    /** Merges and encodes this task's recording (see the companion transfer), then runs job. */
    suspend fun transfer(scope: kotlinx.coroutines.CoroutineScope) {
        // The finally runs job on the main thread even when the transfer returns early, fails or
        // throws; a job that is not a CancelSignal is ignored.
        try {
            // A fresh Zj is created per call, so every cancellation check in the helpers reads
            // this one collector.
            transfer(this, Zj())
        } finally {
            (job as? CancelSignal)?.let { done -> withContext(Dispatchers.Main) { done.run() } }
        }
    }

    companion object {
        private const val logTag = "AudioTransferUtil"

        /**
         * 合并任务目录中的录音为 MP3，结束后清理任务目录并在主线程回调结果
         *
         * 缓存开启：优先使用分段级 MP3，不可用时回退 PCM 分段编码
         * 缓存关闭：对任务目录中的全量 PCM 编码为 MP3（不做几何双声裁切，依赖增量分段）
         */
        suspend fun transfer(util: AudioTransferUtil, collector: Zj) {
            val taskId = util.taskId
            val totalStartTime = AppLog.durationStart("transfer-total")
            // Together these pick the final message: success gives the success message, no usable
            // input gives the no-data message, and input that was found but not turned into an MP3
            // gives the third message.
            var success = false
            var phase1Done = false
            try {
                val taskDir = TaskFiles.taskDirectory(taskId)
                // Returning here still runs the finally block, so cleanup and the no-data message
                // also happen for a missing directory.
                if (!taskDir.isDirectory) {
                    Logger3.i("$logTag 任务目录不存在，跳过 taskId=$taskId")
                    return
                }

                // The name comes from the directory's last-modified time, and uniqueName keeps it
                // from clashing with a file already in the output directory.
                val dtFormat = TimeFormat.format(taskDir.lastModified(), "MM月dd日HH时mm分")
                val outputName = AudioFileUtils.uniqueName(AppDirs.output, dtFormat + ".mp3")
                val outputFile = AppDirs.output + outputName

                if (!util.cacheEnabled) {
                    // 缓存关闭：对全量 PCM 编码
                    val pcmSegments = TaskFiles
                        .latestPcmFile(taskDir)
                        ?.let { listOf(it) }
                        ?: emptyList()
                    // latestPcmFile yields at most one file, so encodeSegments takes its
                    // single-file branch and hands it straight to encodeMp3.
                    if (pcmSegments.isNotEmpty()) {
                        // Set before encoding so that a failed encode is reported with the
                        // transcoding message rather than as missing data.
                        phase1Done = true
                        success = util.encodeSegments(pcmSegments, outputFile, collector, applyCleanShutdown = false)
                    } else {
                        Logger3.i("$logTag 任务目录无 PCM，跳过 taskId=$taskId")
                    }
                } else {
                    // 缓存开启：优先使用分段级 MP3（增量缓存），无效时回退 PCM
                    val mp3Segments = TaskFiles.listMp3Segments(taskId) as List<File>
                    val pcmFallback = TaskFiles.listPcmSegments(taskId) as List<File>

                    // MP3 segments take priority; PCM segments are used directly only when no MP3
                    // segment exists. With both lists empty, success and phase1Done stay false.
                    if (mp3Segments.isNotEmpty()) {
                        phase1Done = true
                        Logger3.i("$logTag 使用增量 MP3 分段 count=${mp3Segments.size} pcmFallback=${pcmFallback.size}")
                        success = util.muxWithFallback(mp3Segments, pcmFallback, outputFile, collector)
                    } else if (pcmFallback.isNotEmpty()) {
                        phase1Done = true
                        Logger3.i("$logTag 增量 MP3 不可用，回退 PCM 分段 count=${pcmFallback.size}")
                        success = util.encodeSegments(pcmFallback, outputFile, collector, applyCleanShutdown = true)
                    }
                }
            } finally {
                // The directory is deleted whether or not the merge worked, so its segments are
                // gone after this call.
                util.cleanupTaskDir()

                withContext(Dispatchers.Main) {
                    if (success) {
                        AppLog.i("处理成功", "audio-tool", 1, null, null)
                    } else if (!phase1Done) {
                        AppLog.i("无有效录音数据", "audio-tool", 0, null, null)
                    } else {
                        AppLog.i("正在进行录音片段转码", "audio-tool", 0, null, null)
                    }
                }
                AppLog.durationEnd(totalStartTime, "transfer-total", "success=$success")
            }
        }
    }

    /**
     * 清理本次任务的录音分段缓存目录
     */
    fun cleanupTaskDir() {
        val taskDir = File(PathUtils.join(AppDirs.root, taskId))
        AudioFileUtils.deleteRecursively(taskDir, true)
        Logger3.i("$logTag cleanupTaskDir taskId=$taskId")
    }

    /**
     * 按输入分段直接编码输出 MP3
     *
     * @param applyCleanShutdown 是否为增量 PCM 分段；为 false（全量 PCM）时不做几何双声裁切，仅记录日志
     */
    suspend fun encodeSegments(
        segments: List<File>,
        outputFile: String,
        collector: Zj,
        applyCleanShutdown: Boolean,
    ): Boolean {
        // An empty list or an inactive collector gives false. One segment is encoded directly and
        // several go through joinParts. applyCleanShutdown only decides whether a log line is
        // written, here and in joinParts.
        if (!Coroutines.isActive(collector) || segments.isEmpty()) return false
        if (segments.size == 1) {
            val pcm = segments[0].absolutePath
            if (!Coroutines.isActive(collector)) return false
            if (!applyCleanShutdown) {
                Logger3.i("$logTag 全量 PCM 不再做几何双声裁切，依赖增量分段 path=$pcm")
            }
            return encodeMp3(pcm, outputFile)
        }
        return joinParts(segments, outputFile, collector, applyCleanShutdown)
    }

    /**
     * 将多个 PCM 分段拼接到临时文件后一次编码为 MP3
     */
    suspend fun joinParts(
        segments: List<File>,
        outputFile: String,
        collector: Zj,
        applyCleanShutdown: Boolean,
    ): Boolean {
        val phaseStartTime = AppLog.durationStart("transfer-join")
        val pcmJoined = TempFiles.create(".pcm")
        if (!Coroutines.isActive(collector)) return false
        for (segmentFile in segments) {
            val segmentPath = segmentFile.absolutePath
            if (!applyCleanShutdown) {
                Logger3.i("$logTag 全量 PCM 不再做几何双声裁切，依赖增量分段 path=$segmentPath")
            }
            // Segments are appended in list order to a file opened in append mode, so the result
            // is their raw byte concatenation: segments of 4,000 and 6,000 bytes give 10,000
            // bytes.
            File(segmentPath).inputStream().use { input -> java.io.FileOutputStream(pcmJoined, true).use { input.copyTo(it) } }
        }
        val phaseResult = "parts=${segments.size}"
        AppLog.durationEnd(phaseStartTime, "transfer-join", phaseResult)
        val success = encodeMp3(pcmJoined, outputFile)
        // The temporary PCM is deleted after encoding, whatever the result.
        AudioFileUtils.deleteFile(pcmJoined)
        return success
    }

    /**
     * MP3 分段合并：单段直接复制，多段优先 PCM 一次编码（见 [joinParts]），避免 MP3 字节直拼时长/播放异常；
     * PCM 分段数与 MP3 不一致或 PCM 编码失败时走 FFmpeg concat；MP3 分段不完整时回退 PCM 编码
     */
    suspend fun muxWithFallback(
        mp3Segments: List<File>,
        pcmSegments: List<File>,
        outputFile: String,
        collector: Zj,
    ): Boolean {
        if (!Coroutines.isActive(collector)) return false
        // Worked cases: mp3=3 with pcm=2 re-encodes the two PCM segments. mp3=3 with pcm=0 passes
        // this check because the PCM list is empty, and ends in muxWithFfmpeg. mp3=0 with no PCM
        // returns false.
        if (mp3Segments.isEmpty() || (pcmSegments.isNotEmpty() && mp3Segments.size != pcmSegments.size)) {
            val pcmFallback = pcmSegments
            if (pcmFallback.isNotEmpty()) {
                Logger3.i(
                    "$logTag MP3 分段不完整 mp3=${mp3Segments.size} pcm=${pcmFallback.size}，回退 PCM 编码"
                )
                return encodeSegments(pcmFallback, outputFile, collector, applyCleanShutdown = true)
            }
            return false
        }
        // A single MP3 is copied byte for byte without re-encoding. A failed copy is logged and
        // returns false, and recordTransfer runs only after a successful copy.
        if (mp3Segments.size == 1) {
            val phaseStartTime = AppLog.durationStart("transfer-mux")
            val singlePath = mp3Segments[0].absolutePath
            var success = true
            try {
                FileIo.copy(File(singlePath), File(outputFile))
            } catch (e: Exception) {
                PathUtils.logError("$logTag 复制 MP3 失败 src=", singlePath, " err=", e.message)
                success = false
            }
            val phaseResult = "single=$success"
            AppLog.durationEnd(phaseStartTime, "transfer-mux", phaseResult)
            if (success) {
                recordTransfer(outputFile)
            }
            return success
        }

        // 多段时优先 PCM 一次编码，避免 MP3 字节直拼导致时长/播放异常
        if (pcmSegments.size == mp3Segments.size) {
            Logger3.i("$logTag 多段合并走 PCM 一次编码 count=${pcmSegments.size} （避免 MP3 字节直拼时长/播放错误）")
            if (encodeSegments(pcmSegments, outputFile, collector, applyCleanShutdown = true)) {
                return true
            }
            PathUtils.logWithCount("$logTag PCM 一次编码失败，回退 FFmpeg MP3 concat count=", mp3Segments.size)
        }

        // Reached when the PCM list is empty or its encode failed.
        return muxWithFfmpeg(mp3Segments, outputFile, collector)
    }

    /**
     * 记录输出文件，并在应用作用域中异步写入数据库
     */
    fun recordTransfer(outputFile: String) {
        val phaseStartTime = AppLog.durationStart("transfer-db-insert")
        val outputRef = File(outputFile)
        val repository = Repositories.recordings()
        val insertBlock = DownloadJob(repository, outputRef)
        // error throws an IllegalStateException when no app scope exists, before outputPath is
        // set.
        val appScope = AppScopes.scope
            ?: error("AppCoroutineScope 未初始化，请在 Application.onCreate 中调用 init()")
        // The insert is launched without waiting, so this returns before the row is written, and
        // the measured duration covers only the launch.
        appScope.launch(block = insertBlock)
        AppLog.durationEnd(phaseStartTime, "transfer-db-insert", "")
        outputPath = outputFile
    }

    /**
     * 通过 FFmpeg 拼接多个 MP3 分段
     */
    suspend fun muxWithFfmpeg(
        mp3Segments: List<File>,
        outputFile: String,
        collector: Zj,
    ): Boolean {
        if (!Coroutines.isActive(collector)) return false
        val inputPaths = mp3Segments.map { it.absolutePath }
        val phaseStartTime = AppLog.durationStart("transfer-mux-ffmpeg")
        // The concatenated output is fixed at 24000 Hz mono.
        val targetFormat = TargetFormat(sampleRate = 24000, channels = 1)
        // Probed durations are summed in microseconds: segments of 1.5 s and 2.0 s give 3,500,000.
        // A segment that cannot be probed adds 0, and the total is at least 1.
        val estimatedDurationUs = inputPaths
            .sumOf { ((AudioProbe.probe(it)?.durationSec ?: 0.0) * 1000000).toLong() }
            .coerceAtLeast(1L)
        // The bit rate comes from the first segment only and is used for the whole concat.
        val recordingBitRate = BitRateReader.read(inputPaths.first())
        val success = withContext(
            Dispatchers.IO,
            FfmpegConcatBlock(collector, inputPaths, outputFile, targetFormat, recordingBitRate, estimatedDurationUs),
        )
        val phaseResult = "parts=${inputPaths.size} ok=$success"
        AppLog.durationEnd(phaseStartTime, "transfer-mux-ffmpeg", phaseResult)
        if (success) {
            recordTransfer(outputFile)
        }
        return success
    }

    /**
     * Encodes one PCM file on Dispatchers.IO and calls recordTransfer on success. It does not
     * check the collector itself; the callers do that before reaching it.
     */
    suspend fun encodeMp3(pcmFile: String, outputFile: String): Boolean {
        val phaseStartTime = AppLog.durationStart("transfer-mp3-encode")
        val job = Mp3EncoderJob(1, pcmFile, outputFile)
        val success = withContext(Dispatchers.IO, Mp3EncodeBlock(job))
        val phaseResult = "ok=$success"
        AppLog.durationEnd(phaseStartTime, "transfer-mp3-encode", phaseResult)
        if (success) {
            recordTransfer(outputFile)
        }
        return success
    }

}
