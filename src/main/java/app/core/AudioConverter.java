/*
 * Converts the audio file named by an AudioConvertRequest into MP3, AAC/M4A or WAV and returns a
 * Boolean from run(). Mode 0 works natively: it probes the source, decodes and resamples it to a
 * temporary PCM file, then encodes that PCM into the target. Mode 1 hands the work to FFmpeg and
 * falls back to a mode-0 converter built from the same request, callback and cancel flag whenever
 * FFmpeg is not ready, probing fails or the transcode fails. Both paths poll the cancel signal
 * between stages and report progress percentages through the callback.
 */
package app.core;

import java.io.File;

public final class AudioConverter implements CancelSignal {

    /** 0 = native conversion; otherwise FFmpeg first, falling back to the native path. */
    public final int mode;
    /**
     * Polled before each expensive stage; run() yields Boolean true once the conversion should
     * stop, and every cancelled path returns false.
     */
    public final CancelSignal cancelSignal;
    public final AudioConvertRequest request;
    /**
     * Optional progress sink receiving integer percentages; every call site checks it for null
     * first.
     */
    public final Action2 callback;

    /**
     * Native-only converter (mode 0); the FFmpeg path builds one of these as its fallback.
     */
    public AudioConverter(NegatedCheck cancelFlag, AudioConvertRequest request, ActionCallback callback) {
        this.mode = 0;
        this.cancelSignal = cancelFlag;
        this.request = request;
        this.callback = callback;
    }

    /**
     * FFmpeg converter (mode 1); only the parameter order separates it from the native
     * constructor.
     */
    public AudioConverter(AudioConvertRequest request, ActionCallback callback, NegatedCheck cancelFlag) {
        this.mode = 1;
        this.request = request;
        this.callback = callback;
        this.cancelSignal = cancelFlag;
    }

