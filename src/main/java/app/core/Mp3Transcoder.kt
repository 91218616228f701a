/*
 * Converts audio to MP3 in one of three ways, and also holds a set of unrelated callback
 * implementations on one class whose behaviour is selected by kind. The companion's transcodeToMp3
 * tries the FFmpeg libmp3lame encoder first. Without it, transcodeToMp3 uses LibAudioLameEncoder
 * through transcodeViaFifo, where a decoder writes PCM into a named pipe while a LameReader thread
 * encodes it. If that fails, it decodes to a temporary PCM file and encodes that with
 * AudioClipper. The FIFO probe result, the OpenCV load flag and the singleton live in the
 * companion, so every instance shares them. Other members pack width and height limits into a
 * Long, build byte sequences, open MediaCodec adapters, route download status messages to tasks
 * and gather export records.
 */
package app.core

import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.SystemClock
import android.os.Trace
import android.util.Base64
import android.util.Log
import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration as CodecConfiguration
import app.core.FfmpegTranscoder as AudioTranscoder
import app.core.InputFormat as AudioFilter
import app.core.MigrateFolderDto as FolderItem
import app.core.PreflightOk as Success
import app.core.Priority as EventPriority
import com.ab.main.base.database.dao.ExportFolderDao
import com.ab.main.base.database.dao.ExportRecordDao
import com.ab.main.base.database.entity.ExportFolderEntity
import com.ab.main.base.database.entity.ExportRecordEntity
import com.ab.main.ui.utils.audio.LibAudioLameEncoder
import com.bumptech.glide.load.Options as DecodeOptions
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bytes.BytesResource
import okio.ByteString
import okio.ByteString as ByteSequence
import org.opencv.core.Core
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * MP3 转码流水线（FFmpeg 直出 / FIFO 管道 / PCM 落盘 + LAME），
 * 同时承载若干共享回调实现，具体行为由 kind 区分。
 */
