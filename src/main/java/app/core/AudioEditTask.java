/*
 * Edits one audio file and reports through call() a Boolean that is true only when the target was
 * written. Both operations first check the factor, the source file and the cancel signal. Then
 * they try a direct streaming pipeline into an M4A or MP3 target, and otherwise decode the source
 * to 16-bit PCM before encoding. The PCM goes into memory when MergeWriter.useMemoryPath accepts
 * the duration and format, and into a temporary file when it does not. Progress goes to the
 * optional listener as percentages that rise from 1 to 100. Temporary PCM files are removed after
 * encoding, or through deleteQuietly before a throwable is rethrown.
 */
package app.core;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

/**
 * Changes the volume (mode 0) or the speed (any other mode) of an audio file and
 * returns whether the target was written.
 */
public final class AudioEditTask implements CancelSignal {
    /**
     * Polled through call(), whose result is cast to Boolean, where true means stop; it is also
     * handed down to every decoding and encoding stage.
     */
    public final CancelSignal cancelCheck;
    /**
     * Gain in volume mode and speed multiplier in speed mode; values at or below zero are
     * rejected, and exactly 1.0 selects the shortcuts that skip the gain or stretch stage.
     */
    public final float factor;
    /**
     * May be null; every use is guarded or turned into a null tracker, so a task without a
     * listener runs silently.
     */
    public final ProgressListener progressListener;
    public final String sourcePath;
    /**
     * Never written as given: both operations first pass it through ExtensionSet.supportedPath,
     * and every later extension check and encoder uses that result.
     */
    public final String targetPath;
    /**
     * Selects the operation in call(): 0 runs processVolume and every other value runs the speed
     * change.
     */
    public final int mode;