    @Override
    public final Object run() {
        switch (this.mode) {
            case 0:
                if (!(Boolean) cancelSignal.run()) {
                    AudioConvertRequest req = this.request;
                    String sourcePath = req.sourcePath;
                    if (!(Boolean) cancelSignal.run()) {
                        // Returns false and logs when sourcePath does not exist (isBlank reports
                        // whether it exists), before any probing happens.
                        if (!ErrorLog.isBlank(sourcePath)) {
                            ErrorLog.log("AudioConverter: \u6e90\u6587\u4ef6\u4e0d\u5b58\u5728 path=", sourcePath);
                            return false;
                        }
                        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
                        // Probes the container for sample rate and channel count; a null result or
                        // an invalid rate/channel pair ends the conversion with false.
                        AudioFileInfo info = AudioProbe.probe(sourcePath);
                        TargetFormat spec = null;
                        if (info != null) {
                            int sampleRate = info.sampleRate;
                            int channels = info.channels;
                            spec = new TargetFormat(sampleRate, channels);
                            if (!spec.isValid()) {
                                Logger3.w("AudioFormatResolver: \u65e0\u6548\u683c\u5f0f path=" + sourcePath + " rate=" + sampleRate + " ch=" + channels);
                                spec = null;
                            }
                        }
                        if (spec == null) {
                            Logger3.w("AudioConverter: \u65e0\u6cd5\u89e3\u6790\u6e90\u683c\u5f0f path=" + sourcePath);
                            return false;
                        }
                        int rate = spec.sampleRate;
                        if (rate < 1) rate = 1;
                        TargetFormat targetFormat;
                        if (!(rate > 0)) {
                            targetFormat = new TargetFormat(24000, 2);
                        } else {
                            // Output sample rate is the source rate raised to at least 24000 Hz,
                            // e.g. a 16000 Hz source is encoded at 24000 Hz, while 44100 Hz stays
                            // 44100 Hz.
                            if (rate < 24000) rate = 24000;
                            int channels = MathUtils.clamp(1, 1, 2);
                            targetFormat = new TargetFormat(rate, channels);
                        }
                        ChannelMode channelMode = req.channelMode;
                        Intrinsics.checkNotNullParameter(channelMode, "channelMode");
                        int encChannels;
                        // The first channel mode keeps the source layout clamped to 1..2 (a
                        // 6-channel source becomes stereo); the second forces mono; any other
                        // constant throws.
                        switch (channelMode.ordinal()) {
                            case 0:
                                encChannels = MathUtils.clamp(spec.channels, 1, 2);
                                break;
                            case 1:
                                encChannels = 1;
                                break;
                            default:
                                throw new IllegalStateSignal();
                        }
                        if ((Boolean) cancelSignal.run()) return false;
                        String targetPath = req.targetPath;
                        // When the source can be copied without re-encoding, the copy's result is
                        // returned directly and no PCM decode takes place.
                        boolean fast = AudioStreamCopy.canStreamCopy(sourcePath, targetPath, req, spec, encChannels);
                        Action2 progress = this.callback;
                        if (fast) {
                            return AudioStreamCopy.streamCopyIfSupported(req, spec, encChannels, (ActionCallback) progress);
                        }
                        if (progress != null) {
                            progress.invoke(2);
                        }
                        if ((Boolean) cancelSignal.run()) return false;
                        String pcmPath = TempFiles.create(".pcm");
                        // A source ending in .pcm (case-insensitive) is resampled directly,
                        // treating its input as already at the output rate and channel count; any
                        // other source is first decoded to a second temp PCM file whose real
                        // format is resolved before resampling.
                        boolean isPcm = StringMatchers.endsWith(sourcePath, ".pcm", true);
                        int outRate = targetFormat.sampleRate;
                        boolean decoded;
                        if (isPcm) {
                            decoded = MediaPcmDecoder.resamplePcm(sourcePath, pcmPath, outRate, encChannels, outRate, encChannels, new ProgressSink(0));
                        } else {
                            String decodedPath = TempFiles.create(".pcm");
                            ProgressSink sink = new ProgressSink(0);
                            Intrinsics.checkNotNullParameter(decodedPath, "outputPcmPath");
                            DecodeResult dr = MediaPcmDecoder.decodeToPcm(sourcePath, decodedPath, 0L, null, sink, null);
                            if (dr == null) {
                                decoded = false;
                            } else {
                                AudioFormat2 pcmFormat = AudioFormats.resolveFormat(sourcePath, dr.sampleRate, dr.channels, decodedPath);
                                ProgressSink sink1 = new ProgressSink(0);
                                decoded = MediaPcmDecoder.resamplePcm(decodedPath, pcmPath, pcmFormat.sampleRate, pcmFormat.channels, outRate, encChannels, sink1);
                            }
                        }
                        if (!decoded) {
                            Logger3.w("AudioConverter: \u89e3\u7801\u5931\u8d25 path=" + sourcePath);
                            // Clearing pcmPath turns a decode or resample failure into the false
                            // return just below.
                            pcmPath = null;
                        } else if (progress != null) {
                            progress.invoke(50);
                        }
                        if (pcmPath == null) return false;
                        // A cancel that arrives after decoding deletes the temp PCM; a throw from
                        // delete is captured by ResultUtils.failure and not rethrown.
                        if ((Boolean) cancelSignal.run()) {
                            try {
                                new File(pcmPath).delete();
                            } catch (Throwable th) {
                                ResultUtils.failure(th);
                            }
                            return false;
                        }
                        if (progress != null) {
                            progress.invoke(55);
                        }
                        String src = req.sourcePath;
                        File file = new File(src);
                        Intrinsics.checkNotNullParameter(src, "sourcePath");
                        AudioFileInfo info1 = AudioProbe.probe(src);
                        long length = file.length();
                        double duration = (info1 != null) ? info1.durationSec : 0.0;
                        long durationUs = (info1 != null) ? info1.durationUs : 0L;
                        Integer kbps = null;
                        // Estimates the source bitrate in kbps from file size and duration, e.g.
                        // 4,000,000 bytes over 200 s gives 4,000,000*8/200/1000 = 160; without a
                        // positive duration or length no estimate is made.
                        if (!(duration <= 0.0) && length > 0) {
                            int estimated = (int) (((length * 8.0) / duration) / 1000.0);
                            Integer durationMs = (durationUs > 0) ? Integer.valueOf((int) (durationUs / 1000.0)) : null;
                            if (durationMs != null && durationMs.intValue() > 0) {
                                kbps = Integer.valueOf(Math.min(estimated, durationMs.intValue()));
                            } else if (estimated > 0) {
                                kbps = Integer.valueOf(estimated);
                            }
                        }
                        QualityPreset preset = req.quality;
                        Intrinsics.checkNotNullParameter(preset, "preset");
                        int bitrate = preset.bitrate;
                        // The encode bitrate is the preset's bitrate capped by the estimate, so a
                        // 192 kbps preset on a 160 kbps source encodes at 160.
                        if (kbps != null && kbps.intValue() > 0) bitrate = Math.min(bitrate, kbps.intValue());
                        boolean result;
                        // Format ordinal 1 encodes AAC/M4A, 0 encodes MP3 through AudioClipper
                        // with adaptive clipping, and 2 wraps the PCM into WAV; the encoders
                        // receive the callback through ProgressAdapter instances.
                        switch (req.format.ordinal()) {
                            case 1:
                                ActionCallback cb = (ActionCallback) progress;
                                result = AacM4aEncoder.encodePcmFile(pcmPath, targetPath, outRate, encChannels, bitrate, new ProgressAdapter(2, cb), new ProgressSink(0)::invoke);
                                break;
                            case 0:
                                ClipConfig clipConfig = ClipConfig.ADAPTIVE;
                                ActionCallback cb2 = (ActionCallback) progress;
                                int gain = bitrate;
                                ProgressAdapter adapter = new ProgressAdapter(1, cb2);
                                result = AudioClipper.encodePcmToMp3WithDefaults(pcmPath, targetPath, outRate, encChannels, clipConfig, gain, adapter, null, 128);
                                break;
                            case 2:
                                result = FfmpegBridge.encodePcmToWav(pcmPath, outRate, encChannels, targetPath);
                                if (result && progress != null) progress.invoke(100);
                                break;
                            default:
                                throw new IllegalStateSignal();
                        }
                        if (result && progress != null) progress.invoke(100);
                        return result;
                    }
                }
                return false;
            default:
                AudioConvertRequest req = this.request;
                // FFmpeg path: both the request and the cancel signal must be non-null.
                Intrinsics.checkNotNullParameter(req, "request");
                CancelSignal cancel = cancelSignal;
                Intrinsics.checkNotNullParameter(cancel, "isCancelled");
                String sourcePath = req.sourcePath;
                String targetPath = req.targetPath;
                AudioFormat2 format = req.format;
                String formatText = String.valueOf(format);
                QualityPreset preset = req.quality;
                String presetText = String.valueOf(preset);
                ChannelMode channelMode = req.channelMode;
                Logger3.w("AudioEngine.convertAudio source=" + sourcePath + " target=" + targetPath + " format=" + formatText + " quality=" + presetText + " channel=" + channelMode);
                if ((Boolean) cancel.run()) return false;
                // The cast holds because both constructors accept only a NegatedCheck.
                NegatedCheck flag = (NegatedCheck) cancel;
                Action2 progress = this.callback;
                ActionCallback cb = (ActionCallback) progress;
                // Native fallback sharing this request, callback and cancel flag; it is run when
                // FFmpeg is unavailable, probing fails, or the transcode fails.
                AudioConverter fallback = new AudioConverter(flag, req, cb);
                if (!FfmpegBridge.isFfmpegReady()) return (Boolean) fallback.run();
                Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
                AudioFileInfo info = AudioProbe.probe(sourcePath);
                TargetFormat spec = null;
                if (info != null) {
                    int sampleRate = info.sampleRate;
                    int channels = info.channels;
                    spec = new TargetFormat(sampleRate, channels);
                    if (!spec.isValid()) {
                        Logger3.w("AudioFormatResolver: \u65e0\u6548\u683c\u5f0f path=" + sourcePath + " rate=" + sampleRate + " ch=" + channels);
                        spec = null;
                    }
                }
                if (spec == null) return (Boolean) fallback.run();
                // toKbps holds the sample rate at 24000 Hz or above; the value is then passed to
                // FFmpeg as the output sample-rate argument.
                int sampleRate = BitrateUtils.toKbps(spec.sampleRate);
                Intrinsics.checkNotNullParameter(channelMode, "channelMode");
                int channels;
                switch (channelMode.ordinal()) {
                    case 0:
                        channels = MathUtils.clamp(spec.channels, 1, 2);
                        break;
                    case 1:
                        channels = 1;
                        break;
                    default:
                        throw new IllegalStateSignal();
                }
                File file = new File(sourcePath);
                AudioFileInfo info1 = AudioProbe.probe(sourcePath);
                double duration = (info1 != null) ? info1.durationSec : 0.0;
                long durationUs = (info1 != null) ? info1.durationUs : 0L;
                // Same size/duration bitrate estimate as the native path, delegated to
                // BitrateUtils, and likewise used only to cap the preset bitrate.
                Integer kbps = BitrateUtils.estimate(file.length(), duration, durationUs);
                Intrinsics.checkNotNullParameter(preset, "preset");
                int bitrate = preset.bitrate;
                if (kbps != null && kbps.intValue() > 0) bitrate = Math.min(bitrate, kbps.intValue());
                // Total duration in microseconds, passed to the transcode calls for progress
                // reporting.
                long durationUs2 = FfmpegBridge.estimateDurationMicros(sourcePath, null);
                // FFmpeg writes to this temporary path; it reaches the target only through
                // commitFile, or for WAV through encodePcmToWav.
                String tempPath = FfmpegBridge.resolveOutputPath(targetPath, format.extension);
                // A supported stream copy finishes the job here, before any transcode starts.
                if (AudioStreamCopy.streamCopyIfSupported(req, spec, channels, cb)) return true;
                boolean ok;
                switch (format.ordinal()) {
                    case 1: {
                        Integer rateArg = sampleRate;
                        Integer channelArg = channels;
                        AudioCodec codec = AudioCodec.AAC;
                        String src = req.sourcePath;
                        // AAC is transcoded at the capped bitrate with the resolved sample rate
                        // and channel count.
                        ok = TranscodeRunner.run(new FfmpegTranscodeSpec(src, tempPath, rateArg, channelArg, bitrate, codec, null, null, null, null, 1984), durationUs2, cb, cancel);
                        break;
                    }
                    case 0:
                        ok = FfmpegBridge.transcodeMp3(req.sourcePath, tempPath, sampleRate, channels, bitrate, durationUs2, null, null, null, null, cb, cancel);
                        break;
                    case 2: {
                        Integer rateArg = sampleRate;
                        Integer channelArg = channels;
                        AudioCodec codec = AudioCodec.PCM_S16LE;
                        String src = req.sourcePath;
                        // For WAV, FFmpeg first emits raw 16-bit little-endian PCM into the temp
                        // file, which encodePcmToWav then writes to the target as WAV; the bitrate
                        // argument is 0.
                        boolean exec = TranscodeRunner.run(new FfmpegTranscodeSpec(src, tempPath, rateArg, channelArg, 0, codec, null, null, null, null, 2000), durationUs2, cb, cancel);
                        ok = exec && FfmpegBridge.encodePcmToWav(tempPath, sampleRate, channels, targetPath);
                        break;
                    }
                    default:
                        throw new IllegalStateSignal();
                }
                // A failed transcode removes the partial temp file before the native fallback
                // runs, so both paths never share a half-written output.
                if (!ok) {
                    Logger3.w("FfmpegAudioBridge: convertAudio FFmpeg \u5931\u8d25\uff0c\u56de\u9000 native path=" + sourcePath);
                    new File(tempPath).delete();
                    return (Boolean) fallback.run();
                }
                // For WAV the target is already written, so only the temp PCM is removed.
                // Otherwise the result of moving the temp file into place is the final result.
                if (format.ordinal() == 2) {
                    new File(tempPath).delete();
                    return true;
                }
                return FfmpegBridge.commitFile(tempPath, targetPath);
        }
    }
}
