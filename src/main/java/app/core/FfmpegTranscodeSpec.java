/*
 * Holds one FFmpeg audio transcode job in final fields: paths, optional sample format, timing,
 * speed and volume, plus a bit rate and a codec. The mask constructor resolves a few defaults and
 * delegates to the full constructor. The full constructor checks the three required references and
 * then stores every value as given. equals, hashCode and toString all walk the same eleven fields
 * in the same order.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FFmpeg转码参数规格
 *
 * @param sourcePath  - 源文件路径
 * @param targetPath  - 目标文件路径
 * @param sampleRate  - 采样率（可选）
 * @param channels    - 声道数（可选）
 * @param bitRateKbps - 比特率（kbps）
 * @param codec       - 编码格式
 * @param startTimeMs - 起始时间（毫秒，可选）
 * @param durationMs  - 转换时长（毫秒，可选）
 * @param speed       - 速度倍率（可选）
 * @param volume      - 音量倍率（可选）
 * @param inputFormat - 输入文件格式（可选）
 */
public final class FfmpegTranscodeSpec {
    public final String sourcePath;
    public final String targetPath;
    public final Integer sampleRate;
    public final Integer channels;
    public final int bitRateKbps;
    public final AudioCodec codec;
    public final Long startTimeMs;
    public final Long durationMs;
    public final Float speed;
    public final Float volume;
    public final InputFormat inputFormat;

    /**
     * Uses defaults for the arguments whose bit is set in {@code defaultsMask}; the input format is always left empty.
     */
    public FfmpegTranscodeSpec(String sourcePath, String targetPath, Integer sampleRate, Integer channels, int bitRateKbps, AudioCodec codec, Long startTimeMs, Long durationMs, Float speed, Float volume, int defaultsMask) {
        // Only five mask bits are read. 0x10 forces bitRateKbps to 64, while 0x40, 0x80, 0x100 and
        // 0x200 null out startTimeMs, durationMs, speed and volume. sampleRate, channels and codec
        // always pass through. For example, a mask of 0x50 gives 64 kbps with no start time and
        // keeps the other arguments.
        this(sourcePath, targetPath, sampleRate, channels, (defaultsMask & 0x10) != 0 ? 64 : bitRateKbps, codec, (defaultsMask & 0x40) != 0 ? null : startTimeMs, (defaultsMask & 0x80) != 0 ? null : durationMs, (defaultsMask & 0x100) != 0 ? null : speed, (defaultsMask & 0x200) != 0 ? null : volume, null);
    }

    public FfmpegTranscodeSpec(@NonNull String sourcePath, @NonNull String targetPath, @Nullable Integer sampleRate, @Nullable Integer channels, int bitRateKbps, @NonNull AudioCodec codec, @Nullable Long startTimeMs, @Nullable Long durationMs, @Nullable Float speed, @Nullable Float volume, @Nullable InputFormat inputFormat) {
        // The three @NonNull references are checked before any field is assigned.
        Checks.checkNotNullParameter(sourcePath, "sourcePath");
        Checks.checkNotNullParameter(targetPath, "targetPath");
        Checks.checkNotNullParameter(codec, "codec");
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitRateKbps = bitRateKbps;
        this.codec = codec;
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
        this.speed = speed;
        this.volume = volume;
        this.inputFormat = inputFormat;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof FfmpegTranscodeSpec)) return false;
        FfmpegTranscodeSpec that = (FfmpegTranscodeSpec) other;
        if (!Checks.areEqual(this.sourcePath, that.sourcePath)) return false;
        if (!Checks.areEqual(this.targetPath, that.targetPath)) return false;
        if (!Checks.areEqual(this.sampleRate, that.sampleRate)) return false;
        if (!Checks.areEqual(this.channels, that.channels)) return false;
        // bitRateKbps is compared as a primitive.
        if (this.bitRateKbps != that.bitRateKbps) return false;
        // The codec is compared by reference, unlike the other object fields, which go through
        // Checks.areEqual.
        if (this.codec != that.codec) return false;
        if (!Checks.areEqual(this.startTimeMs, that.startTimeMs)) return false;
        if (!Checks.areEqual(this.durationMs, that.durationMs)) return false;
        if (!Checks.areEqual(this.speed, that.speed)) return false;
        if (!Checks.areEqual(this.volume, that.volume)) return false;
        if (!Checks.areEqual(this.inputFormat, that.inputFormat)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // sourcePath, targetPath and codec are hashed directly because the full constructor checks
        // them. Each nullable field contributes 0 when null, and all are folded with the usual 31
        // multiplier.
        int result = sourcePath.hashCode();
        result = 31 * result + targetPath.hashCode();
        result = 31 * result + (sampleRate == null ? 0 : sampleRate.hashCode());
        result = 31 * result + (channels == null ? 0 : channels.hashCode());
        result = 31 * result + bitRateKbps;
        result = 31 * result + codec.hashCode();
        result = 31 * result + (startTimeMs == null ? 0 : startTimeMs.hashCode());
        result = 31 * result + (durationMs == null ? 0 : durationMs.hashCode());
        result = 31 * result + (speed == null ? 0 : speed.hashCode());
        result = 31 * result + (volume == null ? 0 : volume.hashCode());
        result = 31 * result + (inputFormat == null ? 0 : inputFormat.hashCode());
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return "FfmpegTranscodeSpec(sourcePath=" + this.sourcePath + ", targetPath=" + this.targetPath + ", sampleRate=" + this.sampleRate + ", channels=" + this.channels + ", bitRateKbps=" + this.bitRateKbps + ", codec=" + this.codec + ", startTimeMs=" + this.startTimeMs + ", durationMs=" + this.durationMs + ", speed=" + this.speed + ", volume=" + this.volume + ", inputFormat=" + this.inputFormat + ")";
    }
}
