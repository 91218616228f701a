/*
 * Turns a stream of 16-bit little-endian PCM bytes into the target channel count and sample rate.
 * Bytes are buffered until whole frames exist. write converts channels inline, then sends frames
 * to the output stream directly or through an SsrcWriter for sample-rate conversion. Callers set
 * sourceSampleRate and sourceChannelCount, call prepare to pick the path, feed write, and finish
 * with checkCompleted, which closes the writer and reports success.
 */
package app.core;

import app.core.CancelSignal as CancelCheck
import app.core.TargetFormat as AudioFormatSpec
import java.io.OutputStream;

/**
 * 将源 PCM 数据按目标格式（采样率、声道数）转换后写入输出流。
 *
 * 采样率与声道数均与目标一致时直接透传。
 */
class PcmStreamWriter(
    private val output: OutputStream,
    private val targetFormat: AudioFormatSpec,
    private val isCancelled: CancelCheck
):AutoCloseable {

    /**
     * Stays false while the source format is unset, so prepare can be called again once it is
     * known.
     */
    private var initialized = false
    var sourceSampleRate = 0
    var sourceChannelCount = 0

    // 直通路径（无需采样率转换时）
    private var directOutput: OutputStream? = null

    // 采样率转换路径
    private var resampler: SsrcWriter? = null

    //残留的不完整帧字节
    private var pendingBuffer = ByteArray(0)
    private var pendingByteCount = 0

    private var hasWrittenOutput = false

    //初始化转换链路
    fun prepare() {
        if (initialized) return
        // Leaves both paths null, so a later write that reaches the output step returns false.
        if (sourceSampleRate <= 0 || sourceChannelCount <= 0) return

        // For example, a 44100 Hz stereo source into a 48000 Hz mono target takes the last branch:
        // write mixes to mono first, then the resampler converts one channel.
        val needsSampleRateConversion = sourceSampleRate != targetFormat.sampleRate
        val needsChannelConversion = sourceChannelCount != targetFormat.channelCount

        when {
            !needsSampleRateConversion && !needsChannelConversion -> {
                // 直通：采样率和声道数均相同
                directOutput = output
            }
            // Channels already match, so the resampler is built with the source channel count.
            needsSampleRateConversion && !needsChannelConversion -> {
                // 只需采样率转换
                resampler = SsrcWriter(
                    output, sourceSampleRate, sourceChannelCount,
                    targetFormat.sampleRate, isCancelled
                )
            }
            !needsSampleRateConversion && needsChannelConversion -> {
                // 只需声道转换：直通 + write() 内联声道混合/扩展
                directOutput = output
            }
            else -> {
                // 采样率和声道数均需转换：声道处理已在 write() 中完成，此处按目标声道数转换采样率
                resampler = SsrcWriter(
                    output, sourceSampleRate, targetFormat.channelCount,
                    targetFormat.sampleRate, isCancelled
                )
            }
        }
        initialized = true
    }

    //是否写入
    fun write(data: ByteArray): Boolean {
        val srcSample = sourceChannelCount
        val dstSample = targetFormat.channelCount
        val needsChannelConversion = srcSample != dstSample

        // Two bytes per sample per channel; stereo gives 4-byte frames.
        val bytesPerFrame = srcSample * 2
        if (bytesPerFrame <= 0) return true  // 通道信息不就绪，静默跳过

        // 将本次新数据追加到 pendingBuffer
        if (data.isNotEmpty()) {
            val needed = pendingByteCount + data.size
            if (pendingBuffer.size < needed) {
                // The buffer starts at 8192 bytes at least and doubles until the data fits; 3
                // pending plus 10000 new bytes grows it from 8192 to 16384. It never shrinks.
                var newSize = maxOf(pendingBuffer.size, 8192)
                while (newSize < needed) newSize *= 2
                pendingBuffer = pendingBuffer.copyOf(newSize)
            }
            data.copyInto(pendingBuffer, destinationOffset = pendingByteCount)
            pendingByteCount += data.size
        }

        // With 4-byte frames and 10 pending bytes, 8 are used and 2 carry over to the next call.
        val usableSize = pendingByteCount - pendingByteCount % bytesPerFrame
        if (usableSize <= 0) return true

        var finalData = pendingBuffer.copyOfRange(0, usableSize)
        // 将剩余不完整帧移到 pendingBuffer 头部
        pendingBuffer.copyInto(pendingBuffer, 0, usableSize, pendingByteCount)
        pendingByteCount -= usableSize

        //如果需要转换格式
        if (needsChannelConversion) {
            val src = sourceChannelCount
            val dst = targetFormat.channelCount
            val srcLen = finalData.size
            val frames = srcLen / (src * 2)
            val out = ByteArray(frames * dst * 2)
            var inPos = 0
            var outPos = 0

            for (f in 0 until frames) {
                when {
                    // ① mono → stereo：复制为左右声道
                    src == 1 && dst == 2 -> {
                        val s = readShortLE(inPos, finalData); inPos += 2
                        writeShortLE(out, outPos, s)
                        writeShortLE(out, outPos + 2, s)
                        outPos += 4
                    }
                    // ② stereo → mono：简单均值混合（防溢出）
                    src == 2 && dst == 1 -> {
                        val l = readShortLE(inPos, finalData); inPos += 2
                        val r = readShortLE(inPos, finalData); inPos += 2
                        writeShortLE(out, outPos, ((l + r) / 2).toShort())
                        outPos += 2
                    }
                    // ③ 多声道 → mono：所有声道取均值
                    src > 2 && dst == 1 -> {
                        var sum = 0
                        for (ch in 0 until src) {
                            sum += readShortLE(inPos, finalData); inPos += 2
                        }
                        writeShortLE(out, outPos, (sum / src).toShort())
                        outPos += 2
                    }
                    else -> {
                        Logger2.warn("TargetAlignedPcmStreamWriter: 不支持的声道 $src → $dst")
                        return false
                    }
                }
            }
            finalData = out.copyOf(outPos)
        }

        // The resampler wins if present. A direct write returns Unit, which let maps to true, and
        // with neither path set the result is false.
        val success = resampler?.write(finalData) ?: directOutput?.write(finalData)?.let { true } ?: false

        // Only a successful, non-empty chunk counts as output for checkCompleted.
        if (success && finalData.isNotEmpty()) hasWrittenOutput = true
        return success
    }

    //读取两个字节
    private fun readShortLE(offset: Int, buf: ByteArray): Short =
        ((buf[offset].toInt() and 0xFF) or (buf[offset + 1].toInt() shl 8)).toShort()

    //写入两个字节
    private fun writeShortLE(buf: ByteArray, offset: Int, value: Short) {
        // Low byte first, then high byte; -2 (0xFFFE) is written as 0xFE, 0xFF.
        buf[offset]     = (value.toInt() and 0xFF).toByte()
        buf[offset + 1] = (value.toInt() shr 8 and 0xFF).toByte()
    }

    //检查完成状态（自动关闭流）
    fun checkCompleted(): Boolean {
        // Read before close nulls the field, so its error can still be checked.
        val writer = resampler
        close()
        // Cancellation returns false even if output was written.
        if (isCancelled.invoke() as Boolean) return false
        return hasWrittenOutput && writer?.error?.get() == null
    }

    //关闭流
    override fun close() {
        // write with empty input emits only whole frames, so a trailing partial frame stays
        // unwritten.
        if (pendingByteCount > 0)  write(ByteArray(0))
        try {
            // Failures while closing the resampler are swallowed; in direct mode the output stream
            // is not closed here.
            resampler?.close()
        } catch (e: Exception) {
        }
        // With both paths cleared, a later write returns false, and initialized stays true, so
        // prepare will not rebuild them.
        resampler = null
        directOutput = null
    }
}
