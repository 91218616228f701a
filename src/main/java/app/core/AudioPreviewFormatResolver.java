/*
 * Resolves audio for preview from a source path, and mode picks what comes back. Mode 0 turns an
 * AudioProbe result into a ProbeStreamInfo, or returns null. Any other mode returns a path string.
 * That string is the working source when its extension is known and its metadata can be read.
 * Otherwise it is a fresh temp file transcoded by AudioEngine.BASIC, or an empty string when
 * neither path works.
 */
package app.core;

import java.util.Locale;
import java.util.Set;

public final class AudioPreviewFormatResolver implements CancelSignal {
    public final int mode;
    public final String sourcePath;

    public AudioPreviewFormatResolver(String str, int i) {
        this.mode = i;
        this.sourcePath = str;
    }

    @Override
    public final Object resolve() {
        String str = this.sourcePath;
        // Mode 0 returns a ProbeStreamInfo or null; every other mode returns a String, so callers
        // must cast by mode.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "sourcePath");
                AudioFileInfo probe = AudioProbe.probe(str);
                ProbeStreamInfo probeStreamInfo = null;
                // A failed probe leaves probeStreamInfo null, and that null is returned as is.
                if (probe != null) {
                    probeStreamInfo = new ProbeStreamInfo(0);
                    int sampleRate = probe.sampleRate;
                    probeStreamInfo.setSampleRate(String.valueOf(sampleRate));
                    int channelCount = probe.channelCount;
                    probeStreamInfo.setChannels(channelCount);
                    probeStreamInfo.setDuration(String.valueOf(probe.duration));
                    int bitsPerSample = probe.bitsPerSample;
                    probeStreamInfo.setBitsPerRawSample(String.valueOf(bitsPerSample));
                    // Example: 44100 Hz, 16 bits and 2 channels give 44100 * 16 * 2 = 1411200 when
                    // bitRate is zero or negative; the long cast keeps the product from
                    // overflowing int.
                    long bitRate = probe.bitRate;
                    // Without a known bit rate, derive the PCM rate from the stream layout
                    probeStreamInfo.setBitRate(bitRate > 0L ? String.valueOf(bitRate) : String.valueOf((long) sampleRate * bitsPerSample * channelCount));
                }
                return probeStreamInfo;
            default:
                AudioEngine audioEngine = AudioEngine.BASIC;
                Intrinsics.checkNotNullParameter(str, "sourcePath");
                // Every later check and the transcode work on this resolved path, not on the raw
                // sourcePath.
                String resolveWorkingSource = audioEngine.resolveWorkingSource(str);
                if (!StringUtils.isBlank(resolveWorkingSource) && ErrorLog.isSupportedAudio(resolveWorkingSource)) {
                    Set set = FileExtension.KNOWN_EXTENSIONS;
                    boolean z = false;
                    if (ErrorLog.isSupportedAudio(resolveWorkingSource)) {
                        String lowerCase = AudioFileUtils.getExtensionIncludeDot(resolveWorkingSource).toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        // Only extensions in KNOWN_EXTENSIONS are probed; any other extension
                        // leaves z false and goes to transcoding.
                        if (FileExtension.KNOWN_EXTENSIONS.contains(lowerCase)) {
                            z = null != AudioProbe.probe(resolveWorkingSource);
                            if (!z) {
                                Logger3.log("AudioPreviewFormatResolver: 扩展名可播但元数据不可读 path=".concat(resolveWorkingSource));
                            }
                        }
                    }
                    // The source is used directly only when its extension is known and AudioProbe
                    // can read it.
                    if (z) {
                        Logger3.log("AudioEngine.prepareAudioForEditing: 预览直用源文件 path=".concat(resolveWorkingSource));
                        return resolveWorkingSource;
                    }
                    TargetFormat resolveSourceFormat = AudioEngine.resolveSourceFormat(resolveWorkingSource);
                    // A null or invalid format becomes 24000 Hz stereo. A valid one keeps its rate
                    // but is raised to at least 24000 and has channels clamped to 1..2. For
                    // example, 16000 Hz mono becomes 24000/1, and 48000 Hz with 6 channels becomes
                    // 48000/2.
                    if (resolveSourceFormat != null) {
                        if (!resolveSourceFormat.isValid()) {
                            resolveSourceFormat = new TargetFormat(24000, 2);
                        } else {
                            int i = resolveSourceFormat.sampleRate;
                            if (i < 24000) {
                                i = 24000;
                            }
                            resolveSourceFormat = new TargetFormat(i, MathUtils.clamp(resolveSourceFormat.channelCount, 1, 2));
                        }
                    } else {
                        resolveSourceFormat = new TargetFormat(24000, 2);
                    }
                    Set set1 = ExtensionSet.SUPPORTED;
                    // Each call writes to a new cache path, so earlier preview files are not
                    // overwritten.
                    String newTempPath = CacheFileUtil.newTempPath("");
                    int i2 = resolveSourceFormat.sampleRate;
                    int i3 = resolveSourceFormat.channelCount;
                    if (AudioEngine.transcodeToTarget(audioEngine, resolveWorkingSource, newTempPath, i2, i3)) {
                        Logger3.log("AudioEngine.prepareAudioForEditing: 预览转码完成 path=" + newTempPath + " format=" + resolveSourceFormat);
                        return newTempPath;
                    }
                }
                // Reached when the working source is blank or unsupported, or when transcoding
                // fails.
                return "";
        }
    }
}