    /**
     * Tries up to four routes in order: the direct M4A pipeline, the direct MP3 pipeline,
     * whole-file decoding into memory, and decoding into a temporary PCM file. A failed direct
     * pipeline falls through to the next route instead of returning. Returns false on bad input,
     * cancellation or failed decoding, and a boxed Boolean otherwise.
     */
    private final Object processVolume() throws IOException {
        String source = sourcePath;
        String target = targetPath;
        CancelSignal cancel = cancelCheck;
        float volume = factor;
        // Zero or a negative gain is refused before touching any file, so later stages can assume
        // a positive volume.
        if (volume <= 0.0F) {
            Logger3.log("AudioVolumeProcessor: \u65e0\u6548\u589e\u76ca volume=" + volume);
            return false;
        }
        if (!FileHelper.exists(source)) {
            Logger3.log("AudioVolumeProcessor: \u6e90\u6587\u4ef6\u4e0d\u5b58\u5728 path=".concat(source));
            return false;
        }
        // Cancellation is checked once here before any decoding starts; later stages poll the same
        // signal themselves.
        if ((Boolean) cancel.call()) {
            Logger3.log("AudioVolumeProcessor: \u4efb\u52a1\u5df2\u53d6\u6d88");
            return false;
        }
        // From here on, output rather than target decides the encoder, so a target with an
        // unsupported extension is handled under whatever path supportedPath returns.
        String output = ExtensionSet.supportedPath(target);
        StringBuilderLog.appendAndLog(new StringBuilder("AudioVolumeProcessor: \u5f00\u59cb\u97f3\u91cf\u589e\u76ca volume=")
                .append(volume).append(" source=").append(source).append(" target="), output);
        ProgressListener listener = progressListener;
        if (listener != null) {
            listener.onProgress(1);
        }
        // A source whose format cannot be detected ends the task with false before any progress
        // past 1 is reported.
        TargetFormat sourceFormat = AudioFormats.detect(source);
        if (sourceFormat == null) {
            Logger3.log("AudioVolumeProcessor: \u65e0\u6cd5\u89e3\u6790\u6e90\u683c\u5f0f path=".concat(source));
            return false;
        }
        TargetFormat pcmFormat = AudioFormats.toPcmFormat(sourceFormat);
        // A failed probe leaves duration at 0.0; that value is then what MergeWriter.useMemoryPath
        // sees when choosing between memory and file decoding.
        AudioFileInfo info = AudioProbe.probe(source);
        double duration = info != null ? info.duration : 0.0;
        int sampleRate = pcmFormat.sampleRate;
        int channels = pcmFormat.channels;
        Logger3.log("AudioVolumeProcessor: PCM \u683c\u5f0f rate=" + sampleRate + " ch=" + channels);
        if (listener != null) {
            listener.onProgress(5);
        }

        // Direct pipeline into an M4A target.
        if (BitRateReader.isAacPath(output)) {
            boolean done;
            // Unity gain needs no gain stage, so the speed pipeline is reused at speed 1.0 to
            // transcode straight into the target.
            if (volume == 1.0F) {
                done = PcmSpeedPipelines.speedPcmPipeline(source, output, 1.0F, pcmFormat, source, listener != null ? listener::invoke : null, cancel);
            } else {
                AudioFileInfo probed = AudioProbe.probe(source);
                double seconds;
                if (probed != null) {
                    seconds = probed.duration;
                } else {
                    seconds = 0.0;
                }
                long estimatedBytes;
                if (seconds <= 0.0) {
                    estimatedBytes = 0L;
                } else {
                    // Estimates the decoded PCM size as two bytes per sample per channel: 10
                    // seconds at 44100 Hz stereo gives 10 × 44100 × 2 × 2 = 1,764,000 bytes. An
                    // unknown or zero duration leaves the estimate at 0.
                    estimatedBytes = MathUtils.coerceAtLeast((long) (seconds * (sampleRate * channels * 2)), 0L);
                }
                Action2 progress = (Action2) listener;
                CancelSignal cancelFunction = (CancelSignal) cancel;
                // The volume is passed where the speed pipeline takes its factor; the returned
                // plan carries the value logged as the gain and progressBase, the percentage at
                // which decoding ends. A null plan leaves done false and falls through to the next
                // route.
                SpeedResult plan = PcmSpeedPipelines.resolveSpeedLimit(volume, cancelFunction, new DecodeSource(cancelFunction, progress, 0), pcmFormat, source);
                if (plan == null) {
                    done = false;
                } else {
                    Logger3.log("PcmEditFastPipeline: \u97f3\u91cf M4A \u76f4\u7ba1\u9053 volume=" + volume
                            + " gain=" + plan.speed + " estPcm=" + estimatedBytes);
                    int decodeEnd = plan.progressBase;
                    // Encoding progress starts halfway between the end of decoding and 100: a
                    // progressBase of 40 gives (100 − 40) / 2 + 40 = 70.
                    int encodeStart = (100 - decodeEnd) / 2 + decodeEnd;
                    int bitRate = BitRateReader.read(source);
                    int rate = pcmFormat.sampleRate;
                    int channelCount = pcmFormat.channels;
                    // No tracker is built when encodeStart reaches 100, because the range 100 to
                    // 100 would be empty; the GainStage then reports the earlier part from
                    // encodeStart.
                    done = PcmStreamPipe.encodeToAacFile(new PcmSource(rate, channelCount, bitRate, estimatedBytes, output),
                            listener != null && encodeStart < 100 ? new ProgressTracker(listener, encodeStart, 100, 0) : null, cancel,
                            new GainStage(plan, pcmFormat, source, cancelFunction, progress, encodeStart, 0));
                }
            }
            // On failure nothing is returned here: control falls through to the MP3 check and then
            // to the decoding routes, so the M4A target is tried again by another pipeline.
            if (done) {
                if (listener != null) {
                    listener.onProgress(100);
                }
                Logger3.log("AudioVolumeProcessor: \u97f3\u91cf\u589e\u76ca\u5b8c\u6210(M4A\u76f4\u7ba1\u9053) target="
                        .concat(output));
                return true;
            }
        }

        // Direct pipeline into an MP3 target.
        String extension = FileNameUtils.getExtensionIncludeDot(output);
        // Lower-casing with Locale.ROOT makes ".MP3" and ".mp3" match the same way whatever the
        // device locale is.
        Locale locale = Locale.ROOT;
        String lowerExtension = extension.toLowerCase(locale);
        if (lowerExtension.equals(".mp3")) {
            boolean done;
            // The MP3 direct pipeline depends on the LAME encoder being ready; when it is not,
            // done stays false and the decoding routes take over.
            if (LibAudioLameEncoder.INSTANCE.isReady()) {
                if (volume == 1.0F) {
                    done = PcmSpeedPipelines.speedMp3Pipeline(source, output, 1.0F, pcmFormat, source, listener != null ? listener::invoke : null, cancel);
                } else {
                    AudioFileInfo probed = AudioProbe.probe(source);
                    double seconds;
                    if (probed != null) {
                        seconds = probed.duration;
                    } else {
                        seconds = 0.0;
                    }
                    long estimatedBytes;
                    if (seconds <= 0.0) {
                        estimatedBytes = 0L;
                    } else {
                        estimatedBytes = MathUtils.coerceAtLeast((long) (seconds * (sampleRate * channels * 2)), 0L);
                    }
                    Action2 progress = (Action2) listener;
                    CancelSignal cancelFunction = (CancelSignal) cancel;
                    SpeedResult plan = PcmSpeedPipelines.resolveSpeedLimit(volume, cancelFunction, new DecodeSource(cancelFunction, progress, 0), pcmFormat, source);
                    if (plan != null) {
                        Logger3.log("PcmEditFastPipeline: \u97f3\u91cf MP3 \u76f4\u7ba1\u9053 volume=" + volume
                                + " gain=" + plan.speed + " estPcm=" + estimatedBytes);
                        int decodeEnd = plan.progressBase;
                        int encodeStart = (100 - decodeEnd) / 2 + decodeEnd;
                        int bitRate = BitRateReader.read(source);
                        int rate = pcmFormat.sampleRate;
                        int channelCount = pcmFormat.channels;
                        // Same wiring as the M4A branch, except the encoder call and the final
                        // GainStage argument, which is 1 here and 0 there.
                        done = PcmStreamPipe.encodeToMp3File(new PcmSource(rate, channelCount, bitRate, estimatedBytes, output),
                                listener != null && encodeStart < 100 ? new ProgressTracker(listener, encodeStart, 100, 0) : null, cancel,
                                new GainStage(plan, pcmFormat, source, cancelFunction, progress, encodeStart, 1));
                    } else {
                        done = false;
                    }
                }
            } else {
                done = false;
            }
            if (done) {
                if (listener != null) {
                    listener.onProgress(100);
                }
                Logger3.log("AudioVolumeProcessor: \u97f3\u91cf\u589e\u76ca\u5b8c\u6210(MP3\u76f4\u7ba1\u9053) target="
                        .concat(output));
                return true;
            }
        }

        // Stays null unless the memory route is allowed and decoding succeeds; null selects the
        // temporary-file route below.
        DecodedPcm buffer = null;
        // Whole-file decoding into memory is only attempted when `useMemoryPath` accepts the
        // duration and format, and only for the M4A and MP3 targets that the memory path encodes.
        // A null buffer from either step selects the temporary-file path.
        if (MergeWriter.useMemoryPath(duration, pcmFormat)
                && (BitRateReader.isAacPath(output) || lowerExtension.equals(".mp3"))) {
            // In-memory decoding reports its progress from 5 to 45, so the encode stages that
            // follow start at 45.
            buffer = AudioMerger.decodeToPcm(listener != null ? new ProgressTracker(listener, 5, 45, 0) : null,
                    pcmFormat, cancel, source, "AudioVolumeProcessor");
        }
        if (buffer == null) {
            // Decode into a temporary PCM file and encode from there.
            String decodedPath = AudioMerger.decodeAndAlign(source, pcmFormat, "AudioVolumeProcessor", listener, cancel, 45);
            if (decodedPath == null) {
                return false;
            }
            boolean done = false;
            boolean cancelled;
            boolean aacTarget = false;
            boolean mp3Target = false;
            // Cancellation is polled again after the slow decoding step; if the poll or the
            // extension check throws, the decoded file is removed before the throwable is
            // rethrown.
            try {
                cancelled = (Boolean) cancel.call();
                if (!cancelled) {
                    aacTarget = BitRateReader.isAacPath(output);
                    if (!aacTarget) {
                        String decodedExtension = FileNameUtils.getExtensionIncludeDot(output);
                        String lowerDecodedExtension = decodedExtension.toLowerCase(locale);
                        mp3Target = lowerDecodedExtension.equals(".mp3");
                    }
                }
            } catch (Throwable t) {
                deleteQuietly(decodedPath);
                throw sneakyThrow(t);
            }
            // A cancelled task removes its decoded PCM file and returns false without encoding.
            if (cancelled) {
                StreamCopyGate.deleteFile(decodedPath);
                return false;
            }
            if (aacTarget) {
                try {
                    Action2 progress = (Action2) listener;
                    CancelSignal cancelFunction = (CancelSignal) cancel;
                    // For an M4A target the volume is applied inside VolumeEncoder.encodeM4a, so
                    // the separate PcmGain step further down only runs for other extensions.
                    done = VolumeEncoder.encodeM4a(decodedPath, output, volume, pcmFormat, source, progress, cancelFunction);
                    if (done) {
                        if (listener != null) {
                            listener.onProgress(100);
                        }
                        Logger3.log("AudioVolumeProcessor: \u97f3\u91cf\u589e\u76ca\u5b8c\u6210(M4A\u7ba1\u9053) target="
                                .concat(output));
                    } else {
                        Logger3.log("AudioVolumeProcessor: M4A \u7f16\u7801\u5931\u8d25 target="
                                .concat(output));
                    }
                } catch (Throwable t) {
                    deleteQuietly(decodedPath);
                    throw sneakyThrow(t);
                }
                // The decoded file is removed on both success and failure of the encoder; only a
                // throw takes the deleteQuietly path above.
                StreamCopyGate.deleteFile(decodedPath);
                return done;
            }
            if (mp3Target) {
                try {
                    Action2 progress = (Action2) listener;
                    CancelSignal cancelFunction = (CancelSignal) cancel;
                    done = VolumeEncoder.encodeMp3(decodedPath, output, volume, pcmFormat, source, progress, cancelFunction);
                    if (done) {
                        if (listener != null) {
                            listener.onProgress(100);
                        }
                        Logger3.log("AudioVolumeProcessor: \u97f3\u91cf\u589e\u76ca\u5b8c\u6210(MP3\u7ba1\u9053) target="
                                .concat(output));
                    } else {
                        Logger3.log("AudioVolumeProcessor: MP3 \u7f16\u7801\u5931\u8d25 target="
                                .concat(output));
                    }
                } catch (Throwable t) {
                    deleteQuietly(decodedPath);
                    throw sneakyThrow(t);
                }
                StreamCopyGate.deleteFile(decodedPath);
                return done;
            }

            // keptPath is set to the file that must still be deleted when no new gain file
            // replaced it, and gainPath to the separate gain output; both are cleared after
            // encoding.
            String encodeInput = decodedPath;
            String keptPath = null;
            String gainPath;
            // At unity gain the decoded file is encoded unchanged and becomes the only file to
            // remove afterwards.
            if (volume == 1.0F) {
                gainPath = null;
                keptPath = encodeInput;
            } else {
                boolean applied;
                String gainOutput;
                try {
                    gainOutput = TempFiles.create(".pcm");
                    // Gain progress covers 45 to 70, leaving 70 to 100 for the encoder below.
                    applied = PcmGain.apply(encodeInput, gainOutput, volume, new ProgressTracker(listener, 45, 70, 0),
                            (CancelSignal) cancel);
                    if (!applied) {
                        Logger3.log("AudioVolumeProcessor: \u589e\u76ca\u5904\u7406\u5931\u8d25 volume=" + volume);
                    } else if (!gainOutput.equals(encodeInput)) {
                        StreamCopyGate.deleteFile(encodeInput);
                    }
                } catch (Throwable t) {
                    deleteQuietly(decodedPath);
                    throw sneakyThrow(t);
                }
                if (!applied) {
                    StreamCopyGate.deleteFile(decodedPath);
                    return false;
                }
                // If PcmGain wrote to the same path as its input, that single file is treated as
                // the kept file and gainPath stays null, so it is not deleted twice.
                if (!gainOutput.equals(encodeInput)) {
                    gainPath = gainOutput;
                } else {
                    gainPath = null;
                    keptPath = encodeInput;
                }
                encodeInput = gainOutput;
            }
            try {
                int rate = pcmFormat.sampleRate;
                int channelCount = pcmFormat.channels;
                Action2 progress = (Action2) listener;
                // Encodes whatever PCM is current, either the decoded file or the gain output,
                // using the format detected at the start; progress runs from 70 to 100.
                done = WaveformLoader2.encodePcm(encodeInput, output, rate, channelCount, source, progress != null ? new ProgressTracker(progress, 70, 100, 0) : null, cancel);
                if (done) {
                    if (listener != null) {
                        listener.onProgress(100);
                    }
                    Logger3.log("AudioVolumeProcessor: \u97f3\u91cf\u589e\u76ca\u5b8c\u6210 target="
                            .concat(output));
                } else {
                    Logger3.log("AudioVolumeProcessor: \u7f16\u7801\u5931\u8d25 target="
                            .concat(output));
                }
            } catch (Throwable t) {
                // On a throw both temporary paths are removed; the Objects.equals check skips a
                // second delete when they name the same file.
                deleteQuietly(keptPath);
                if (!Objects.equals(gainPath, keptPath)) {
                    deleteQuietly(gainPath);
                }
                throw sneakyThrow(t);
            }
            // Normal cleanup mirrors the throw path: the kept file first, then the gain file only
            // when it is a different path.
            StreamCopyGate.deleteFile(keptPath);
            if (!Objects.equals(gainPath, keptPath)) {
                StreamCopyGate.deleteFile(gainPath);
            }
            return done;
        }

        // The whole PCM fits in memory.
        if (listener != null) {
            // Decoding has finished by the time a buffer exists, so progress jumps to the end of
            // the decode range before encoding.
            listener.onProgress(45);
        }
        boolean done = false;
        boolean aacTarget = BitRateReader.isAacPath(output);
        byte[] data = buffer.data;
        if (aacTarget) {
            Logger3.log("PcmEditM4aPipeline: \u5185\u5b58\u97f3\u91cf\u2192M4A volume=" + volume + " bytes="
                    + (long) data.length);
            if (volume == 1.0F) {
                // Unity gain skips the stage pipeline and feeds the decoded bytes straight to the
                // AAC encoder, whose progress covers 45 to 100; try-with-resources closes the
                // stream.
                try (ByteArrayInputStream stream = buffer.toStream()) {
                    long byteCount = data.length;
                    int rate = buffer.sampleRate;
                    int channelCount = buffer.channels;
                    int bitRate = BitRateReader.read(source);
                    ProgressTracker tracker;
                    if (listener != null) {
                        tracker = new ProgressTracker(listener, 45, 100, 0);
                    } else {
                        tracker = null;
                    }
                    // The encoder receives the cancel signal as a method reference, not as the
                    // CancelSignal object.
                    done = AacM4aEncoder.encodeStream(stream, byteCount, output, rate, channelCount, bitRate, tracker, cancel::invoke);
                }
            } else {
                long byteCount = data.length;
                int bitRate = BitRateReader.read(source);
                int rate = buffer.sampleRate;
                int channelCount = buffer.channels;
                PcmSource pcmSource = new PcmSource(rate, channelCount, bitRate, byteCount, output);
                // With gain the encode tracker starts at 72, and the InMemoryStage receives the
                // same 72 so that its own reports stop where the encoder's begin.
                ProgressTracker tracker = listener != null ? new ProgressTracker(listener, 72, 100, 0) : null;
                Action2 progress = (Action2) listener;
                CancelSignal cancelFunction = (CancelSignal) cancel;
                // The final InMemoryStage argument is 0 for M4A here and 2 for MP3 below; the rest
                // of the wiring is the same.
                done = PcmStreamPipe.encodeToAacFile(pcmSource, tracker, cancel,
                        new InMemoryStage(buffer, volume, progress, 72, cancelFunction, 0));
            }
        } else {
            String memoryExtension = FileNameUtils.getExtensionIncludeDot(output);
            String lowerMemoryExtension = memoryExtension.toLowerCase(locale);
            // In memory, an MP3 target without a ready LAME encoder leaves `done` false. The
            // method then returns false without writing anything.
            if (lowerMemoryExtension.equals(".mp3") && LibAudioLameEncoder.INSTANCE.isReady()) {
                Logger3.log("PcmEditMp3Pipeline: \u5185\u5b58\u97f3\u91cf\u2192MP3 volume=" + volume + " bytes="
                        + (long) data.length);
                if (volume == 1.0F) {
                    try (ByteArrayInputStream stream = buffer.toStream()) {
                        long byteCount = data.length;
                        int rate = buffer.sampleRate;
                        int channelCount = buffer.channels;
                        int bitRate = BitRateReader.read(source);
                        ProgressTracker tracker;
                        if (listener != null) {
                            tracker = new ProgressTracker(listener, 45, 100, 0);
                        } else {
                            tracker = null;
                        }
                        // Unity gain to MP3 mirrors the M4A case above: the buffer is streamed
                        // straight into the LAME encoder with progress from 45 to 100.
                        done = Mp3LameEncoder.encodeFile(stream, byteCount, output, rate, channelCount, bitRate, tracker, cancel);
                    }
                } else {
                    long byteCount = data.length;
                    int bitRate = BitRateReader.read(source);
                    int rate = buffer.sampleRate;
                    int channelCount = buffer.channels;
                    PcmSource mp3Source = new PcmSource(rate, channelCount, bitRate, byteCount, output);
                    ProgressTracker tracker = listener != null ? new ProgressTracker(listener, 72, 100, 0) : null;
                    Action2 progress = (Action2) listener;
                    CancelSignal cancelFunction = (CancelSignal) cancel;
                    done = PcmStreamPipe.encodeToMp3File(mp3Source, tracker, cancel,
                            new InMemoryStage(buffer, volume, progress, 72, cancelFunction, 2));
                }
            }
        }
        // Only a successful encode reports 100 and logs; a failure returns false without a final
        // progress report.
        if (done) {
            if (listener != null) {
                listener.onProgress(100);
            }
            Logger3.log("AudioVolumeProcessor: \u97f3\u91cf\u589e\u76ca\u5b8c\u6210(\u5185\u5b58\u7ba1\u9053) target="
                    .concat(output));
        }
        return done;
    }