class Mp3Transcoder(@JvmField val kind: Int) : CursorMapper, StreamOpener, ProgressListener, BitmapTracker,
    FrameCallback, ResultHandler, DigestUpdater, EngineFactory, BitmapProvider, BitmapAllocator, SourceFactory,
    ResourceTranscoder, EventReceiver, ResetListener, FailureListener, InstanceFactory, CodecAdapterFactory, ParseResult {

    /**
     * The owner argument is not used; this constructor only produces an instance whose kind is 9.
     */
    constructor(owner: OwnerContext) : this(9)

    companion object {

        // Filled at most once by ensureInstance with a kind-0 object; it stays null until that is
        // called.
        @JvmField
        var instance: Mp3Transcoder? = null

        /** mkfifo 是否可用（懒初始化）。 */
        @JvmField
        @Volatile
        var fifoSupported: Boolean? = null

        // Written only inside initOpenCv's lock and read there without it, so it is volatile to
        // make a finished load visible to the lock-free fast path.
        @JvmField
        @Volatile
        var openCvLoaded: Boolean = false

        // Prebuilt instances for fixed kinds; transcodeToMp3 asks KIND_FOUR whether mkfifo works,
        // but the cached answer is the companion field, so any instance returns the same result.
        @JvmField
        val KIND_TWO = Mp3Transcoder(2)

        @JvmField
        val KIND_THREE = Mp3Transcoder(3)

        @JvmField
        val KIND_FOUR = Mp3Transcoder(4)

        @JvmField
        val KIND_FIVE = Mp3Transcoder(5)

        @JvmField
        val KIND_SIX = Mp3Transcoder(6)

        @JvmField
        val KIND_SEVEN = Mp3Transcoder(7)

        @JvmField
        val KIND_EIGHT = Mp3Transcoder(8)

        /** 输出阶段耗时。 */
        @JvmStatic
        fun logTransferTiming(start: Long, label: String, extra: String) {
            // The elapsed time is elapsedRealtime minus the start returned by startTransferTiming:
            // a start of 1000 read at 1250 logs "AudioTransferTiming [label] 250ms". extra is
            // appended after a space only when it is non-empty.
            Logger3.info(
                "AudioTransferTiming [" + label + "] " + (SystemClock.elapsedRealtime() - start) + "ms" +
                    (if (extra.length == 0) "" else " $extra")
            )
        }

        /** 宽高都固定的约束。 */
        @JvmStatic
        fun fixedConstraints(width: Int, height: Int): Long {
            // Negative sizes are rejected before packing, because createConstraints shifts the
            // values into bit fields and a negative value would spill into the other fields.
            if (width < 0 || height < 0) {
                val message = TextHelper.joinWithNumbers(width, "width(", height, ") and height(", ") must be >= 0")
                throw IllegalArgumentException(message)
            }
            // Passing each size as both its minimum and its maximum pins the constraint to one
            // exact size, for example fixedConstraints(100, 200) becomes createConstraints(100,
            // 100, 200, 200).
            return createConstraints(width, width, height, height)
        }

        /** 记录阶段开始并返回起点时间戳。 */
        @JvmStatic
        fun startTransferTiming(label: String): Long {
            // Uses the same monotonic clock that logTransferTiming subtracts from, so wall-clock
            // changes cannot skew the measured stage time.
            Logger3.info("AudioTransferTiming [$label] start")
            return SystemClock.elapsedRealtime()
        }

        /**
         * FIFO 管道实现：用命名管道将 FFmpeg 解码输出直接喂给 LAME 编码，
         * 避免中间 PCM 文件落盘。
         *
         * 流程：
         * 1. 创建 FIFO（mkfifo）
         * 2. 后台线程：LAME 读取 FIFO → MP3 文件
         * 3. 当前线程：decode 把 PCM 写入 FIFO
         * 4. 等待 LAME 线程完成
         */
        @JvmStatic
        fun transcodeViaFifo(
            dstPath: String,
            channel: Int,
            usage: Int,
            banMusicDur: Int,
            startOffsetMs: Long,
            progressInt: Action2<*, *>?,
            signal: CancelSignal,
            decode: Action2<Any?, Any?>,
        ): Boolean {
            // Progress is reported as 1 before the pipe exists and as 100 only when both decoding
            // and encoding succeed; it is never sent when progressInt is null.
            val progress = if (progressInt != null) ActionCallback(IntCounter(), 2, progressInt) else null
            progress?.invoke(1)
            // createFifo deletes anything already at this path before calling mkfifo, so a fresh
            // temporary name is enough.
            val pipeKey = TempFiles.createPath(".pipe")

            // 创建 FIFO (mkfifo)
            if (!createFifo(pipeKey)) {
                ErrorLog.error("Mp3TranscodePipeline: mkfifo 失败 path=", pipeKey)
                return false
            }

            // 预计写入 FIFO 的 PCM 字节数（16 位采样）
            val rangeUs = if (startOffsetMs <= 0L) {
                // The byte estimate passed to LameReader is at least 1. A non-positive offset
                // gives 1; otherwise it is startOffsetMs / 1e6 * channel * usage * 2. For example
                // 3_000_000, 2 and 44100 give 3 * 2 * 44100 * 2 = 529200.
                1L
            } else {
                (startOffsetMs / 1e6 * channel * usage * 2).toLong().coerceAtLeast(1L)
            }

            // LAME 线程写入的编码结果
            val encodeOk = AtomicBoolean(false)
            // The reader thread receives the latch and the flag. This method only waits on the
            // latch and then reads the flag, so the flag's value is read after the reader signals.
            val latch = CountDownLatch(1)

            // 后台线程：LAME 编码
            val encodeThread = Thread(
                LameReader(
                    pipeKey,
                    encodeOk,
                    latch,
                    rangeUs,
                    dstPath,
                    channel,
                    usage,
                    banMusicDur,
                    progress,
                    signal,
                ),
                "Mp3TranscodePipeline-LameReader",
            )
            // The reader is started before decode runs because opening a FIFO for writing blocks
            // until some process opens it for reading; decoding first on this thread would stall.
            encodeThread.start()

            // decode gets the pipe path and must return a Boolean. Any exception counts as a
            // decode failure, but the method still waits for the reader instead of returning
            // early.
            val decodeOk = try {
                decode.invoke(pipeKey) as Boolean
            } catch (e: Exception) {
                ErrorLog.error("Mp3TranscodePipeline: FFmpeg 写 FIFO 异常 error=", e.message)
                false
            }
            Logger3.info("Mp3TranscodePipeline: FFmpeg 写 FIFO 完成 decodeOk=$decodeOk path=$pipeKey")

            // 等待 LAME 编码线程完成（最多 30 分钟）
            if (!latch.await(30L, TimeUnit.MINUTES)) {
                Logger3.info("Mp3TranscodePipeline: LAME 线程等待超时 path=$dstPath")
                encodeThread.interrupt()
                File(pipeKey).delete()
                return false
            }

            // The pipe is removed only after the reader has signalled, so the reader never loses
            // its input file while still reading.
            ErrorLog.delete(pipeKey)

            // Both sides must succeed; a decode failure with a successful encode still counts as
            // failure and the partial MP3 at dstPath is deleted.
            val success = decodeOk && encodeOk.get()
            if (success) {
                progress?.invoke(100)
                ErrorLog.error("Mp3TranscodePipeline: FIFO 管道 MP3 成功 path=", dstPath)
            } else {
                Logger3.info("Mp3TranscodePipeline: FIFO 管道失败 decode=$decodeOk encode=${encodeOk.get()}")
                File(dstPath).delete()
            }
            return success
        }

        /**
         * 源音频 → MP3。优先 FFmpeg libmp3lame 直出，否则用 LibAudioLame：
         * 先尝试 FIFO 管道，失败再回退 PCM 落盘 + LAME。
         */
        @JvmStatic
        fun transcodeToMp3(
            sourcePath: String,
            targetPath: String,
            channel: Int,
            usage: Int,
            banMusicDur: Int,
            startOffsetMs: Long,
            durationMs: Long? = null,
            originalDurationMs: Long? = null,
            leftVolume: Float? = null,
            rightVolume: Float? = null,
            fade: AudioFilter? = null,
            progressInt: ProgressListener? = null,
            isCancelled: CancelSignal = DefaultCancelSignal(0),
        ): Boolean {
            // tempPcm starts as the source path so that, when fade is given, the encoder reads the
            // source itself; the cleanup check after encoding then deletes only a file this method
            // created.
            var tempPcm = sourcePath
            var encodeOk = false
            // If cancellation is already signalled, nothing is written and false is returned.
            if (!(isCancelled.invoke() as Boolean)) {
                // Order of preference: the FFmpeg libmp3lame encoder writes the MP3 in one pass,
                // and LibAudioLameEncoder paths are used only when that encoder is unavailable.
                if (MmkvStore.store.isLibMp3LameAvailable()) {
                    Logger3.info("Mp3TranscodePipeline: libmp3lame 直出 path=$sourcePath")
                    encodeOk = AudioTranscoder.transcode(
                        FfmpegTranscodeSpec(
                            sourcePath,
                            targetPath,
                            channel,
                            usage,
                            banMusicDur,
                            AudioCodec.MP3_LAME,
                            durationMs,
                            originalDurationMs,
                            leftVolume,
                            rightVolume,
                            fade,
                        ),
                        startOffsetMs, progressInt, isCancelled,
                    )
                } else if (!LibAudioLameEncoder.INSTANCE.isReady()) {
                    // With neither encoder available the method returns false after logging, and
                    // no output file is created.
                    Logger3.info("Mp3TranscodePipeline: 无 FFmpeg libmp3lame 且 LibAudioLame 不可用 path=$sourcePath")
                } else {
                    // 优先 FIFO 管道
                    if (KIND_FOUR.isFifoSupported()) {
                        val fifoOk = transcodeViaFifo(
                            targetPath, channel, usage, banMusicDur, startOffsetMs, progressInt, isCancelled,
                            FifoPcmDecoder(
                                sourcePath,
                                channel,
                                usage,
                                banMusicDur,
                                durationMs,
                                originalDurationMs,
                                leftVolume,
                                rightVolume,
                                fade,
                                startOffsetMs,
                                isCancelled,
                            ),
                        )
                        // On FIFO failure transcodeViaFifo has already deleted any partial target
                        // (unless it timed out), and the fallback below writes targetPath again
                        // from scratch.
                        if (fifoOk) return true
                        Logger3.info("Mp3TranscodePipeline: FIFO 管道失败，回退 PCM 落盘 + LAME path=$sourcePath")
                    } else {
                        Logger3.info("Mp3TranscodePipeline: mkfifo 不可用，回退 PCM 落盘 + LAME path=$sourcePath")
                    }

                    // 回退：PCM 落盘 → LAME 读文件编码
                    progressInt?.invoke(1)

                    // 传入 fade 时直接使用源路径，否则先解码为临时 PCM 文件
                    if (fade == null) {
                        tempPcm = TempFiles.createPath(".pcm")
                        // The ProgressTracker bounds 5 and 60 give the decode its own slice of the
                        // listener's range, and the 65 reported next plus the 65–100 tracker leave
                        // the rest to the LAME encode. The fade is passed as null because this
                        // branch runs only when fade is null.
                        val decodeOk = AudioTranscoder.transcode(
                            FfmpegTranscodeSpec(
                                sourcePath,
                                tempPcm,
                                channel,
                                usage,
                                banMusicDur,
                                AudioCodec.PCM_S16LE,
                                durationMs,
                                originalDurationMs,
                                leftVolume,
                                rightVolume,
                                null,
                            ),
                            startOffsetMs,
                            if (progressInt != null) ProgressTracker(progressInt, 5, 60, 0) else null,
                            isCancelled,
                        )
                        // On decode failure the temporary PCM is removed and encodeOk, still false
                        // at this point, is returned.
                        if (!decodeOk) {
                            Logger3.info("Mp3TranscodePipeline: PCM 落盘解码失败 path=$sourcePath")
                            File(tempPcm).delete()
                            return encodeOk
                        }
                    }

                    progressInt?.invoke(65)

                    // ClipConfig.ADAPTIVE is passed along with the same channel, usage and
                    // banMusicDur values that were used for decoding, so the encoder reads the PCM
                    // with the layout it was written in.
                    encodeOk = AudioClipper.encodePcmToMp3(
                        tempPcm,
                        targetPath,
                        channel,
                        usage, ClipConfig.ADAPTIVE,
                        banMusicDur,
                        if (progressInt != null) ProgressTracker(progressInt, 65, 100, 0) else null,
                        isCancelled,
                    )

                    // A reference comparison is enough: tempPcm differs from sourcePath only when
                    // it was replaced by a new temporary path above.
                    if (tempPcm != sourcePath) ErrorLog.delete(tempPcm)

                    if (encodeOk) {
                        Logger3.info("Mp3TranscodePipeline: PCM 落盘 + LAME 成功 path=$targetPath")
                    } else {
                        Logger3.info("Mp3TranscodePipeline: PCM 落盘 + LAME 失败 path=$sourcePath")
                        // A failed encode deletes the target so callers never find a truncated MP3
                        // next to a false result.
                        File(targetPath).delete()
                    }
                }
            }
            return encodeOk
        }

        @JvmStatic
        @Synchronized
        fun ensureInstance() {
            // The method is synchronized so two threads that both see null cannot each create and
            // assign a different instance.
            if (instance == null) {
                instance = Mp3Transcoder(0)
            }
        }

        /** mkfifo(2) 系统调用封装。 */
        @JvmStatic
        fun createFifo(path: String): Boolean {
            // Parent folders are created and any stale file is deleted first because mkfifo fails
            // when the path already exists. Any exception, including the ErrnoException from
            // Os.mkfifo, is logged and turned into false.
            return try {
                File(path).parentFile?.mkdirs()
                File(path).delete()
                android.system.Os.mkfifo(path, 0x1B6) // 0666
                true
            } catch (e: Exception) {
                TextHelper.logJoined("Mp3TranscodePipeline: mkfifo error path=", path, " msg=", e.message)
                false
            }
        }

        @JvmStatic
        fun bytesOf(bytes: ByteArray): ByteSequence {
            // copyOfRange gives the result its own array, so later writes to bytes do not change
            // the returned sequence.
            val length = bytes.size
            Bounds.checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
            return ByteSequence.of(*bytes.copyOfRange(0, length))
        }

        @JvmStatic
        fun decodeHex(s: String): ByteSequence {
            // An odd length is rejected because each byte needs two digits. Each pair is (high
            // digit shl 4) + low digit, so "4f" becomes 4 * 16 + 15 = 79.
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $s")
            }
            val size = s.length / 2
            val bytes = ByteArray(size)
            for (index in 0 until size) {
                val pos = index * 2
                val high = HexDigits.decodeDigit(s[pos]) shl 4
                bytes[index] = (HexDigits.decodeDigit(s[pos + 1]) + high).toByte()
            }
            return ByteSequence.of(*bytes)
        }

        @JvmStatic
        fun String.toByteSequence(): ByteSequence {
            // The text is encoded with TextCharsets.DEFAULT, so the resulting bytes depend on that
            // charset, not on the platform default.
            val bytes = toByteArray(TextCharsets.DEFAULT)
            val result = ByteSequence.of(*bytes)
            return result
        }

        /** 表示给定尺寸所需的位数。 */
        @JvmStatic
        fun bitsForSize(size: Int): Int {
            val bits: Int
            // Each threshold is 2^bits − 1, so a size below it still fits in that many bits after
            // the +1 that createConstraints adds to maximums. For example 1000 gives 13, 40000
            // gives 16, 100000 gives 18, and 262143 or more throws.
            if (size < 8191) {
                bits = 13
            } else if (size < 32767) {
                bits = 15
            } else if (size < 65535) {
                bits = 16
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException(
                        TextJoin.wrapped(size, "Can't represent a size of ", " in Constraints")
                    )
                }
                bits = 18
            }
            return bits
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: CodecConfiguration): MediaCodec {
            // The trace section is named with the codec's name, so creation time for each decoder
            // shows up separately in system traces.
            val name = configuration.codecInfo.name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        /** 把宽高上下限打包进一个 Long，低两位记录位宽分配方式。 */
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum (Int.MAX_VALUE) is sized by the minimum instead, since the
            // maximum will be stored as 0.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(widthValue)
            // Width and height bit counts together may use at most 31 bits; for example 18 + 15 =
            // 33 is rejected, while 16 + 15 = 31 is accepted.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    TextHelper.joinWithNumbers(
                        widthValue, "Can't represent a width of ", heightValue, " and height of ",
                        " in Constraints",
                    )
                )
            }
            // The low two bits record which width size was chosen: 13 → 3, 15 → 2, 16 → 0, 18 → 1.
            // bitsForSize returns only these four values, so the else branch is unreachable unless
            // bitsForSize changes.
            val focus: Long = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // A real maximum is stored as max + 1 so that 0 can mean "no upper bound" without
            // clashing with a maximum of 0.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            // Layout: bits 0–1 hold focus, minWidth starts at bit 2, maxWidth at bit 33, and
            // minHeight and maxHeight sit at the focus-dependent shift and shift + 31. For example
            // fixedConstraints(100, 200) has focus 3, stored maxWidth 101 and stored maxHeight
            // 201.
            val shift = ConstraintShifts.heightOffsets[focus.toInt()]
            return (maxWidthValue.toLong() shl 33) or (focus or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl shift) or (maxHeightValue.toLong() shl (shift + 31))
        }
    }

    override fun apply(o: Any?): Any {
        // Cursor rows are read by column position: 1 is a required backend name, 2 is an integer
        // priority that must exist in PriorityTable, and 3 holds optional Base64 extras (flag 0 is
        // Base64.DEFAULT). A null name or an unknown priority throws and discards the whole list.
        val cursor = o as Cursor
        val list = ArrayList<BackendContext>()
        while (cursor.moveToNext()) {
            val backendName = cursor.getString(1) ?: throw NullPointerException("Null backendName")
            val value = cursor.getInt(2)
            val priority = PriorityTable.byValue.get(value) as EventPriority?
                ?: throw IllegalArgumentException(TextJoin.numbered(value, "Unknown Priority for value "))
            val extras = cursor.getString(3)
            val bytes = if (extras == null) null else Base64.decode(extras, 0)
            list.add(BackendContext(backendName, bytes, priority))
        }
        return list
    }

    /**
     * Only kind 28 has a custom text; every other kind falls back to Object's default toString.
     */
    override fun toString(): String {
        return when (kind) {
            28 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    override fun getDataClass(): Class<InputStream> =
        InputStream::class.java

    fun onSetKind(i: Int) {
        // do nothing
    }

    override fun createDecoder(t: BitmapRequest): BitmapResult? = null

    /**
     * Double-checked loading: the volatile flag is read without the lock, then checked again
     * inside it. A failed loadLibrary leaves the flag false, so a later call tries again. The
     * final true is reached only when another thread finished loading while this one waited for
     * the lock.
     */
    fun initOpenCv(): Boolean {
        if (openCvLoaded) {
            return true
        }
        synchronized(this) {
            if (!openCvLoaded) {
                var initializeSuccess = true
                try {
                    System.loadLibrary("opencv_java4")
                } catch (e: UnsatisfiedLinkError) {
                    e.printStackTrace()
                    initializeSuccess = false
                }
                if (initializeSuccess) {
                    val separator = System.getProperty("line.separator")
                    val lines = Core.getBuildInformation().split(separator.toRegex())
                    for (line in lines) {
                        // 构建信息逐行读取，不做输出
                    }
                }
                openCvLoaded = initializeSuccess
                if (!openCvLoaded) {
                    Logger3.info("==>>OcrOpenCvInitializer OpenCV 初始化失败")
                }
                return openCvLoaded
            }
        }
        return true
    }

    @Throws(IOException::class)
    override fun closeStream(stream: Any) {
        (stream as InputStream).close()
    }

    fun closeSession(fv: FrameHandle) {
        // do nothing
    }

    fun firstElement(playlist: Playlist): Update2 = playlist[0] as Update2

    override fun handle(i: Int, serializable: Serializable?) {
        // do nothing
    }

    override fun updateDigest(value: ByteArray, o: Any?, messageDigest: MessageDigest) {
        // do nothing
    }

    fun dispatchEvent(list: ArrayList<DownloadTaskEntry>, m: StatusMessage): Boolean {
        // Pass 1: with more than one task, a status −3 message goes to the first task whose
        // owner's origin status is 0 or 3.
        if (list.size > 1 && m.status().toInt() == -3) {
            for (ht in list) {
                synchronized(ht.lock) {
                    val hunter = ht.hunter
                    val owner = hunter.owner
                    if (owner.origin.status.toInt() == 0 || owner.origin.status.toInt() == 3) {
                        hunter.update(m)
                        AppUtils.log(Log.DEBUG, this, null, "updateMoreLikelyCompleted")
                        return true
                    }
                }
            }
        }
        // Pass 2 offers the message to each task in order. When the hunter is at −2 and the
        // message status is above 0, the task counts as consumed but is not updated. Otherwise the
        // message is refused when it repeats the status (except 3 and 5), when the hunter status
        // is negative, or when the table forbids the move; −2 and −1 skip the table. Example:
        // hunter 0 with message 10 is applied, and hunter 0 with message 6 is refused.
        for (ht in list) {
            synchronized(ht.lock) {
                val hunter = ht.hunter
                val b = hunter.status.toInt()
                val b1 = m.status().toInt()
                var consumed = true
                if (-2 != b || b1 <= 0) {
                    if (
                        b != 3 && b != 5 && b == b1 ||
                        ViewModelStoreUtil.isNegative(b) ||
                        b1 != -2 && b1 != -1 && when (b) {
                            0 -> b1 != 10
                            1 -> b1 != 6
                            2, 3 -> b1 != -3 && b1 != 3 && b1 != 5
                            5, 6 -> b1 != 2 && b1 != 5
                            10 -> b1 != 11
                            11 -> b1 != -4 && b1 != -3 && b1 != 1
                            else -> true
                        }
                    ) {
                        consumed = false
                    } else {
                        hunter.update(m)
                    }
                }
                if (consumed) {
                    AppUtils.log(Log.DEBUG, this, null, "updateKeepFlow")
                    return true
                }
            }
        }
        // Pass 3: a −4 message goes to a task whose owner treats its path as a directory and whose
        // hunter is at 2.
        if (-4 == m.status().toInt()) {
            for (ht in list) {
                synchronized(ht.lock) {
                    val hunter = ht.hunter
                    val owner = hunter.owner
                    if (owner.pathAsDirectory && m.status().toInt() == -4 && hunter.status.toInt() == 2) {
                        hunter.update(m)
                        AppUtils.log(Log.DEBUG, this, null, "updateSampleFilePathTaskRunning")
                        return true
                    }
                }
            }
        }
        // Pass 4 applies only to a single task and uses its own refusal table. For example, hunter
        // 2 with message 1 is refused, and hunter 0 with message 10 is applied. The method returns
        // false when no pass consumed the message.
        if (list.size == 1) {
            val ht = list[0]
            return synchronized(ht.lock) {
                AppUtils.log(Log.DEBUG, this, null, "updateKeepAhead")
                val hunter = ht.hunter
                val b = hunter.status.toInt()
                val b1 = m.status().toInt()
                if (
                    b != 3 && b != 5 && b == b1 ||
                    ViewModelStoreUtil.isNegative(b) ||
                    (b in 1..6 && b1 in 10..11 || when (b) {
                        1 -> b1 == 0
                        2 -> b1 == 0 || b1 == 1 || b1 == 6
                        3 -> b1 == 0 || b1 == 1 || b1 == 2 || b1 == 6
                        5 -> b1 == 1 || b1 == 6
                        6 -> b1 == 0 || b1 == 1
                        else -> false
                    })
                ) {
                    false
                } else {
                    hunter.update(m)
                    true
                }
            }
        }
        return false
    }

    /**
     * With no provider the default provider lookup picks the implementation; otherwise the named
     * provider must supply the algorithm or NoSuchAlgorithmException is thrown.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun getSignature(algorithm: String, provider: Provider?): Any =
        if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)

    /**
     * A null config throws NullPointerException here, before Bitmap.createBitmap is reached.
     */
    override fun createBitmap(w: Int, h: Int, config: Bitmap.Config?): Bitmap =
        Bitmap.createBitmap(w, h, config!!)

    override fun createBitmapFromConfig(w: Int, h: Int, config: Bitmap.Config?): Bitmap =
        Bitmap.createBitmap(w, h, config!!)

    override fun onFrameReady(t: BitmapRequest?, bitmap: Bitmap?, map: Map<*, *>?, i: Int) {
        // do nothing
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * If creating, configuring or starting the codec throws, the codec is released before the
     * exception is rethrown, so a failed open does not keep hardware decoder resources.
     */
    @Throws(IOException::class)
    override fun openCodec(v: CodecConfiguration): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(v)
            Trace.beginSection("configureCodec")
            codec.configure(v.mediaFormat, v.surface, v.crypto, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return SyncCodecAdapter(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun createSource(input: SourceInput): DataSource {
        val collector = SourceCollector(input, null)
        return CollectingSource(collector)
    }

    /**
     * The GIF's raw bytes come from the decoder header. The backing array is reused only when the
     * buffer is writable, array-backed and starts at offset 0 with a limit equal to the array
     * length. Otherwise limit() bytes are copied from position 0 into a new array for the
     * BytesResource.
     */
    override fun copyBuffer(input: Resource<*>, dst: DecodeOptions): Resource<*> {
        val byteBuffer =
            ((input.get() as GifImageDrawable).frameState.decoder as GifFrameDecoder).header.rawData.asReadOnlyBuffer()
        val slice = if (!byteBuffer.isReadOnly && byteBuffer.hasArray()) {
            BufferSlice(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit())
        } else {
            null
        }
        // 底层数组恰好完整时直接复用，否则复制一份
        val readableArray = if (slice != null && slice.offset == 0 && slice.limit == slice.array.size) {
            byteBuffer.array()
        } else {
            val readableBuffer = byteBuffer.asReadOnlyBuffer()
            val bytes = ByteArray(readableBuffer.limit())
            readableBuffer.position(0)
            readableBuffer.get(bytes)
            bytes
        }
        return BytesResource(readableArray)
    }

    @Throws(FileNotFoundException::class)
    override fun openStream(file: File): Any = FileInputStream(file)

    fun release(fv: FrameHandle) {
        fv.release()
    }

    override fun onReset() {
        // do nothing
    }

    /** 读取导出记录与文件夹，汇总仍存在的文件。 */
    suspend fun loadExportSnapshot(name: String, description: String): ExportSnapshot {
        // Only records whose path exists as a regular file and whose id is above 0 are included.
        // totalBytes and the item count cover just those records, while every folder row is kept.
        // filesById keeps record order because it is a LinkedHashMap.
        val recordDao: ExportRecordDao = DatabaseProvider.database().exportRecordDao()
        val folderDao: ExportFolderDao = DatabaseProvider.database().exportFolderDao()
        val records = recordDao.getAllRecords() as List<ExportRecordEntity>
        val folders = folderDao.getAllFolders() as List<ExportFolderEntity>
        val filesById = LinkedHashMap<Long, File>()
        val recordItems = ArrayList<RecordItem>(records.size)
        var totalBytes = 0L
        for (entity in records) {
            val file = File(entity.path)
            if (file.exists() && file.isFile) {
                val id = entity.id
                if (id > 0L) {
                    var digest = ""
                    try {
                        // Digest errors are swallowed, so an unreadable file is still listed with
                        // the digest's initial value.
                        digest = FileDigests.digestOf(file)
                    } catch (e: Exception) {
                    }
                    filesById[id] = file
                    val fileName = file.name
                    val length = file.length()
                    recordItems.add(
                        RecordItem(
                            entity.id,
                            fileName,
                            length,
                            entity.folderId,
                            entity.sortOrder,
                            entity.createTime,
                            entity.modifyTime,
                            digest,
                        )
                    )
                    totalBytes += file.length()
                }
            }
        }
        val folderItems = folders.map { entity ->
            FolderItem(entity.id, entity.name, entity.parentId, entity.sortOrder, entity.createTime, entity.updateTime)
        }
        val tree = ExportTree(folderItems, recordItems)
        val summary = ExportSummary(recordItems.size, totalBytes, name, description, true)
        return ExportSnapshot(summary, tree, filesById, recordItems.size, totalBytes)
    }

    override fun receiveEvent(m: StatusMessage) {
        // Locking on the interned id string makes events for the same id run one at a time across
        // all receivers, while different ids do not block each other.
        synchronized(m.id.toString().intern()) {
            val list = TaskRegistry.instance.tasksFor(m.id)
            if (list.size > 0) {
                // An unconsumed event is only logged, with the message status and each task's
                // origin status; nothing is queued or retried.
                if (!dispatchEvent(list, m)) {
                    val builder = StringBuilder(
                        "The event isn't consumed, id:" + m.id + " status:" + m.status().toInt() +
                            " task-count:" + list.size
                    )
                    for (ht in list) {
                        builder.append(" | ")
                        builder.append(ht.hunter.owner.origin.status.toInt())
                    }
                    AppUtils.log(Log.INFO, this, null, builder.toString())
                }
            } else {
                AppUtils.log(
                    Log.INFO, this, null,
                    "Receive the event %d, but there isn't any running task in the upper layer",
                    m.status(),
                )
            }
        }
    }

    fun onPreloadError(e: Exception?) {
        val logger = ModelLogs.preloadLogger
        if (Log.isLoggable(logger.tag, Log.ERROR)) {
            val prefix = logger.prefix
            if (prefix != null) {
                prefix + "Error preloading model resource"
            }
        }
    }

    fun createDefault(): Any = ToggleState(true)

    /**
     * The probe creates and deletes one test pipe. The cached result is read without the lock and
     * checked again inside it, so concurrent first calls run mkfifo only once per instance lock.
     */
    fun isFifoSupported(): Boolean {
        fifoSupported?.let { return it }
        synchronized(this) {
            val current = fifoSupported
            if (current == null) {
                val testPipe = TempFiles.createPath(".pipe")
                fifoSupported = createFifo(testPipe)
                File(testPipe).delete()
                Logger3.info("Mp3TranscodePipeline: fifoSupported=$fifoSupported")
                return fifoSupported == true
            }
            return current
        }
    }

    /** 多个源文件拼接导出为 MP3。 */
    fun transcodeSourcesToMp3(
        sourcePaths: List<String>,
        targetPath: String,
        channel: Int,
        usage: Int,
        bitRateDesc: Int,
        speed: Long,
        progressInt: ProgressListener?,
        isCancelled: CancelSignal,
    ): Boolean {
        // Several sources are joined in one FFmpeg call when libmp3lame exists. Otherwise only the
        // FIFO path is tried, with no PCM-file fallback, and false is returned when it is not
        // possible. bitRateDesc and speed fill transcodeViaFifo's banMusicDur and startOffsetMs
        // parameters, so speed also drives the byte estimate given to the reader.
        if (MmkvStore.store.isLibMp3LameAvailable()) {
            return AudioTranscoder.concatSegments(
                sourcePaths, targetPath, channel, usage, AudioCodec.MP3_LAME, bitRateDesc, speed, progressInt,
                isCancelled,
            )
        }
        if (LibAudioLameEncoder.INSTANCE.isReady() && isFifoSupported()) {
            return transcodeViaFifo(
                targetPath,
                channel,
                usage,
                bitRateDesc,
                speed,
                progressInt,
                isCancelled,
                MultiSourceEncoder(sourcePaths, channel, usage, speed, isCancelled),
            )
        }
        return false
    }
}
