/*
 * Edits audio files on disk through mobile-ffmpeg: cutting, format conversion, concatenation,
 * mixing in a background track, reading stream details and tags, and rewriting cover art, tags,
 * speed and volume. Each edit goes through executeFormatted. It turns a %s template plus values
 * into an argument array, runs FFmpeg.execute and reports success as a Boolean. Helpers that edit
 * a file in place write to a cache path first and copy the result over the source only when the
 * command succeeded. Background mixing chains getMp3Audio, getInfoSameAudio and
 * getBgDurationFitAudio, and their failures come back as an empty path or false.
 */
package com.ab.main.ui.utils.ffmpeg

import android.os.Debug
import android.text.TextUtils
import com.ab.chatshare.ui.utils.d
import com.ab.main.base.utils.DateUtil
import com.ab.main.base.utils.log
import com.ab.main.base.vo.AudioInfoVo
import com.ab.main.base.vo.SongInfoVo
import com.ab.main.base.vo.SongTagsInfoVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.utils.CacheFileUtil
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg
import com.arthenica.mobileffmpeg.FFprobe
import com.arthenica.mobileffmpeg.Level
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.io.File
import kotlin.system.exitProcess

/**
 * Holds no fields; all state is the files on disk and mobile-ffmpeg's global Config.
 */
object FFmpegUtil {

    fun initFFmpegConfig() {
        // Silences ffmpeg's own log output for the whole process, so it takes effect for every
        // later command once called.
        Config.setLogLevel(Level.AV_LOG_QUIET)
    }

    suspend fun cutAudio(sourcePath: String, targetPath: String, startTime: Long, duration: Long): Boolean {
        // Tries to repair the source first; its outcome is ignored, and the cut runs either way.
        getEnableAudio(sourcePath)
        return executeFormatted(
                d.fm("1", sourcePath),
                sourcePath,
                DateUtil.formatDurationTime(startTime),
                DateUtil.formatDurationTime(duration),
                targetPath
        )
    }