    /**
     * Runs the task chosen by mode and returns a boxed Boolean. Any throwable from either
     * operation, checked or not, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final Object call() {
        try {
            switch (this.mode) {
                case 0:
                    return processVolume();
                default: {
                    String source = this.sourcePath;
                    String target = this.targetPath;
                    CancelSignal cancel = this.cancelCheck;
                    float speed = this.factor;
                    // The speed change performs the same three checks as processVolume, so a speed
                    // of zero or below, a missing source or an early cancellation all return
                    // false.
                    if (speed <= 0.0F) {
                        Logger3.log("AudioSpeedProcessor: \u65e0\u6548\u500d\u901f speed=" + speed);
                        return false;
                    }
                    if (!FileHelper.exists(source)) {
                        Logger3.log("AudioSpeedProcessor: \u6e90\u6587\u4ef6\u4e0d\u5b58\u5728 path=".concat(source));
                        return false;
                    }
                    if ((Boolean) cancel.call()) {
                        Logger3.log("AudioSpeedProcessor: \u4efb\u52a1\u5df2\u53d6\u6d88");
                        return false;
                    }
                    String output = ExtensionSet.supportedPath(target);
                    StringBuilderLog.appendAndLog(new StringBuilder("AudioSpeedProcessor: \u5f00\u59cb\u53d8\u901f(WSOLA) speed=")
                            .append(speed).append(" source=").append(source).append(" target="), output);
                    ProgressListener listener = this.progressListener;
                    if (listener != null) {
                        listener.onProgress(1);
                    }
                    TargetFormat sourceFormat = AudioFormats.detect(source);
                    if (sourceFormat == null) {
                        Logger3.log("AudioSpeedProcessor: \u65e0\u6cd5\u89e3\u6790\u6e90\u683c\u5f0f path="
                                .concat(source));
                        return false;
                    }
                    TargetFormat pcmFormat = AudioFormats.toPcmFormat(sourceFormat);
                    AudioFileInfo info = AudioProbe.probe(source);
                    double duration = info != null ? info.duration : 0.0;
                    Logger3.log("AudioSpeedProcessor: PCM \u683c\u5f0f rate=" + pcmFormat.sampleRate + " ch=" + pcmFormat.channels);
                    if (listener != null) {
                        listener.onProgress(5);
                    }
                    // The && chain runs the direct M4A pipeline only when canBypassSpeed accepts
                    // this source, format and speed; a refusal or a failed pipeline falls through
                    // to the later routes.
                    if (BitRateReader.isAacPath(output) && PcmSpeedPipelines.canBypassSpeed(source, pcmFormat, speed, 1.0F)
                            && PcmSpeedPipelines.speedPcmPipeline(source, output, speed, pcmFormat, source, listener != null ? listener::invoke : null, cancel)) {
                        // This line is reached only on success.
                        if (listener != null) {
                            listener.onProgress(100);
                        }
                        Logger3.log("AudioSpeedProcessor: \u53d8\u901f\u5b8c\u6210(\u76f4\u7ba1\u9053) target="
                                .concat(output));
                        return true;
                    }
                    String extension = FileNameUtils.getExtensionIncludeDot(output);
                    Locale locale = Locale.ROOT;
                    String lowerExtension = extension.toLowerCase(locale);
                    // The MP3 direct route needs a .mp3 output, a ready LAME encoder and the same
                    // bypass check, evaluated in that order, so the bypass check is skipped for
                    // other targets.
                    if (lowerExtension.equals(".mp3")
                            && LibAudioLameEncoder.INSTANCE.isReady()
                            && PcmSpeedPipelines.canBypassSpeed(source, pcmFormat, speed, 1.0F)
                            && PcmSpeedPipelines.speedMp3Pipeline(source, output, speed, pcmFormat, source, listener != null ? listener::invoke : null, cancel)) {
                        if (listener != null) {
                            listener.onProgress(100);
                        }
                        Logger3.log("AudioSpeedProcessor: \u53d8\u901f\u5b8c\u6210(MP3\u76f4\u7ba1\u9053) target="
                                .concat(output));
                        return true;
                    }

                    DecodedPcm buffer = null;
                    // Stereo at a speed other than 1.0 takes the file path, whose stretcher
                    // splits the channels of a file; the in-memory stretch refuses it.
                    if (MergeWriter.useMemoryPath(duration, pcmFormat) && (speed == 1.0F || pcmFormat.channels != 2)) {
                        // Speed-mode decoding into memory reports 5 to 42, and the later stages
                        // resume from 42. Unlike volume mode, the memory route here is not limited
                        // to M4A and MP3 targets.
                        buffer = AudioMerger.decodeToPcm(listener != null ? new ProgressTracker(listener, 5, 42, 0) : null,
                                pcmFormat, cancel, source, "AudioSpeedProcessor");
                    }
                    if (buffer == null) {
                        // Decode into a temporary PCM file and encode from there.
                        String decodedPath = AudioMerger.decodeAndAlign(source, pcmFormat, "AudioSpeedProcessor", listener, cancel, 42);
                        if (decodedPath == null) {
                            return false;
                        }
                        boolean done = false;
                        boolean cancelled;
                        boolean aacTarget = false;
                        boolean mp3Target = false;
                        try {
                            cancelled = (Boolean) cancel.call();
                            if (!cancelled) {
                                aacTarget = BitRateReader.isAacPath(output);
                                if (!aacTarget) {
                                    String decodedExtension = FileNameUtils.getExtensionIncludeDot(output);
                                    String lowerDecodedExtension = decodedExtension.toLowerCase(locale);
                                    mp3Target = lowerDecodedExtension.equals(".mp3");
                                }
                            }
                        } catch (Throwable t) {
                            deleteQuietly(decodedPath);
                            throw sneakyThrow(t);
                        }
                        if (cancelled) {
                            StreamCopyGate.deleteFile(decodedPath);
                            return false;
                        }
                        if (aacTarget) {
                            try {
                                Action2 progress = (Action2) listener;
                                CancelSignal cancelFunction = (CancelSignal) cancel;
                                // For an M4A target the stretch and the encode both happen inside
                                // speedToAac, which reads the decoded file directly.
                                done = AudioSpeedProcessor.speedToAac(decodedPath, output, speed, pcmFormat, source, new DecodeSource(cancelFunction, progress, 0), cancelFunction);
                                if (done) {
                                    if (listener != null) {
                                        listener.onProgress(100);
                                    }
                                    Logger3.log("AudioSpeedProcessor: \u53d8\u901f\u5b8c\u6210 target="
                                            .concat(output));
                                } else {
                                    Logger3.log("AudioSpeedProcessor: M4A \u7f16\u7801\u5931\u8d25 target="
                                            .concat(output));
                                }
                            } catch (Throwable t) {
                                deleteQuietly(decodedPath);
                                throw sneakyThrow(t);
                            }
                            StreamCopyGate.deleteFile(decodedPath);
                            return done;
                        }
                        if (mp3Target) {
                            try {
                                Action2 progress = (Action2) listener;
                                CancelSignal cancelFunction = (CancelSignal) cancel;
                                done = AudioSpeedProcessor.speedToMp3(decodedPath, output, speed, pcmFormat, source, new DecodeSource(cancelFunction, progress, 0), cancelFunction);
                                if (done) {
                                    if (listener != null) {
                                        listener.onProgress(100);
                                    }
                                    Logger3.log("AudioSpeedProcessor: \u53d8\u901f\u5b8c\u6210 target="
                                            .concat(output));
                                } else {
                                    Logger3.log("AudioSpeedProcessor: MP3 \u7f16\u7801\u5931\u8d25 target="
                                            .concat(output));
                                }
                            } catch (Throwable t) {
                                deleteQuietly(decodedPath);
                                throw sneakyThrow(t);
                            }
                            StreamCopyGate.deleteFile(decodedPath);
                            return done;
                        }

                        // For other targets the decoded PCM is first stretched by changeSpeed into
                        // a PCM file, whose path is returned; null means the stretch failed.
                        String stretchedPath;
                        try {
                            Action2 progress = (Action2) listener;
                            stretchedPath = AudioSpeedProcessor.changeSpeed(speed, (CancelSignal) cancel, new DecodeSource(cancel, progress, 0), pcmFormat, decodedPath);
                        } catch (Throwable t) {
                            deleteQuietly(decodedPath);
                            throw sneakyThrow(t);
                        }
                        if (stretchedPath == null) {
                            StreamCopyGate.deleteFile(decodedPath);
                            return false;
                        }
                        String keptPath = null;
                        try {
                            // When changeSpeed returns a new file the decoded input is deleted at
                            // once; when it returns the same path, that file is kept as the one to
                            // delete after encoding.
                            if (!stretchedPath.equals(decodedPath)) {
                                StreamCopyGate.deleteFile(decodedPath);
                            } else {
                                keptPath = decodedPath;
                            }
                        } catch (Throwable t) {
                            deleteQuietly(decodedPath);
                            if (!Objects.equals(stretchedPath, decodedPath)) {
                                deleteQuietly(stretchedPath);
                            }
                            throw sneakyThrow(t);
                        }
                        try {
                            // A cancellation at this point skips encoding and leaves done false,
                            // but still runs the cleanup below.
                            if (!((Boolean) cancel.call())) {
                                int rate = pcmFormat.sampleRate;
                                int channelCount = pcmFormat.channels;
                                Action2 progress = (Action2) listener;
                                // Encoding of the stretched PCM reports 55 to 100.
                                done = WaveformLoader2.encodePcm(stretchedPath, output, rate, channelCount, source,
                                        progress != null ? new ProgressTracker(progress, 55, 100, 0) : null, cancel);
                                if (done) {
                                    if (listener != null) {
                                        listener.onProgress(100);
                                    }
                                    Logger3.log("AudioSpeedProcessor: \u53d8\u901f\u5b8c\u6210 target="
                                            .concat(output));
                                } else {
                                    Logger3.log("AudioSpeedProcessor: \u7f16\u7801\u5931\u8d25 target="
                                            .concat(output));
                                }
                            }
                        } catch (Throwable t) {
                            deleteQuietly(keptPath);
                            if (!Objects.equals(stretchedPath, keptPath)) {
                                deleteQuietly(stretchedPath);
                            }
                            throw sneakyThrow(t);
                        }
                        // stretchedPath is never null here, so equals is safe; the stretched file
                        // is deleted separately only when it is not the kept file.
                        StreamCopyGate.deleteFile(keptPath);
                        if (!stretchedPath.equals(keptPath)) {
                            StreamCopyGate.deleteFile(stretchedPath);
                        }
                        return done;
                    }

                    // The whole PCM fits in memory.
                    if (listener != null) {
                        // The in-memory decode has ended, so progress is set to the end of its
                        // range.
                        listener.onProgress(42);
                    }
                    boolean done = false;
                    boolean aacTarget = BitRateReader.isAacPath(output);
                    int channels = buffer.channels;
                    byte[] data = buffer.data;
                    // Used as the MP3 branch's fallback estimate when the buffer is empty.
                    long noEstimate = 0L;
                    if (aacTarget) {
                        Logger3.log("PcmEditM4aPipeline: \u5185\u5b58\u53d8\u901f\u2192M4A speed="
                                + speed + " bytes=" + (long) data.length);
                        if (speed == 1.0F) {
                            // Speed 1.0 needs no stretch, so the buffer is encoded straight to AAC
                            // with progress from 42 to 100.
                            try (ByteArrayInputStream stream = buffer.toStream()) {
                                long byteCount = data.length;
                                int rate = buffer.sampleRate;
                                int channelCount = buffer.channels;
                                int bitRate = BitRateReader.read(source);
                                ProgressTracker tracker;
                                if (listener != null) {
                                    tracker = new ProgressTracker(listener, 42, 100, 0);
                                } else {
                                    tracker = null;
                                }
                                done = AacM4aEncoder.encodeStream(stream, byteCount, output, rate, channelCount, bitRate, tracker, cancel::invoke);
                            }
                        } else {
                            long byteCount = data.length;
                            // Skipped for stereo buffers of at most 80 MiB.
                            if (!(channels == 2 && 1L <= byteCount && byteCount < 83886081L)) {
                                long pcmBytes = data.length;
                                // The stretched length is estimated as the input size divided by
                                // the speed, at least 1: 1,000,000 bytes at speed 2.0 gives
                                // 500,000, and at 0.5 gives 2,000,000. An empty buffer gives 0.
                                long estimatedBytes = pcmBytes > 0L && !(speed <= 0.0F)
                                        ? Math.max(1L, (long) (pcmBytes / speed)) : 0L;
                                int bitRate = BitRateReader.read(source);
                                int rate = buffer.sampleRate;
                                int channelCount = buffer.channels;
                                PcmSource pcmSource = new PcmSource(rate, channelCount, bitRate, estimatedBytes, output);
                                ProgressTracker tracker = listener != null ? new ProgressTracker(listener, 71, 100, 0) : null;
                                Action2 progress = (Action2) listener;
                                CancelSignal cancelFunction = (CancelSignal) cancel;
                                // The InMemoryStage stretches the buffer while the AAC encoder
                                // consumes it; its progress starts at 71, where the encoder
                                // tracker also begins.
                                done = PcmStreamPipe.encodeToAacFile(pcmSource, tracker, cancel,
                                        new InMemoryStage(buffer, speed, progress, 71, cancelFunction, 1, false));
                            }
                        }
                    } else {
                        String memoryExtension = FileNameUtils.getExtensionIncludeDot(output);
                        String lowerMemoryExtension = memoryExtension.toLowerCase(locale);
                        // Targets that are neither M4A nor MP3 are handled here by writing the PCM
                        // to a temporary file and encoding from that file.
                        if (!lowerMemoryExtension.equals(".mp3")) {
                            // Write (and stretch if needed) the PCM to a temp file, then encode it.
                            String pcmPath = TempFiles.create(".pcm");
                            if (speed == 1.0F) {
                                try (FileOutputStream out = new FileOutputStream(pcmPath);
                                     ByteArrayInputStream in = buffer.toStream()) {
                                    // At speed 1.0 the buffer is copied unchanged to the temporary
                                    // file in 8192-byte chunks.
                                    MathUtils.copy(in, out, 8192);
                                }
                            } else {
                                boolean stretched;
                                try (FileOutputStream out = new FileOutputStream(pcmPath);
                                     ByteArrayInputStream in = buffer.toStream()) {
                                    int rate = buffer.sampleRate;
                                    int channelCount = buffer.channels;
                                    long byteCount = data.length;
                                    ProgressTracker tracker;
                                    if (listener != null) {
                                        tracker = new ProgressTracker(listener, 42, 55, 0);
                                    } else {
                                        tracker = null;
                                    }
                                    // WSOLA stretches the buffer straight into the temporary file,
                                    // reporting 42 to 55; the total byte count lets it scale its
                                    // progress.
                                    stretched = WsolaProcessor.INSTANCE.process(in, out, speed, rate, channelCount, byteCount,
                                            tracker, cancel);
                                }
                                // A failed or cancelled stretch returns false at once, before any
                                // encoding.
                                if (!stretched) {
                                    return false;
                                }
                            }
                            try {
                                int rate = pcmFormat.sampleRate;
                                int channelCount = pcmFormat.channels;
                                Action2 progress = (Action2) listener;
                                // Encodes the temporary PCM with the detected format, progress 55
                                // to 100; the file is removed on both a normal return and a throw.
                                done = WaveformLoader2.encodePcm(pcmPath, output, rate, channelCount, source,
                                        progress != null ? new ProgressTracker(progress, 55, 100, 0) : null, cancel);
                            } catch (Throwable t) {
                                deleteQuietly(pcmPath);
                                throw sneakyThrow(t);
                            }
                            deleteQuietly(pcmPath);
                        } else if (LibAudioLameEncoder.INSTANCE.isReady()) {
                            Logger3.log("PcmEditMp3Pipeline: \u5185\u5b58\u53d8\u901f\u2192MP3 speed="
                                    + speed + " bytes=" + (long) data.length);
                            if (speed == 1.0F) {
                                try (ByteArrayInputStream stream = buffer.toStream()) {
                                    long byteCount = data.length;
                                    int rate = buffer.sampleRate;
                                    int channelCount = buffer.channels;
                                    int bitRate = BitRateReader.read(source);
                                    ProgressTracker tracker;
                                    if (listener != null) {
                                        tracker = new ProgressTracker(listener, 42, 100, 0);
                                    } else {
                                        tracker = null;
                                    }
                                    // Speed 1.0 to MP3 streams the buffer straight into the LAME
                                    // encoder with progress from 42 to 100.
                                    done = Mp3LameEncoder.encodeFile(stream, byteCount, output, rate, channelCount, bitRate, tracker, cancel);
                                }
                            } else {
                                long byteCount = data.length;
                                // Skipped for stereo buffers of at most 80 MiB.
                                if (!(channels == 2 && 1L <= byteCount && byteCount < 83886081L)) {
                                    long pcmBytes = data.length;
                                    long estimatedBytes = pcmBytes > 0L && !(speed <= 0.0F)
                                            ? Math.max(1L, (long) (pcmBytes / speed)) : noEstimate;
                                    int bitRate = BitRateReader.read(source);
                                    int rate = buffer.sampleRate;
                                    int channelCount = buffer.channels;
                                    PcmSource mp3Source = new PcmSource(rate, channelCount, bitRate, estimatedBytes, output);
                                    ProgressTracker tracker = listener != null ? new ProgressTracker(listener, 71, 100, 0) : null;
                                    Action2 progress = (Action2) listener;
                                    CancelSignal cancelFunction = (CancelSignal) cancel;
                                    // Same wiring as the in-memory M4A stretch, except that it
                                    // uses the MP3 encoder and 3 as the InMemoryStage argument.
                                    done = PcmStreamPipe.encodeToMp3File(mp3Source, tracker, cancel,
                                            new InMemoryStage(buffer, speed, progress, 71, cancelFunction, 3, false));
                                }
                            }
                        }
                    }
                    // Only a successful encode reports 100 and logs; every other outcome returns
                    // false quietly.
                    if (done) {
                        if (listener != null) {
                            listener.onProgress(100);
                        }
                        Logger3.log("AudioSpeedProcessor: \u53d8\u901f\u5b8c\u6210(\u5185\u5b58) target="
                                .concat(output));
                    }
                    return done;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow itself throws t, so this throw is never reached; it only lets the
            // compiler treat the catch block as ending the method.
            throw sneakyThrow(t);
        }
    }

    // Removes a temporary file, ignoring any failure.
    private static void deleteQuietly(String path) {
        // Null and empty paths are ignored, so cleanup can be called on paths that were never
        // assigned. File.delete reports failure by returning false, and the catch absorbs runtime
        // exceptions such as a denied permission.
        if (path != null && !FileUtil.isEmpty(path)) {
            try {
                new File(path).delete();
            } catch (Exception ignored) {
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is unchecked and does nothing at runtime, so the
        // original throwable, checked or not, propagates unwrapped without a throws clause.
        throw (T) thrown;
    }

    /**
     * Only stores the arguments; no validation happens until call() runs, where mode 0 selects
     * volume and the factor is checked.
     */
    public AudioEditTask(String sourcePath, String targetPath, float factor, ProgressListener progressListener, CancelSignal cancelCheck, int mode) {
        this.mode = mode;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.factor = factor;
        this.progressListener = progressListener;
        this.cancelCheck = cancelCheck;
    }
}
