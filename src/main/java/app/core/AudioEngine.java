/*
 * Gathers audio helpers for voice targets. Static routines dedupe and filter targets by timestamp
 * key, row index or screen position, probe source formats, trim or decode PCM segments, and
 * convert files to MP3 through an FFmpeg bridge with native or copy fallbacks. dedupeTargets feeds
 * both filterPlayedTargets and collectTargetKeys. resolveWorkingSource runs before transcodeToMp3
 * chooses between copying and transcoding. Instances act as small interface implementations, told
 * apart by a tag that only toString reads, and most of them return fixed values.
 */
package app.core;

import android.os.ParcelFileDescriptor;

import com.ab.main.app.CxwkApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * One class stands in for many small interfaces; switching_field tags each instance, and only
 * toString reads it.
 */
public final class AudioEngine extends Pool implements TypeProvider, FileDescriptorReader, StreamOpener, ChannelSource, ByteCodec, DataSource, Releasable, Handler3, NameLookup, ValueSerializer, EngineCallbacks, Decoder, Flusher, Sizer, ParseResult {
    public final int switching_field;

    /**
     * Shared tagged instances. LOOKUP and LOOKUP_ALT both carry tag 3, so toString gives them the
     * same text, and only tags 5 and 6 among these change toString.
     */
    public static final AudioEngine BASIC = new AudioEngine(1);
    public static final AudioEngine LOOKUP = new AudioEngine(3);
    public static final AudioEngine LOOKUP_ALT = new AudioEngine(3);
    public static final AudioEngine FILE_STREAM = new AudioEngine(4);
    public static final AudioEngine NULL_DATA = new AudioEngine(5);
    public static final AudioEngine REFERENTIAL = new AudioEngine(6);
    public static final AudioEngine FILE_STREAM_ALT = new AudioEngine(7);



    public AudioEngine(int switching_field) {
        this.switching_field = switching_field;
    }

    /**
     * Gives tag 11, which falls to the default branch of toString; INSTANCE is built through this
     * constructor.
     */
    public AudioEngine() {
        this.switching_field = 11;
        ProbeHelper probeHelper = new ProbeHelper();
        ProbeOptions probeOptions = new ProbeOptions();
        probeOptions.timeout = ProbeDefaults.TIMEOUT;
        probeOptions.retries = ProbeDefaults.RETRIES;
        probeOptions.flags = 0;
    }