    /**
     * Makes the background as long as the main track. Equal length returns the background
     * unchanged, longer is cut from zero, and shorter is passed as both inputs to concatAudio,
     * with the result fed back into this method until a pass is equal or longer or a step fails.
     * The durations are compared as exact doubles.
     */
    private suspend fun getBgDurationFitAudio(mainPath: String, addPath: String): String {
        val mainInfo = FFprobe.getMediaInformation(mainPath)
        val addInfo = FFprobe.getMediaInformation(addPath)
        if (null == mainInfo || null == addInfo) {
            return ""
        }
        return try {
            // 主音频时长,单位 S
            val mainDuration = mainInfo.duration.toDouble()
            // 背景音频时长,单位 S
            val addDuration = addInfo.duration.toDouble()

            val targetBgPath = CacheFileUtil.getEnableCachePath(addPath)
            // 背景音频长度 == 主音频长度 返回
            if (addDuration == mainDuration) {
                return addPath
            }
            // 背景音频长度大于主音频长度,裁剪
            if (addDuration > mainDuration) {
                // The main duration is in seconds and is turned into milliseconds, so 12.5 s
                // becomes a cut of 12500 starting at 0.
                val cutBgResult = cutAudio(addPath, targetBgPath, 0, (mainDuration * 1000).toLong())
                if (cutBgResult) {
                    return targetBgPath
                }
                return ""
            }
            // 背景音频时长小于主时长 合并背景音频
            val concatResult = concatAudio(addPath, addPath, targetBgPath, true)
            if (!concatResult) {
                log("背景音频时长不足,合并时失败!!!")
                return ""
            }
            // The recursion keeps mainPath fixed and only replaces the background, so each pass
            // probes the newly written cache file.
            return getBgDurationFitAudio(mainPath, targetBgPath)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns addPath when its first stream's sample rate and bitrate equal the main file's.
     * Otherwise it re-encodes addPath to the main file's values in a cache file. Any exception,
     * such as a probe result with no streams, yields an empty string.
     */
    private suspend fun getInfoSameAudio(mainPath: String, addPath: String): String {
        return try {
            val mainInfo = FFprobe.getMediaInformation(mainPath)
            val addInfo = FFprobe.getMediaInformation(addPath)
            if (mainInfo == null && addInfo == null) {
                return ""
            }
            log("mainInfo==>>" + Gson().toJson(mainInfo))
            log("addInfo==>>" + Gson().toJson(addInfo))

            // 码率,采样相同直接返回
            if (mainInfo.streams[0].sampleRate == addInfo.streams[0].sampleRate && mainInfo.streams[0].bitrate == addInfo.streams[0].bitrate) {
                return addPath
            }

            val tempPath = CacheFileUtil.getEnableCachePath(mainPath)
            val changeResult = executeFormatted(
                    d.fm("2", mainPath),
                    addPath,
                    mainInfo.streams[0].sampleRate,
                    (mainInfo.streams[0].bitrate.toInt() / 1000).toString(),
                    tempPath
            )
            return if (changeResult) {
                tempPath
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }


    /**
     * The extension check is case-sensitive, so a ".MP3" file is still converted. An empty string
     * means the conversion failed.
     */
    suspend fun getMp3Audio(path: String): String {
        if (path.endsWith(".mp3")) {
            return path
        }
        val mp3Path = CacheFileUtil.getEnableCachePath(".mp3")
        val result = transformAudio(path, mp3Path)
        if (!result) {
            return ""
        }
        return mp3Path
    }

    /**
     * Prepares the background in this order: fit its length to the main track, then match its
     * format. It then mixes it with the main file at bgVolume, using the main file's sample rate
     * in both places the command needs it. It returns false at the first step that fails.
     */
    suspend fun addAudioBgMusic(mainPath: String, bgPath: String, targetPath: String, bgVolume: Float): Boolean {
        getEnableAudio(mainPath)
        getEnableAudio(bgPath)

        val bgFitMainDurationPath = getBgDurationFitAudio(mainPath, bgPath)
        if (bgFitMainDurationPath.isBlank()) {
            return false
        }
        val bgFitInfoPath = getInfoSameAudio(mainPath, bgFitMainDurationPath)
        if (bgFitInfoPath.isBlank()) {
            return false
        }

        val mainInfo = FFprobe.getMediaInformation(mainPath)

        if (null == mainInfo) {
            log("==>>获取主音频信息失败")
            return false
        }

        return executeFormatted(
                d.fm("3", ""),
                bgFitInfoPath, mainPath,
                mainInfo.getStreams()[0].getSampleRate(),
                bgVolume.toString(),
                mainInfo.getStreams()[0].getSampleRate(),
                targetPath
        )
    }

    private suspend fun transformAudio(sourcePath: String, targetPath: String): Boolean {
        return executeFormatted(
                d.fm("4", sourcePath),
                sourcePath,
                targetPath
        )
    }

    /**
     * Sets the sample rate (-ar), channel count (-ac) and bitrate (-ab) in one re-encode. All
     * three values are passed as strings straight into the arguments.
     */
    suspend fun changeAudioBitRate(sourcePath: String, targetPath: String, newSampleRate: String, newChannelCount: String, newBitRate: String): Boolean {
        return executeFormatted(
                "-i %s -ar %s -ac %s -ab %s %s",
                sourcePath,
                newSampleRate,
                newChannelCount,
                newBitRate,
                targetPath
        )
    }

    /**
     * Runs the same command as transformAudio2Mp3.
     */
    suspend fun changeAudioBitRate(sourcePath: String, targetPath: String, newBitRate: String): Boolean {
        return executeFormatted(
                d.fm("12", sourcePath),
                sourcePath,
                targetPath
        )
    }

    suspend fun transformAudio2Mp3(sourcePath: String, targetPath: String): Boolean {
        return executeFormatted(
                d.fm("12", sourcePath),
                sourcePath,
                targetPath
        )
    }

    suspend fun wechatAmr2Pcm(sourcePath: String, targetPath: String): Boolean {
        // Writes raw 16-bit little-endian PCM at 24000 Hz with no header. Anything reading the
        // output must already know that rate and format. -y lets it overwrite an existing target.
        return executeFormatted(
                "-y -i %s -acodec pcm_s16le -f s16le -ar 24000 %s",
                sourcePath,
                targetPath
        )
    }


    suspend fun pcm2Mp3(sourcePath: String, targetPath: String): Boolean {
        return pcm2Mp3ByFFmpeg(sourcePath, targetPath)
    }

    private suspend fun pcm2Mp3ByFFmpeg(sourcePath: String, targetPath: String): Boolean {
        return executeFormatted(
                d.fm("13", sourcePath),
                sourcePath,
                targetPath
        )
    }


    suspend fun extractAudioFromVideo(sourcePath: String, targetPath: String): Boolean {
        return executeFormatted(
                d.fm("5", sourcePath),
                sourcePath,
                targetPath
        )
    }

    /**
     * Unlike addAudioBgMusic, this matches the format first and the duration second. It returns
     * the prepared background path, or an empty string if any step fails.
     */
    suspend fun makeBgAudio(mainPath: String, bgPath: String): String {
        val bgMp3Path = getMp3Audio(bgPath)
        if (bgMp3Path.isBlank()) {
            return ""
        }
        val newBgInfoPath = getInfoSameAudio(mainPath, bgMp3Path)
        if (newBgInfoPath.isBlank()) {
            return ""
        }
        val durationFitPath = getBgDurationFitAudio(mainPath, newBgInfoPath)
        if (durationFitPath.isBlank()) {
            return ""
        }
        return durationFitPath
    }

    /**
     * Converts addPath to mp3 and matches it to mainPath's sample rate and bitrate, so that it can
     * later be concatenated with the main file.
     */
    suspend fun concatAudioPreOper(mainPath: String, addPath: String): String {
        val mp3Path = getMp3Audio(addPath)
        if (mp3Path.isBlank()) {
            return ""
        }
        val infoPath = getInfoSameAudio(mainPath, mp3Path)
        if (infoPath.isBlank()) {
            return ""
        }
        return infoPath
    }

    /**
     * Both inputs are converted to mp3, and the added one is matched to the main one's format
     * before joining. When isForward is true, the converted added file comes first and the main
     * mp3 second. When false, the order is reversed.
     */
    suspend fun concatAudio(mainPath: String, addPath: String, targetPath: String, isForward: Boolean): Boolean {
        val mainMp3 = getMp3Audio(mainPath)
        if (mainMp3.isBlank()) {
            log("==>>mainPath转mp3失败")
            return false
        }

        val addMp3 = getMp3Audio(addPath)

        if (addMp3.isBlank()) {
            log("==>>addPath转mp3失败")
            return false
        }
        val infoPath = getInfoSameAudio(mainMp3, addMp3)
        if (infoPath.isBlank()) {
            log("==>>addPath比特率转换失败")
            return false
        }
        val sourcePath1 = if (isForward) infoPath else mainMp3
        val sourcePath2 = if (!isForward) infoPath else mainMp3
        return executeFormatted(
                d.fm("7", mainPath),
                sourcePath1, sourcePath2,
                targetPath
        )
    }

    /**
     * Maps ffprobe's format properties onto SongInfoVo through Gson and returns null when probing
     * fails.
     */
    suspend fun getAudioInfo(sourcePath: String): SongInfoVo? {
        val info = FFprobe.getMediaInformation(sourcePath)
        if (null == info) {
            return null
        }
        log("当前信息==>>" + Gson().toJson(info))
        log("信息==>" + info.mediaProperties.toString())
        val tempVo = Gson().fromJson(info.mediaProperties.toString(), SongInfoVo::class.java)
        if (null == tempVo.tags) {
            // Guarantees callers a non-null tags object even when the file carries no tags.
            tempVo.tags = SongTagsInfoVo()
        }
        return tempVo
    }

    /**
     * Reads only the first stream. Gson serializes the stream objects, and the fields are then
     * read from the jsonObject.nameValuePairs nesting of that output. It returns null when probing
     * fails, no streams exist or that nesting is absent.
     */
    suspend fun getAudioDetailInfo(sourcePath: String): AudioInfoVo? {
        val info = FFprobe.getMediaInformation(sourcePath)
        if (null != info) {
            val value = Gson().toJson(info.streams)
            val jsonArray = Gson().fromJson(value, JsonArray::class.java)
            log("==>>最终的jsonArray=>" + Gson().toJson(info.streams))
            if (!jsonArray.isEmpty) {
                val targetJsonObject = jsonArray[0].asJsonObject
                val nameValuePairs = targetJsonObject?.getAsJsonObject("jsonObject")?.getAsJsonObject("nameValuePairs")
                if (null != nameValuePairs) {
                    val nameValue = Gson().toJson(nameValuePairs as JsonElement)
                    val tempVo = Gson().fromJson(nameValue, AudioInfoVo::class.java)
                    // 针对部分音频 比特率为0 需要自行算出
                    if ((TextUtils.isEmpty(tempVo.bit_rate) || "0" == tempVo.bit_rate)
                            && (!TextUtils.isEmpty(tempVo.bits_per_raw_sample) && "0" != tempVo.bits_per_raw_sample)
                            && (!TextUtils.isEmpty(tempVo.sample_rate) && tempVo.channels != 0)
                    ) {
                        // Fills in a missing or zero bitrate as sample rate times bits per sample
                        // times channels, for example 44100 × 16 × 2 = 1411200.
                        val bitRate = tempVo.sample_rate.toDouble() * tempVo.bits_per_raw_sample.toDouble() * tempVo.channels
                        tempVo.bit_rate = bitRate.toLong().toString()
                    }
                    // 采样位数缺失时由比特率反推
                    if ((TextUtils.isEmpty(tempVo.bits_per_raw_sample) || "0" == tempVo.bits_per_raw_sample)
                            && (!TextUtils.isEmpty(tempVo.bit_rate) && "0" != tempVo.bit_rate)
                            && (!TextUtils.isEmpty(tempVo.sample_rate) && tempVo.channels != 0)
                    ) {
                        // Runs after the step above and is the reverse of it: 1411200 / (44100 ×
                        // 2) gives 16 bits per sample. toLong drops any fraction.
                        val preBtValue = tempVo.bit_rate.toDouble() / (tempVo.sample_rate.toDouble() * tempVo.channels)
                        tempVo.bits_per_raw_sample = preBtValue.toLong().toString()
                    }
                    return tempVo
                }
            }
        }
        return null
    }

    suspend fun setAudioCover(audioPath: String, coverPath: String): Boolean {
        // ffmpeg reads the source while writing, so the output goes to a separate cache file. That
        // file is copied over audioPath only on success, so a failure leaves the original
        // untouched.
        val targetPath = CacheFileUtil.getEnableCachePath(audioPath)
        log("--->>被复制文件大小" + File(audioPath).length() + "----->图片大小=" + File(coverPath).length())
        val result = executeFormatted(
                d.fm("8", ""),
                audioPath,
                coverPath,
                targetPath
        )
        return if (result) {
            File(targetPath).copyTo(File(audioPath), true)
            true
        } else {
            false
        }
    }

    suspend fun getAudioWaveImage(audioPath: String): String {
        // Returns the path of the generated PNG, or an empty string when the command fails.
        val targetPath = CacheFileUtil.getEnableCachePath(".png")
        val result = executeFormatted(
                d.fm("9", audioPath),
                audioPath,
                targetPath
        )
        return if (result) {
            targetPath
        } else {
            ""
        }
    }

    /**
     * The title, artist and album are placed into the arguments as whole values, so spaces in them
     * do not split arguments.
     */
    suspend fun setAudioTagsInfo(audioPath: String, title: String, artistName: String, albumName: String): Boolean {
        val tempPath = CacheFileUtil.getEnableCachePath(audioPath)
        val result = executeFormatted(
                d.fm("10", ""),
                audioPath,
                title,
                artistName,
                albumName,
                tempPath
        )
        if (result) {
            File(tempPath).copyTo(File(audioPath), true)
            return true
        }
        return false
    }

    /**
     * Returns the path of the extracted PNG, or an empty string if extraction fails.
     */
    suspend fun getAudioCover(audioPath: String): String {
        val targetPath = CacheFileUtil.getEnableCachePath(".png")
        val result = executeFormatted(
                d.fm("11", ""),
                audioPath,
                targetPath
        )
        if (result) {
            return targetPath
        }
        return ""
    }

    suspend fun setAudioSpeed(audioPath: String, speed: Float): Boolean {
        // The speed factor is passed as its Float text, for example 1.5f becomes "1.5".
        val tempPath = CacheFileUtil.getEnableCachePath(audioPath)
        val result = executeFormatted(
                d.fm("14", ""),
                audioPath,
                speed.toString(),
                tempPath
        )
        if (result) {
            File(tempPath).copyTo(File(audioPath), true)
            return true
        }
        return false
    }

    suspend fun setAudioVolume(audioPath: String, volume: Float): Boolean {
        // The volume factor is passed as its Float text, and audioPath is overwritten only on
        // success.
        val tempPath = CacheFileUtil.getEnableCachePath(audioPath)
        val result = executeFormatted(
                d.fm("15", ""),
                audioPath,
                volume.toString(),
                tempPath
        )
        if (result) {
            File(tempPath).copyTo(File(audioPath), true)
            return true
        }

        return false
    }

    suspend fun audioVolumeLoudnorm(audioPath: String): Boolean {
        // Overwrites audioPath only after the command succeeds, the same pattern as the other
        // in-place edits.
        val tempPath = CacheFileUtil.getEnableCachePath(audioPath)
        val result = executeFormatted(
                d.fm("16", ""),
                audioPath,
                tempPath
        )
        if (result) {
            File(tempPath).copyTo(File(audioPath), true)
            return true
        }

        return false
    }


    /**
     * Does nothing if ffprobe can read the file. Otherwise it rewrites the file with the command
     * setAudioSpeed uses, at factor "1.0", and copies the result over the source. Failures are
     * logged and swallowed.
     */
    private suspend fun getEnableAudio(sourcePath: String) {
        try {
            if (FFprobe.getMediaInformation(sourcePath) != null) {
                return
            }
            // ffmpeg复制一个音频,保证一定是有效音频
            log("==>>判断音频异常,进行处理")
            val targetPath = CacheFileUtil.getEnableCachePath(sourcePath)
            val result = executeFormatted(
                    d.fm("14", ""),
                    sourcePath,
                    "1.0",
                    targetPath
            )
            if (result) {
                File(targetPath).copyTo(File(sourcePath), true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Formats the template with placeholder markers instead of the real values, splits the result
     * into arguments and then swaps each marker for its value, so paths or titles with spaces stay
     * single arguments. For example, "-i %s %s" with "/a b.mp3" and "/o.mp3" gives ["-i", "/a
     * b.mp3", "/o.mp3"]. Every specifier must be %s because the markers are strings, and a null
     * value becomes "null".
     */
    private fun buildArguments(template: String, vararg values: Any?): Array<String> {
        val markers = Array<Any?>(values.size) { "\u0001$it\u0001" }
        val markerPattern = Regex("\u0001(\\d+)\u0001")
        return FFmpeg.parseArguments(String.format(template, *markers))
                .map { token -> markerPattern.replace(token) { values[it.groupValues[1].toInt()].toString() } }
                .toTypedArray()
    }

    private suspend fun executeFormatted(template: String, vararg values: Any?): Boolean {
        // The plainly formatted string is used only in the log messages. Both formats run before
        // executeCmd, so a template error throws here, outside executeCmd's catch.
        return executeCmd(buildArguments(template, *values), String.format(template, *values))
    }

    private suspend fun executeCmd(cmd: String): Boolean {
        // Splits the raw string with FFmpeg.parseArguments, so unlike executeFormatted, a value
        // containing spaces becomes several arguments.
        return executeCmd(FFmpeg.parseArguments(cmd), cmd)
    }

    private suspend fun executeCmd(arguments: Array<String>, cmd: String): Boolean {
        if (Debug.isDebuggerConnected()) {
            // Ends the whole process before any command runs if a debugger is attached.
            exitProcess(CommonContent.State.State0)
        }
        try {
            // Sets mobile-ffmpeg's global statistics callback again on every call, replacing the
            // previous one.
            Config.enableStatisticsCallback { statistics ->
                if (null != statistics) {
                    log("ffmpeg进度=>" + Gson().toJson(statistics))
                }
            }
            // FFmpeg.execute blocks until ffmpeg finishes and returns its return code.
            val ffmpegSession = FFmpeg.execute(arguments)

            return when (ffmpegSession) {
                0 -> {
                    log("ffmpeg命令成功完成,命令=>$cmd")
                    true
                }
                // 255 is mobile-ffmpeg's return code for a cancelled run. It is logged separately
                // but still returns false, like any other non-zero code.
                255 -> {
                    log("ffmpeg命令执行取消,命令=>$cmd")
                    false
                }
                else -> {
                    log("ffmpeg命令执行失败,命令=>$cmd")
                    false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            log("ffmpeg命令执行异常")
            return false
        }
    }

}