    /**
     * Returns every address the platform resolver reports for hostname, as a list. A
     * NullPointerException from the resolver becomes an UnknownHostException that names the host
     * and keeps the original as its cause. The outer catch then rethrows any throwable, checked
     * ones included, unchanged through sneakyThrow, so no throws clause is needed.
     */
    @Override
    public List lookup(String hostname) {
        try {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(hostname)");
                return ByteArrays.toList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Formats one log message. The header is the level in brackets plus the tag when the tag is
     * neither null nor blank; for example, level 'W' and tag "AudioDub" give "[W] AudioDub". A
     * message of at most one line is passed with a space after the header to ErrorLog.concat3.
     * Longer ones are split into lines and joined again with newlines, each line mapped through a
     * LinePrefixFn built from the header.
     */
    public static void logChunked(char level, String tag, String message, boolean logFile) {
        Intrinsics.checkNotNullParameter(message, "message");

        StringBuilder sb = new StringBuilder("[");
        sb.append(level);
        sb.append(']');
        if (tag != null && !StringUtils.isBlank(tag)) {
            sb.append(' ');
            sb.append(tag);
        }
        String header = sb.toString();
        Intrinsics.checkNotNullExpressionValue(header, "toString(...)");
        if (StringUtils.splitLines(message).size() <= 1) {
            message = ErrorLog.concat3(header, " ", message);
        } else {
            message = ListUtils2.joinToString$default((Iterable) StringUtils.splitLines(message), "\n", null, null, new LinePrefixFn(header, 0), 30);
        }
        // With logFile set, walks the text in windows of 4000 chars. i starts at 0, moves by 4000
        // and stops once it equals the value from RangeUtils.lastElement, and each window is cut
        // at the text end. For 9000 chars and a last start of 8000, the windows are 0-4000,
        // 4000-8000 and 8000-9000.
        if (logFile) {
            int length = message.length();
            int i = 0;
            int lastElement = RangeUtils.lastElement(0, length, 4000);
            if (lastElement >= 0) {
                while (true) {
                    int i2 = i + 4000;
                    if (i2 < message.length()) {
                        String substring = message.substring(i, i2);
                        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    } else {
                        String substring2 = message.substring(i, message.length());
                        Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                    }
                    if (i != lastElement) {
                        i = i2;
                    } else {
                        return;
                    }
                }
            }
        }

    }


    /**
     * Returns the deduped targets still to be played, in their order. A target whose index is
     * non-negative and in playedIndexes is skipped and logged. A timestamp-keyed target is kept
     * only if its key is not in playedKeys. A target with a negative index and no timestamp key is
     * judged by the first timestamp key found after it in the list, and is skipped only when that
     * key was played. Any other target is kept.
     */
    public static ArrayList filterPlayedTargets(List list, LinkedHashSet playedKeys, LinkedHashSet playedIndexes) {
        KeyPatterns keyPatterns = VoiceRowResult.PATTERNS;
        List listDedupeTargets = AudioEngine.dedupeTargets(list);
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (Object obj : listDedupeTargets) {
            int i2 = i + 1;
            // The position counter only goes negative after int overflow, which is reported rather
            // than ignored.
            if (i < 0) {
                ListUtils3.throwIndexOverflow();
                throw null;
            }
            VoiceRowResult target = (VoiceRowResult) obj;
            int i3 = target.index;
            boolean z = i3 >= 0 && playedIndexes.contains(Integer.valueOf(i3));
            int i4 = target.index;
            String key = target.key;
            if (z) {
                Logger3.info("==>>OcrVoiceTarget 跳过已播序号 idx=" + i4 + " key=" + key);
            } else {
                KeyPatterns keyPatterns2 = VoiceRowResult.PATTERNS;
                if (AudioEngine.isKeyPattern(key)) {
                    if (!playedKeys.contains(key)) {
                        arrayList.add(obj);
                    }
                } else if (i4 < 0) {
                    // Drops i2 items, this target and all before it, so the search starts at the
                    // next target. When no later target has a timestamp key, str stays null and
                    // the target is kept.
                    Iterator it = Sequences.drop(new IteratorSource(0, listDedupeTargets), i2).iterator();
                    String str = null;
                    while (it.hasNext()) {
                        VoiceRowResult next = (VoiceRowResult) it.next();
                        Intrinsics.checkNotNullParameter(next, "it");
                        KeyPatterns keyPatterns3 = VoiceRowResult.PATTERNS;
                        String candidate = next.key;
                        if (AudioEngine.isKeyPattern(candidate)) {
                            str = candidate;
                            break;
                        }
                    }
                    if (str == null || !playedKeys.contains(str)) {
                        arrayList.add(obj);
                    } else {
                        // Top is printed with three decimals in the default locale, e.g. 0.4567 as
                        // 0.457.
                        Logger3.info("==>>OcrVoiceTarget 跳过无时间戳重叠条 y=" + String.format("%.3f", Arrays.copyOf(new Object[]{Float.valueOf(target.top)}, 1)) + " nextKey=" + str + "（下方已播）");
                    }
                } else if (!playedIndexes.contains(i4)) {
                    arrayList.add(obj);
                }
            }
            i = i2;
        }
        return arrayList;
    }


    /**
     * True when TIME_PATTERN matches the key. getClass() on PATTERNS throws NullPointerException
     * if that field is null, before the pattern is used.
     */
    public static boolean isKeyPattern(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        VoiceRowResult.PATTERNS.getClass();
        return VoiceRowResult.TIME_PATTERN.matches(key);
    }

    /**
     * Converts a 24000 Hz mono PCM recording to MP3 and reports success. Without a ready FFmpeg,
     * it runs the MixExportTask directly. Otherwise it encodes to a resolved .mp3 output path with
     * a bitrate estimate raised to at least 32, so an estimate of 16 becomes 32. If encoding
     * fails, the partial output is deleted and the same task runs as fallback; on success,
     * commitFile places the output at targetPath.
     */
    public static boolean wechatRecordPcm2Mp3(String sourcePath, final String targetPath) {
        boolean zRun;
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        Logger3.info("AudioEngine.wechatRecordPcm2Mp3 source=" + sourcePath + " target=" + targetPath);
        final MixExportTask f = new MixExportTask(sourcePath, targetPath, new TargetFormat(24000, 1), 1);
        if (!FfmpegBridge.isFfmpegReady()) {
            zRun = (Boolean) f.run();
        } else {
            String strResolveOutputPath = FfmpegBridge.resolveOutputPath(targetPath, ".mp3");
            int iEstimateBitrate = FfmpegBridge.estimateBitrate(sourcePath);
            if (iEstimateBitrate < 32) {
                iEstimateBitrate = 32;
            }
            if (!Mp3Transcoder.transcodeToMp3(sourcePath, strResolveOutputPath, 24000, 1, iEstimateBitrate, FfmpegBridge.estimateDurationMicros(sourcePath, null), null, null, null, null, InputFormat.PCM_24K_MONO, null, new DefaultCancelSignal(0))) {
                Logger3.info("FfmpegAudioBridge: wechatRecordPcm2Mp3 FFmpeg 失败，回退 native path=".concat(sourcePath));
                new File(strResolveOutputPath).delete();
                zRun = (Boolean) f.run();
            } else {
                zRun = FfmpegBridge.commitFile(strResolveOutputPath, targetPath);
            }
        }
        return zRun;
    }

    /**
     * Keeps the first target for each identity key after the FilterFn filter. The key is "ts_"
     * plus the target's key for timestamp keys, an "idx_" marker of the index when the index is
     * non-negative, and otherwise a "pos_" key built from top and left times 100. Later duplicates
     * are dropped and order is kept.
     */
    public static ArrayList dedupeTargets(List targets) {
        Intrinsics.checkNotNullParameter(targets, "targets");
        Iterable tmpTargets = (Iterable) ListUtils2.filterItems((Iterable) targets, new FilterFn(25));

        HashSet<String> seen = new HashSet<>();
        ArrayList<Object> accepted = new ArrayList<>();

        for (Object item : tmpTargets) {
            VoiceRowResult target = (VoiceRowResult) item;
            String key;
            KeyPatterns keyPatterns = VoiceRowResult.PATTERNS;
            if (isKeyPattern(target.key)) {
                key = "ts_" + target.key;
            } else if (target.index >= 0) {
                key = MarkerText.format(target.index, "idx_");
            } else {
                // The cast truncates, so rows within the same hundredth share a key: top 0.451 and
                // 0.459 both give 45.
                int v = (int) (target.top * 100);
                int h = (int) (target.left * 100);
                key = ErrorLog.concat4("pos_", v, h, "_");
            }
            if (seen.add(key)) {
                accepted.add(item);
            }
        }
        return accepted;
    }



    /**
     * Probes the file and returns its rate and channel count. Returns null when the probe gives
     * nothing or the probed format fails isValid; the invalid case is logged with the raw values.
     */
    public static TargetFormat resolveSourceFormat(String path) {
        AudioFileInfo audioFileInfoProbe = AudioProbe.probe(path);
        TargetFormat targetFormat = null;
        if (audioFileInfoProbe != null) {
            TargetFormat targetFormat2 = new TargetFormat(audioFileInfoProbe.sampleRate, audioFileInfoProbe.channels);
            if (!targetFormat2.isValid()) {
                Logger3.info("AudioFormatResolver: 无效格式 path=" + path + " rate=" + audioFileInfoProbe.sampleRate + " ch=" + audioFileInfoProbe.channels);
            } else {
                targetFormat = targetFormat2;
            }
        }
        if (targetFormat != null) {
            Logger3.info("AudioEngine: 源格式 path=" + path + " rate=" + targetFormat.sampleRate + " ch=" + targetFormat.channels);
            return targetFormat;
        }
        Logger3.info("AudioEngine: 无法解析源格式 path=".concat(path));
        return null;
    }

    /**
     * Returns the timestamp keys of the deduped targets, in order, if there is at least one. Only
     * when there is none does it fall back to "idx_" markers of the targets with a non-negative
     * index. A mixed list therefore yields only its timestamp keys, and a list with neither kind
     * yields an empty list.
     */
    public static List collectTargetKeys(List targets) {
        Intrinsics.checkNotNullParameter(targets, "targets");
        List<Object> deduped = dedupeTargets(targets);
        ArrayList<Object> mappedKeys = new ArrayList<>(ListCapacity.capacityOf(deduped));
        for (Object obj : deduped) {
            mappedKeys.add(((VoiceRowResult) obj).key);
        }
        ArrayList<Object> arrayList2 = new ArrayList<>();
        for (Object obj2 : mappedKeys) {
            String str = (String) obj2;
            KeyPatterns keyPatterns = VoiceRowResult.PATTERNS;
            if (isKeyPattern(str)) {
                arrayList2.add(obj2);
            }
        }
        List listToList = ListUtils2.toList(arrayList2);
        if (!((Collection) listToList).isEmpty()) {
            return listToList;
        }
        ArrayList<Object> arrayList3 = new ArrayList<>();
        for (Object vo : deduped) {
            VoiceRowResult target = (VoiceRowResult) vo;
            String key = target.index >= 0
                    ? MarkerText.format(target.index, "idx_")
                    : null;
            if (key != null) {
                arrayList3.add(key);
            }
        }
        return ListUtils2.toList(arrayList3);
    }

    /**
     * Clears the dirty flag of the holder's state; obj must be a StateHolder, or the cast throws
     * ClassCastException.
     */
    public static void resetFlag(Object obj) {
        StateHolder downloadable = (StateHolder) obj;
        SessionState downloadState = downloadable.state;
        if (downloadState.dirty) {
            downloadState.dirty = false;
        }
    }

    /**
     * Returns the printed stack trace of throwable with trailing whitespace removed, including the
     * final line break.
     */
    public static String stackTraceToString(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String string = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // trim trailing whitespace
        int i = string.length() - 1;
        // Scans back from the last character and returns the prefix up to the last non-whitespace
        // one; an empty or all-whitespace trace gives "".
        if (i >= 0) {
            while (true) {
                int i1 = i - 1;
                if (!CharUtils.isWhitespace(string.charAt(i))) {
                    return string.subSequence(0, i + 1).toString();
                }
                if (i1 < 0) {
                    break;
                }
                i = i1;
            }
        }
        return "";
    }

    /**
     * Logs with the fixed tag "AudioDub" and logFile false, so no chunking takes place.
     */
    public static void log(char level, String message) {
        logChunked(level, "AudioDub", message, false);
    }




    /**
     * Produces a PCM file at the target format. PCM input is trimmed directly, while other input
     * is decoded and then resampled. Returns null on any failure and reports progress halfway
     * between startPercent and endPercent on success.
     */
    public static String exportPcmSegment(String sourcePath, TargetFormat targetFormat, long start, long end, DecodeSource progress, int startPercent, int endPercent) {
        // startPercent is reported even when the export later fails.
        progress.reportProgress(startPercent);
        String outputPcm = TempFiles.create(".pcm");
        // A .pcm source is trimmed without decoding, and the trimmer is handed the target rate and
        // channels as its format.
        boolean success = StringMatchers.endsWith(sourcePath, ".pcm", true);
        if (success) {
            success = PcmTrimmer.trim(sourcePath, outputPcm, start, end, targetFormat.sampleRate, targetFormat.channels);
        } else {
            String decodedPcm = TempFiles.create(".pcm");


            DecodeResult decoded = MediaPcmDecoder.decodeToPcm(sourcePath, decodedPcm, start, end, new ProgressSink(0), null);
            if (decoded == null) {
                success = false;
            } else {
                // The decoder's rate and channels, resolved by AudioFormats.resolveFormat together
                // with the decoded file, become the resampler's input format.
                AudioFormat2 sourceFormat = AudioFormats.resolveFormat(sourcePath, decoded.sampleRate, decoded.channels, decodedPcm);
                ProgressSink listener = new ProgressSink(0);
                success = MediaPcmDecoder.resamplePcm(decodedPcm, outputPcm, sourceFormat.sampleRate, sourceFormat.channels, targetFormat.sampleRate, targetFormat.channels, listener);
            }
            // The decoded intermediate is deleted on success and on failure alike; only outputPcm
            // survives.
            new File(decodedPcm).delete();
        }
        if (!success) {
            // On failure the output file is removed, so callers never get a path to a partial PCM
            // file.
            new File(outputPcm).delete();
            return null;
        }
        // Integer midpoint, e.g. 20 and 61 report 40.
        progress.reportProgress((startPercent + endPercent) / 2);
        return outputPcm;
    }





    /**
     * Transcodes to the given rate and channels with the ADAPTIVE clip policy through
     * FfmpegBridge, passing an AudioConvertJob. keyBehavior is only checked for null, through
     * getClass(), which throws NullPointerException.
     */
    public static boolean transcodeToTarget(AudioEngine keyBehavior, String sourcePath, String targetPath, int sampleRate, int channels) {
        ClipConfig lf = ClipConfig.ADAPTIVE;
        keyBehavior.getClass();

        Logger3.info("AudioEngine.transcodeToTarget source=" + sourcePath +
                " target=" + targetPath +
                " rate=" + sampleRate +
                " ch=" + channels +
                " policy=" + lf);

        return FfmpegBridge.transcodeToTarget(
                sourcePath,
                targetPath,
                sampleRate,
                channels,
                sourcePath,
                new AudioConvertJob(
                        sourcePath,
                        sampleRate,
                        channels,
                        targetPath,
                        lf,
                        0
                )
        );
    }


    /**
     * Converts to MP3 at a normalized format, or 24000 Hz mono when FormatResolver reads none. The
     * source first goes through resolveWorkingSource, which may swap in a transcoded temporary
     * copy. An .mp3 whose probed format is valid and equals the normalized one in both rate and
     * channels is copied instead of transcoded. Everything else goes through FfmpegBridge with the
     * ADAPTIVE policy.
     */
    public boolean transcodeToMp3(String sourcePath, String targetPath) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");

        String workingSource = resolveWorkingSource(sourcePath);
        Intrinsics.checkNotNullParameter(workingSource, "sourcePath");

        TargetFormat targetFormat = FormatResolver.readFormat(workingSource);
        TargetFormat normalizedFormat =
                targetFormat != null ? FormatResolver.normalize(targetFormat) : new TargetFormat(24000, 1);

        if (StringMatchers.endsWith(workingSource, ".mp3", true)) {
            AudioFileInfo probeInfo = AudioProbe.probe(workingSource);

            TargetFormat sourceFormat = null;

            if (probeInfo != null) {
                TargetFormat candidate =
                        new TargetFormat(probeInfo.sampleRate, probeInfo.channels);

                if (!candidate.isValid()) {
                    Logger3.info(
                            "AudioFormatResolver: 无效格式 path=" +
                                    workingSource +
                                    " rate=" +
                                    probeInfo.sampleRate +
                                    " ch=" +
                                    probeInfo.channels
                    );
                } else {
                    sourceFormat = candidate;
                }
            }

            // For example, a probe of 24000/1 against a normalized 24000/1 is copied. A mismatch
            // in either value, or a failed or invalid probe, leads to a transcode.
            if (sourceFormat != null &&
                    sourceFormat.sampleRate == normalizedFormat.sampleRate &&
                    sourceFormat.channels == normalizedFormat.channels) {

                Logger3.info(
                        "AudioEngine.transformAudio2Mp3: 源已是目标格式，直接复制 path=" +
                                workingSource +
                                " format=" +
                                normalizedFormat
                );

                boolean ok = false;

                // The copy runs only if FileValidator accepts targetPath, and success means the
                // target exists afterwards. A rejected path therefore returns false without
                // copying.
                if (FileValidator.validate(targetPath)) {
                    File sourceFile = new File(workingSource);
                    File targetFile = new File(targetPath);

                    FileIo.copy(sourceFile, targetFile);
                    ok = targetFile.exists();
                }

                return ok;
            }
        }

        ClipConfig lf = ClipConfig.ADAPTIVE;

        Logger3.info(
                "AudioEngine.transcodeToMp3 source=" +
                        workingSource +
                        " target=" +
                        targetPath +
                        " rate=" +
                        normalizedFormat.sampleRate +
                        " ch=" +
                        normalizedFormat.channels +
                        " policy=" +
                        lf
        );

        return FfmpegBridge.transcodeToTarget(
                workingSource,
                targetPath,
                normalizedFormat.sampleRate,
                normalizedFormat.channels,
                workingSource,
                new AudioConvertJob(
                        workingSource,
                        normalizedFormat.sampleRate,
                        normalizedFormat.channels,
                        targetPath,
                        ClipConfig.ADAPTIVE,
                        1
                )
        );
    }

    /**
     * Returns sourcePath when AudioProbe can read it. Otherwise it transcodes the file to a new
     * temporary .mp3 at its normalized format, or 24000 Hz mono when none is read. It returns that
     * temp path on success, or sourcePath on failure.
     */
    public String resolveWorkingSource(String sourcePath) {
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");

        if (AudioProbe.probe(sourcePath) != null) {
            return sourcePath;
        }

        Logger3.info("AudioEngine.resolveWorkingSource: 元数据读取失败，使用转码副本 path=" + sourcePath);

        Set knownTypes = ExtensionSet.SUPPORTED;

        String outputPath = TempFiles.create(".mp3");
        TargetFormat normalizedFormat = FormatResolver.readFormat(sourcePath);
        if (normalizedFormat != null) {
            normalizedFormat = FormatResolver.normalize(normalizedFormat);
        } else {
            normalizedFormat = new TargetFormat(24000, 1);
        }

        boolean transcoded = transcodeToTarget(
                this,
                sourcePath,
                outputPath,
                normalizedFormat.sampleRate,
                normalizedFormat.channels
        );

        return transcoded ? outputPath : sourcePath;
    }


    /**
     * Lazily creates the holder's state. UNSET is compared by reference, and the created state is
     * stored so later calls return the same object.
     */
    public static SessionState getOrCreateState(Object context) {
        StateHolder prefetchContext = (StateHolder) context;
        SessionState existing = prefetchContext.state;

        if (existing != SessionState.UNSET) {
            return existing;
        } else {
            SessionState created = SessionState.create();
            prefetchContext.state = created;
            return created;
        }
    }

    /**
     * Reads the debug.layout system property through reflection on
     * android.os.SystemProperties.getBoolean, with default false. Any exception, a null method or
     * a non-Boolean result gives false.
     */
    public static final boolean isDebugLayoutEnabled() {
        Class systemPropertiesClass = SystemProps.systemPropertiesClass;
        Object obj;
        try {
            // The class and method are cached in SystemProps after the first lookup. If the class
            // loads but the method lookup throws, the class stays cached with a null method, so
            // later calls skip the lookup and return false.
            if (SystemProps.systemPropertiesClass == null) {
                SystemProps.systemPropertiesClass = Class.forName("android.os.SystemProperties");
                SystemProps.getBooleanMethod = SystemProps.systemPropertiesClass.getDeclaredMethod("getBoolean", String.class, Boolean.TYPE);
            }
            Method method = SystemProps.getBooleanMethod;
            if (method != null) {
                obj = method.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                obj = null;
            }
            Boolean bool = obj instanceof Boolean ? (Boolean) obj : null;
            boolean zBooleanValue = bool != null ? bool.booleanValue() : false;
            return zBooleanValue;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Tags 5, 6 and 28 map to fixed names; any other tag, including the 11 of INSTANCE, uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (switching_field) {
            case 5:
                return "coil.request.NullRequestData";
            case 6:
                return "ReferentialEqualityPolicy";
            case 28:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    @Override
    public Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    /**
     * Compares by reference identity, so equal but distinct objects are not equivalent.
     */
    @Override
    public boolean equivalent(Object a, Object b) {
        return a == b;
    }

    /**
     * Returns a new array of data[offset, offset+length), e.g. offset 2 and length 3 take elements
     * 2 to 4. Past the end, Arrays.copyOfRange pads with zeros, and a negative offset throws.
     */
    @Override
    public byte[] copy(byte[] data, int offset, int length) {
        return Arrays.copyOfRange(data, offset, length + offset);
    }

    @Override
    public void close(Object descriptor) throws IOException {
        ((ParcelFileDescriptor) descriptor).close();
    }

    /**
     * Reads nothing: it sets the same flags and returns the same result on every call, whatever
     * the arguments.
     */
    @Override
    public int readSample(FormatSlot formatSlot, SampleBuffer buffer, int readFlags) {
        buffer.flags = 4;
        return -4;
    }

    @Override
    public long adjustTime(long time) {
        return time;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Uses the default provider lookup when provider is null; an unknown algorithm throws
     * NoSuchAlgorithmException.
     */
    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public void reset() {
    }

    /**
     * Resolves a string resource through ErrorLog.resolveString; netErrorTipAlt does the same with
     * another resource id.
     */
    @Override
    public String netErrorTip() {
        int str_net_error_tip3 = StringRes.str_net_error_tip3;
        CxwkApplication application = CxwkApplication.instance;
        return ErrorLog.resolveString(str_net_error_tip3, "getString(...)");
    }

    @Override
    public int skipSamples(long timeUs) {
        return 0;
    }

    /**
     * Returns a new empty entry on each call; owner is not used.
     */
    @Override
    public StateEntry createEntry(EntryOwner owner) {
        return new EmptyStateEntry();
    }

    @Override
    public Measurement adjust(Measurement measurement, MeasureContext context) {
        return measurement;
    }

    /**
     * Opens the file as a ParcelFileDescriptor with a fixed mode flag; a missing file throws
     * FileNotFoundException.
     */
    @Override
    public Object open(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public String netErrorTipAlt() {
        int str_net_error_tip4 = StringRes.str_net_error_tip4;
        CxwkApplication application = CxwkApplication.instance;
        return ErrorLog.resolveString(str_net_error_tip4, "getString(...)");
    }

    /**
     * Returns a new insertion-ordered map on each call.
     */
    @Override
    public Object newMap() {
        return new LinkedHashMap<>();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original throwable propagates as it is.
        // The RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    /** A shared engine for the static-style helpers (resolveSourcePath). */
    public static final AudioEngine INSTANCE = new AudioEngine();

    /**
     * Same result as resolveWorkingSource; probeFormat likewise delegates to resolveSourceFormat.
     */
    public String resolveSourcePath(String sourcePath) {
        return resolveWorkingSource(sourcePath);
    }

    public static TargetFormat probeFormat(String path) {
        return resolveSourceFormat(path);
    }
}
