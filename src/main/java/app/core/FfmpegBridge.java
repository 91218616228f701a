/*
 * Runs the app's audio file jobs through FFmpeg and in-app encoders, and falls back to
 * caller-supplied routines whenever FFmpeg is not ready or a step fails. Most jobs follow one
 * path: estimate bit rate and duration from a probe or the file size, pick a working output with
 * resolveOutputPath, convert by target extension, then copy the result into place with commitFile,
 * which also removes the working file. The same class also does URL percent-coding and query-pair
 * handling, PCM time stretching, subtitle decoder lookup by MIME type, package signature checks
 * and a cached session key. Instances differ only by the kind field.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import androidx.compose.ui.unit.LayoutDirection;

import com.ab.main.ui.utils.audio.LibAudioLameEncoder;
import com.bumptech.glide.load.Options;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FfmpegBridge implements ListFactory, PcmStretcher, SpanSource, LifecycleListener, NodeVisitor, Handler3, BidiReorderer, LifecycleHook, CacheRegistry, DataDecoder, ViewFactory {
    public static final FfmpegBridge shared = new FfmpegBridge(8);
    public static volatile boolean flag;
    public static String text;
    public static int count;
    /**
     * Cached session key, written by getOrCreateSessionKey. It is volatile so the unlocked first
     * read there sees a value that another thread has published.
     */
    public static volatile String sessionKey;
    public static final FfmpegBridge VARIANT_ONE = new FfmpegBridge(1);
    public static final FfmpegBridge VARIANT_TWO = new FfmpegBridge(2);
    public static final FfmpegBridge VARIANT_THREE = new FfmpegBridge(3);
    public static final FfmpegBridge VARIANT_FOUR = new FfmpegBridge(4);
    public static final FfmpegBridge VARIANT_FIVE = new FfmpegBridge(5);
    public static final FfmpegBridge VARIANT_SIX = new FfmpegBridge(6);
    public static final FfmpegBridge VARIANT_SEVEN = new FfmpegBridge(7);
    public static final LockToken LOCK = new LockToken();
    public static final FfmpegBridge VARIANT_NINE = new FfmpegBridge(9);
    /**
     * In the code shown, only toString reads this value, and it returns a fixed label for 11. The
     * two-argument constructor always sets 14, and the static constants carry 1 to 9.
     */
    public final int kind;

    public FfmpegBridge(int i) {
        this.kind = i;
    }

    /**
     * Each getClass call throws NullPointerException for a null bound, so neither bound may be
     * null. The kind is fixed at 14 whatever the bounds hold.
     */
    public FfmpegBridge(Bounds bounds, Bounds bounds2) {
        this.kind = 14;
        bounds.getClass();
        bounds2.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns an estimated length in microseconds, trying three sources in order. A positive j is
     * taken as milliseconds and multiplied by 1000. Otherwise the probed duration in seconds is
     * used. Failing both, the length is derived from the file size and a bit rate: the probed one
     * if positive, else 128 kbps for names not ending in .wav or .pcm (case-insensitive), else raw
     * 16-bit PCM at the resolved format. A missing or empty file yields 0.
     */
    public static long estimateDurationMicros(String sourcePath, Long j) {
        long j2 = 0;
        if (j != null && j.longValue() > 0) {
            return j.longValue() * 1000;
        }
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        AudioFileInfo probeAudioFile = AudioProbe.probeAudioFile(sourcePath);
        double d = probeAudioFile != null ? probeAudioFile.durationSeconds : 0.0d;
        // A missing probe or a non-positive duration gives 0 here, which sends the method on to
        // the size-based estimate.
        long j3 = d <= 0.0d ? 0L : (long) (d * 1000000.0d);
        if (j3 > 0) {
            return j3;
        }
        File file = new File(sourcePath);
        if (file.exists() && file.length() > 0) {
            long bitRate = probeAudioFile != null ? probeAudioFile.bitRate : 0L;
            double kbps;
            if (bitRate > 0) {
                kbps = ((double) bitRate) / 1000.0d;
            } else if (!StringsKt.endsWith(sourcePath, ".wav", true) && !StringsKt.endsWith(sourcePath, ".pcm", true)) {
                kbps = 128.0d;
            } else {
                TargetFormat resolve = FormatResolver.resolve(sourcePath);
                if (resolve == null) {
                    resolve = new TargetFormat(24000, 1);
                }
                // The PCM bit rate is sampleRate × channels × 16 bits. With the 24000 Hz mono
                // default that is 384 kbps, so a 1,920,000-byte .pcm file gives 1,920,000 × 8 /
                // 384,000 = 40 s, returned as 40,000,000.
                kbps = ((double) (resolve.sampleRate * resolve.channels * 16)) / 1000.0d;
            }
            double d2 = (file.length() * 8.0d) / (kbps * 1000.0d);
            if (d2 > 0.0d) {
                j2 = (long) (d2 * 1000000.0d);
            }
        }
        return j2;
    }

    /**
     * Encodes a PCM file to MP3. When the LAME encoder is ready the file is streamed through it;
     * otherwise the whole path goes to AudioClipper. A missing or empty input returns false without
     * encoding.
     */
    public static boolean transcodeFile(String inputPath, String outputMp3Path, int sampleRate, int channels, int bitRate, ProgressTracker probeConfig, CancelSignal cancelCheck) {
        try {
            if (FileOps.exists(inputPath) && FileOps.length(inputPath) > 0) {
                boolean transcodeStream;
                // Mp3LameEncoder needs the byte length up front, so the length is read before the
                // stream opens. The stream is closed on success and on failure, and a close error
                // is attached to any error already thrown.
                if (LibAudioLameEncoder.INSTANCE.isReady()) {
                    long length = FileOps.length(inputPath);
                    FileInputStream fileInputStream = new FileInputStream(inputPath);
                    try {
                        transcodeStream = Mp3LameEncoder.encodeFile(fileInputStream, length, outputMp3Path, sampleRate, channels, bitRate, probeConfig, cancelCheck);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            GeometryUtil.closeWithSuppressed(fileInputStream, th);
                        }
                    }
                    GeometryUtil.closeWithSuppressed(fileInputStream, null);
                } else {
                    transcodeStream = AudioClipper.encodePcmToMp3(inputPath, outputMp3Path, sampleRate, channels, ClipConfig.EXPLICIT, bitRate, probeConfig, cancelCheck);
                }
                return transcodeStream;
            }
            return false;
        } catch (Throwable th) {
            // sneakyThrow rethrows whatever was caught, checked exceptions included, without
            // wrapping it, so an IOException from opening the input reaches the caller unchanged.
            throw sneakyThrow(th);
        }
    }

    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Unlinks key from the shared ordered map held in StateRegistry.store. Each entry maps a key
     * to a pair of its previous and next keys, and the state also records the head and tail keys.
     * The update is lock-free: it reads the current state, builds a new immutable one and installs
     * it with compareAndSet.
     */
    public static final void removeEntry(Constants key) {
        MutableStateFlow store = StateRegistry.store;
        MutableStateFlow current;
        LinkedStateBase value;
        LinkedState linkedState;
        // Each pass rereads the store. The loop ends when the key was absent, because linkedState
        // is then still value, or when compareAndSet installs the new state. It retries when
        // another writer changed the store in between, rebuilding from the newer value.
        do {
            current = StateRegistry.store;
            value = (LinkedStateBase) current.getValue();
            linkedState = (LinkedState) value;
            PersistentHashMap persistentHashMap = linkedState.map;
            // pointers.first is the previous key and pointers.second is the next key.
            Pair pointers = (Pair) persistentHashMap.get(key);
            if (pointers != null) {
                int hashCode = key != null ? key.hashCode() : 0;
                TrieNode trieNode = persistentHashMap.root;
                TrieNode remove = trieNode.remove(hashCode, 0, key);
                if (trieNode != remove) {
                    if (remove == null) {
                        persistentHashMap = PersistentHashMap.EMPTY;
                    } else {
                        // The trie lost one entry, so the size drops by one. A null root means the
                        // map is now empty.
                        persistentHashMap = new PersistentHashMap(remove, persistentHashMap.size - 1);
                    }
                }
                // KIND_3 marks "no neighbour" in a Pair pair, so first == end means the
                // removed entry was the head and second == end means it was the tail.
                WaveformLoader2 end = WaveformLoader2.KIND_3;
                Object previous = pointers.first;
                boolean hasPrevious = previous != end;
                Object next = pointers.second;
                if (hasPrevious) {
                    Object obj = persistentHashMap.get(previous);
                    Intrinsics.checkNotNull(obj);
                    Pair pointers2 = (Pair) obj;
                    // The previous neighbour keeps its own previous key but now points forward to
                    // the removed entry's next key.
                    persistentHashMap = persistentHashMap.without(previous, new Pair(pointers2.first, next));
                }
                if (next != end) {
                    Object obj2 = persistentHashMap.get(next);
                    Intrinsics.checkNotNull(obj2);
                    Pair pointers3 = (Pair) obj2;
                    // In the same way, the next neighbour now points back to the removed entry's
                    // previous key.
                    persistentHashMap = persistentHashMap.without(next, new Pair(previous, pointers3.second));
                }
                // Removing the head makes the next key the new head; otherwise the head stays. For
                // the tail, previous becomes the new tail only when the removed entry was the
                // tail; otherwise the old tail is restored on the following line.
                Object head = previous != end ? linkedState.head : next;
                if (next != end) {
                    previous = linkedState.tail;
                }
                // Example with A, B and C in order. Removing B gives A the pair (end, C) and C the
                // pair (A, end), and head A and tail C stay. Removing A makes B the head. Removing
                // C makes B the tail with the pair (A, end).
                linkedState = new LinkedState(head, previous, persistentHashMap);
            }
        } while (value != linkedState && !current.compareAndSet(value, linkedState));
    }

    /**
     * Percent-decodes str between the start and end indexes. Bits of i3 select defaults: bit 1
     * makes the start 0, bit 2 makes the end str.length(), and bit 4 turns plus-as-space off. A
     * first scan looks for '%' or, when plus-as-space is on, '+'. If neither occurs, the plain
     * substring is returned without building a buffer.
     */
    public static String urlDecode(String str, int i, int i2, boolean z, int i3) {
        boolean z2;
        int i4 = (i3 & 1) != 0 ? 0 : i;
        int length = (i3 & 2) != 0 ? str.length() : i2;
        if ((i3 & 4) != 0) {
            z2 = false;
        } else {
            z2 = z;
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        int i5 = i4;
        while (i5 < length) {
            char charAt = str.charAt(i5);
            if (charAt == '%' || (charAt == '+' && z2)) {
                EscapeBuffer escapeBuffer = new EscapeBuffer();
                escapeBuffer.appendRange(i4, i5, str);
                // From the first special character onward, every code point is copied into the
                // buffer, except valid escapes and, when enabled, '+'. Decoded bytes are joined
                // and read back as UTF-8, so "%C3%A9" becomes "é" and "a%20b" becomes "a b".
                while (i5 < length) {
                    int codePointAt = str.codePointAt(i5);
                    // An escape needs two hex digits that lie before the end index. "%4" at the
                    // end, or "%zz", fails the check, and the '%' is then copied as a literal
                    // character.
                    if (codePointAt == 37 && i5 + 2 < length) {
                        int digitValue = HexDigits.digitValue(str.charAt(i5 + 1));
                        int digitValue2 = HexDigits.digitValue(str.charAt(i5 + 2));
                        if (!(digitValue == -1) && !(digitValue2 == -1)) {
                            escapeBuffer.appendByte((digitValue << 4) + digitValue2);
                            i5 += 2 + Character.charCount(codePointAt);
                            continue;
                        }
                    } else if (codePointAt == 43 && z2) {
                        escapeBuffer.appendByte(32);
                        i5++;
                        continue;
                    }
                    escapeBuffer.appendCodePoint(codePointAt);
                    i5 += Character.charCount(codePointAt);
                }
                return escapeBuffer.decodeString(escapeBuffer.size, TextConstants.UTF_8);
            }
            i5++;
        }
        String substring = str.substring(i4, length);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Estimates a bit rate in kbps for encoding, capped at 64. The average rate is the file's bits
     * over the probed seconds. When the probe also reports a positive bit rate, the smaller of the
     * two is taken. The result is always in 1 to 64: an unknown duration, an empty file or a
     * non-positive rate gives 64. Example: 4,000,000 bytes over 250 s is 128 kbps and a probed
     * 96,000 bps is 96, so the minimum 96 is capped to 64.
     */
    public static int estimateBitrate(String sourcePath) {
        long j;
        File file = new File(sourcePath);
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        AudioFileInfo probeAudioFile = AudioProbe.probeAudioFile(sourcePath);
        long length = file.length();
        double d = probeAudioFile != null ? probeAudioFile.durationSeconds : 0.0d;
        if (probeAudioFile != null) {
            j = probeAudioFile.bitRate;
        } else {
            j = 0;
        }
        Integer num = null;
        if (!(d <= 0.0d) && length > 0) {
            // The int cast truncates. 1,000,000 bytes over 300 s is 26.67 kbps, kept as 26, which
            // is under the cap and is returned as is.
            int i = (int) (((length * 8.0d) / d) / 1000.0d);
            Integer num2 = j > 0 ? Integer.valueOf((int) (j / 1000.0d)) : null;
            if (num2 != null && num2.intValue() > 0) {
                num = Integer.valueOf(Math.min(i, num2.intValue()));
            } else if (i > 0) {
                num = Integer.valueOf(i);
            }
        }
        Integer num3 = num;
        QualityPreset qualityPreset = QualityPreset.COMPACT;
        if (num3 == null || num3.intValue() <= 0) {
            return 64;
        }
        return Math.min(64, num3.intValue());
    }

    /**
     * Returns FastPathGate's verdict on outputPath for the given list. When the verdict is true,
     * it logs the segment count, the extension, ListUtils2.sumSizes of the list and the output's
     * probed duration. Every caller in this class treats true as a reason to discard the output:
     * concatSegments deletes the file and then either falls back or reports failure.
     */
    public static boolean acceptFastPathConcat(String outputPath, String extension, ArrayList arrayList) {
        if (!FastPathGate.accepts(arrayList, outputPath)) {
            return false;
        }
        AudioFileInfo probeAudioFile = AudioProbe.probeAudioFile(outputPath);
        double d = probeAudioFile != null ? probeAudioFile.durationSeconds : 0.0d;
        Logger3.log("FfmpegAudioBridge: 拒绝快路径成片 segments=" + arrayList.size() + " targetExt=" + extension + " inputSum=" + ListUtils2.sumSizes(arrayList) + " output=" + d);
        return true;
    }

    /**
     * Splits a query string on '&' into a flat list of alternating names and values. A part with
     * no '=' before its '&' gets a null value. Only the first '=' in a part separates, so "a=b=c"
     * yields "a" and "b=c". The loop runs while i ≤ length, so "" yields ["", null] and a trailing
     * '&' adds one more empty name. Example: "a=1&b" becomes ["a", "1", "b", null].
     */
    public static ArrayList parseQuery(String str) {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        while (i <= str.length()) {
            int indexOf = StringUtils.indexOf(str, '&', i, false, 4);
            if (indexOf == -1) {
                indexOf = str.length();
            }
            int indexOf2 = StringUtils.indexOf(str, '=', i, false, 4);
            // An '=' that falls after this part's '&' belongs to a later part, so this part gets
            // no value.
            if (indexOf2 == -1 || indexOf2 > indexOf) {
                String substring = str.substring(i, indexOf);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                arrayList.add(substring);
                arrayList.add(null);
            } else {
                String substring2 = str.substring(i, indexOf2);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                arrayList.add(substring2);
                String substring3 = str.substring(indexOf2 + 1, indexOf);
                Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                arrayList.add(substring3);
            }
            i = indexOf + 1;
        }
        return arrayList;
    }

    /**
     * Returns finalPath itself when its absolute path starts with the cache directory's absolute
     * path; otherwise it returns a new temp path ending in extension. The parent directories of
     * finalPath are created in both cases, ahead of the later commitFile copy into it.
     */
    public static String resolveOutputPath(String finalPath, String extension) {
        File parentFile = FileOps.parentDir(finalPath);
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        Intrinsics.checkNotNullParameter(finalPath, "path");
        String absolutePath = new File(finalPath).getAbsolutePath();
        String absolutePath2 = new File(StorageRoots.cacheDir()).getAbsolutePath();
        Intrinsics.checkNotNull(absolutePath);
        Intrinsics.checkNotNull(absolutePath2);
        // Paths outside the cache root are written to a temp file first and committed afterwards
        return !StringsKt.startsWith(absolutePath, absolutePath2, false) ? TempFiles.create(extension) : finalPath;
    }

    /**
     * Dispatches on the dotted, lower-case extension. ".mp3" and ".wav" go to the helpers below,
     * ".mp4" and ".m4a" run one FFmpeg job with AAC, and anything else returns false without doing
     * any work. Bits of i4 null the optional arguments: 512 nulls the first Long, 1024 the second,
     * and 2048 and 4096 the two Floats. transcodeWithTrim passes 6144, which is 2048 + 4096, so
     * both Floats become null while both Longs are kept.
     */
    public static boolean transcodeByExtension(FfmpegBridge ffmpegBridge, String inputPath, String outputPath, String rawExtension, int i, int i2, int i3, long j, ProgressListener progressListener, CancelSignal cancelCheck, final Long l, final Long l2, final Float f, final Float f2, int i4) {
        Long l3;
        Long l4;
        Float f3;
        Float f4;
        if ((i4 & 512) != 0) {
            l3 = null;
        } else {
            l3 = l;
        }
        if ((i4 & 1024) != 0) {
            l4 = null;
        } else {
            l4 = l2;
        }
        if ((i4 & 2048) != 0) {
            f3 = null;
        } else {
            f3 = f;
        }
        if ((i4 & 4096) != 0) {
            f4 = null;
        } else {
            f4 = f2;
        }
        // getClass() throws NullPointerException for a null bridge before any conversion starts.
        ffmpegBridge.getClass();
        switch (rawExtension) {
            case ".mp3":
                return transcodeMp3(inputPath, outputPath, i, i2, i3, j, l3, l4, f3, f4, progressListener, cancelCheck);
            case ".wav":
                return transcodeWav(inputPath, outputPath, i, i2, j, l3, l4, f3, f4, progressListener, cancelCheck);
            case ".mp4":
            case ".m4a":
                return TranscodeRunner.run(new FfmpegTranscodeSpec(inputPath, outputPath, Integer.valueOf(i), Integer.valueOf(i2), i3, AudioCodec.AAC, l3, l4, f3, f4, 1024), j, progressListener, cancelCheck);
            default:
                return false;
        }
    }

    /**
     * Drops HTTP_1_0 from the list and maps the remaining protocols to their code strings, keeping
     * their original order and any duplicates.
     */
    public static ArrayList filterProtocols(List list) {
        Intrinsics.checkNotNullParameter(list, "protocols");
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((Protocol) obj) != Protocol.HTTP_1_0) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(ListCapacity.sizeOrDefault(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Protocol) it.next()).code);
        }
        return arrayList2;
    }

    /**
     * Writes the flat name/value list from parseQuery back as a query, stepping over even indexes,
     * so ["a", "1", "b", null] appends "a=1&b". A null value leaves out the '=', and '&' goes
     * before every pair but the first. Names and values are appended as given, with no encoding.
     * An empty list appends nothing. The list size must be even, because each name reads the entry
     * after it.
     */
    public static void appendQuery(List list, StringBuilder sb) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        IntProgression step = MathUtils.step(MathUtils.until(0, list.size()), 2);
        int i = step.first;
        int i2 = step.last;
        int i3 = step.step;
        if ((i3 > 0 && i <= i2) || (i3 < 0 && i2 <= i)) {
            while (true) {
                String str = (String) list.get(i);
                String str2 = (String) list.get(i + 1);
                if (i > 0) {
                    sb.append('&');
                }
                sb.append(str);
                if (str2 != null) {
                    sb.append('=');
                    sb.append(str2);
                }
                if (i == i2) {
                    return;
                } else {
                    i += i3;
                }
            }
        }
    }

    /**
     * Tries Mp3Transcoder first. When it returns false, the input is decoded with FFmpeg to a temp
     * signed 16-bit little-endian PCM file, and transcodeFile encodes that file to MP3. With a
     * listener, the two stages get ProgressTrackers bounded 1–55 and 55–100. The temp PCM is
     * deleted whichever stage fails.
     */
    public static boolean transcodeMp3(String inputPath, String outputPath, int i, int i2, int i3, long j, Long l, Long l2, Float f, Float f2, ProgressListener progressListener, CancelSignal cancelCheck) {
        if (Mp3Transcoder.transcodeToMp3(inputPath, outputPath, i, i2, i3, j, l, l2, f, f2, null, progressListener, cancelCheck)) {
            return true;
        }
        Logger3.log("FfmpegAudioBridge: MP3 管道不可用，回退 PCM 落盘 path=".concat(inputPath));
        String createTemp = TempFiles.create(".pcm");
        FfmpegTranscodeSpec ffmpegTranscodeSpec = new FfmpegTranscodeSpec(inputPath, createTemp, Integer.valueOf(i), Integer.valueOf(i2), 0, AudioCodec.PCM_S16LE, l, l2, f, f2, 1040);
        ProgressTracker probeConfig = null;
        boolean transcodeFile;
        // A failed decode skips encoding entirely. The temp file may hold partial data, so it is
        // deleted in this branch too.
        if (!TranscodeRunner.run(ffmpegTranscodeSpec, j, progressListener != null ? new ProgressTracker(progressListener, 1, 55, 0) : null, cancelCheck)) {
            FileOps.delete(createTemp);
            transcodeFile = false;
        } else {
            transcodeFile = transcodeFile(createTemp, outputPath, i, i2, i3, progressListener != null ? new ProgressTracker(progressListener, 55, 100, 0) : probeConfig, cancelCheck);
            FileOps.delete(createTemp);
        }
        return transcodeFile;
    }

    /**
     * Decodes the input to a temp PCM file through FFmpeg on a 1–85 tracker, then wraps it as WAV.
     * encodePcmToWav deletes the temp PCM itself, so only the failure branch deletes it here.
     * Progress 100 is reported after the WAV step whether or not that step succeeded.
     */
    public static boolean transcodeWav(String inputPath, String outputPath, int i, int i2, long j, Long l, Long l2, Float f, Float f2, ProgressListener progressListener, CancelSignal cancelCheck) {
        String createTemp = TempFiles.create(".pcm");
        if (!TranscodeRunner.run(new FfmpegTranscodeSpec(inputPath, createTemp, Integer.valueOf(i), Integer.valueOf(i2), 0, AudioCodec.PCM_S16LE, l, l2, f, f2, 1040), j, progressListener != null ? new ProgressTracker(progressListener, 1, 85, 0) : null, cancelCheck)) {
            FileOps.delete(createTemp);
            return false;
        }
        boolean k = encodePcmToWav(createTemp, i, i2, outputPath);
        if (progressListener != null) {
            progressListener.onProgress(100);
        }
        return k;
    }

    /**
     * True when str has '%' at i followed by two hex digits, all before the exclusive limit i2.
     * For "a%2F" with i = 1 and i2 = 4, i + 2 = 3 < 4 and both digits are hex, so the result is
     * true. With i2 = 3 it is false, because the second digit lies at the limit.
     */
    public static boolean isPercentEncodedAt(int i, int i2, String str) {
        int i3 = i + 2;
        if (i3 < i2 && str.charAt(i) == '%' && HexDigits.digitValue(str.charAt(i + 1)) != -1 && HexDigits.digitValue(str.charAt(i3)) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Joins several audio files into targetPath. It tries cheaper routes first and calls
     * fallbackConcat whenever one is ruled out. The order is: PcmSpeedPipelines' merge if it gives
     * a definite answer; then, when all segments probe with matching format and positive
     * durations, an FFmpeg stream copy for .m4a and .mp4 targets whose sources share that
     * extension; then a re-encode, to MP3 for .mp3 and to AAC otherwise. The fallback's Boolean is
     * returned whenever FFmpeg is not ready, the format cannot be resolved or a route fails.
     */
    public static boolean concatSegments(List sourcePaths, String targetPath, ProgressListener progressListener, CancelSignal isCancelled, CancelSignal fallbackConcat) {
        Intrinsics.checkNotNullParameter(sourcePaths, "sourcePaths");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        Intrinsics.checkNotNullParameter(isCancelled, "isCancelled");
        Boolean tryStreamCopyMerge = PcmSpeedPipelines.tryStreamCopyMerge(sourcePaths, targetPath, progressListener, isCancelled, "FfmpegAudioBridge");
        // A non-null result is final, whether success or failure; null means the merge did not
        // apply.
        if (tryStreamCopyMerge != null) {
            return tryStreamCopyMerge;
        }
        // Blank and missing paths are dropped here, so later counts compare against the remaining
        // files, not the input list.
        ArrayList validPaths = new ArrayList();
        for (Object obj : (Iterable) sourcePaths) {
            String path = (String) obj;
            if (!StringUtils.isBlank(path) && FileOps.exists(path)) {
                validPaths.add(obj);
            }
        }
        ArrayList probes = new ArrayList(ListCapacity.sizeOrDefault(validPaths));
        for (String path : (ArrayList<String>) validPaths) {
            probes.add(SegmentProbe.probe(path));
        }
        ArrayList segments = new ArrayList();
        for (Object probe : probes) {
            if (probe != null) {
                segments.add(probe);
            }
        }
        boolean paramsMatch;
        // The format check needs every remaining file to probe and at least two files. One failed
        // probe, or a single file, rules out all FFmpeg routes.
        if (segments.size() == validPaths.size() && validPaths.size() >= 2) {
            ArrayList formats = new ArrayList(ListCapacity.sizeOrDefault(segments));
            for (AudioFileInfo segmentInfo : (ArrayList<AudioFileInfo>) segments) {
                formats.add(new SegmentFormat(segmentInfo.sampleRate, segmentInfo.channels, segmentInfo.bitRate));
            }
            if (FormatMatcher.allMatch(formats)) {
                paramsMatch = true;
            } else {
                paramsMatch = false;
            }
        } else {
            paramsMatch = false;
        }
        ArrayList durations = new ArrayList(ListCapacity.sizeOrDefault(segments));
        for (AudioFileInfo segmentInfo : (ArrayList<AudioFileInfo>) segments) {
            durations.add(Double.valueOf(segmentInfo.durationSeconds));
        }
        boolean durationsKnown;
        checked:
        {
            unknown:
            {
                // durationsKnown ends true only when the formats match and every probed duration
                // is above zero. A zero or negative duration breaks to the unknown label, which
                // sets it false.
                if (paramsMatch) {
                    if (!durations.isEmpty()) {
                        for (Number number : (ArrayList<Number>) durations) {
                            if (number.doubleValue() > 0.0d) {
                                continue;
                            }
                            break unknown;
                        }
                    }
                    durationsKnown = true;
                    break checked;
                }
            }
            durationsKnown = false;
        }
        if (paramsMatch && durationsKnown) {
            if (!isFfmpegReady()) {
                return (Boolean) fallbackConcat.invoke();
            }
            long currentTimeMillis = System.currentTimeMillis();
            AudioEngine.logChunked('I', null, "FfmpegTiming: concat start", false);
            String extension = AudioFileUtils.extensionWithDot(targetPath);
            Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
            String lowerCase = extension.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            String lastPath = (String) ListUtils2.last(validPaths);
            // The output sample rate, channels and bit rate follow the last segment. An
            // unresolvable format falls back before any file is written.
            TargetFormat resolve = FormatResolver.resolve(lastPath);
            if (resolve == null) {
                return (Boolean) fallbackConcat.invoke();
            }
            TargetFormat normalize = FormatResolver.normalize(resolve);
            int estimateBitrate = estimateBitrate(lastPath);
            long totalMicros = 0L;
            for (String path : (ArrayList<String>) validPaths) {
                // Summing per-file estimates gives the total that FFmpeg progress is measured
                // against. coerceAtLeast keeps it at 1 or more, so a zero sum is never passed on.
                totalMicros = estimateDurationMicros(path, null) + totalMicros;
            }
            long coerceAtLeast = MathUtils.coerceAtLeast(totalMicros, 1L);
            String targetExtension = AudioFileUtils.extensionWithDot(targetPath);
            Intrinsics.checkNotNullExpressionValue(targetExtension, "getExtensionIncludeDot(...)");
            String targetExtensionLower = targetExtension.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(targetExtensionLower, "toLowerCase(...)");
            String bareExtension = StringUtils.removePrefix(targetExtensionLower, ".");
            // The copy attempt is considered for mp3, m4a and mp4 targets, but the check further
            // down skips it for .mp3, so in effect the copy runs only for m4a and mp4.
            boolean copyable = ListUtils3.listOf(new String[]{"mp3", "m4a", "mp4"}).contains(bareExtension);
            streamCopy:
            {
                if (copyable) {
                    ArrayList candidates = new ArrayList();
                    for (Object obj : validPaths) {
                        String path = (String) obj;
                        if (!StringUtils.isBlank(path) && FileOps.exists(path)) {
                            candidates.add(obj);
                        }
                    }
                    if (candidates.size() >= 2) {
                        sameExtension:
                        {
                            // Every candidate's extension must equal the target's. The first
                            // mismatch breaks out of streamCopy and goes straight to re-encoding,
                            // without logging.
                            if (!candidates.isEmpty()) {
                                Iterator iterator = candidates.iterator();
                                String candidateExtension;
                                do {
                                    if (!iterator.hasNext()) {
                                        break sameExtension;
                                    }
                                    String rawExtension = AudioFileUtils.extensionWithDot((String) iterator.next());
                                    Intrinsics.checkNotNullExpressionValue(rawExtension, "getExtensionIncludeDot(...)");
                                    candidateExtension = rawExtension.toLowerCase(Locale.ROOT);
                                    Intrinsics.checkNotNullExpressionValue(candidateExtension, "toLowerCase(...)");
                                } while (StringUtils.removePrefix(candidateExtension, ".").equals(bareExtension));
                                break streamCopy;
                            }
                        }
                        String outputExtension = AudioFileUtils.extensionWithDot(targetPath);
                        Intrinsics.checkNotNullExpressionValue(outputExtension, "getExtensionIncludeDot(...)");
                        String outputExtensionLower = outputExtension.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(outputExtensionLower, "toLowerCase(...)");
                        if (!outputExtensionLower.equals(".mp3")) {
                            // The copy writes to the cache-local or temp path; the result reaches
                            // targetPath only through commitFile.
                            String copyOutput = resolveOutputPath(targetPath, lowerCase);
                            Intrinsics.checkNotNullParameter(copyOutput, "targetPath");
                            ArrayList existing = new ArrayList();
                            for (Object obj : validPaths) {
                                if (FileOps.exists((String) obj)) {
                                    existing.add(obj);
                                }
                            }
                            boolean copied;
                            copyResult:
                            {
                                // Each failed guard in this block logs and sets copied to false,
                                // which then leads to deleting the output and re-encoding.
                                if (existing.size() < 2) {
                                    String message = "FfmpegTranscoder: concatStreamCopy 源不足 count=" + existing.size();
                                    Intrinsics.checkNotNullParameter(message, "message");
                                    AudioEngine.logChunked('I', null, message, false);
                                    copied = false;
                                } else {
                                    String fileExtension = FileIo.extension(new File(copyOutput));
                                    Locale locale = Locale.US;
                                    Intrinsics.checkNotNullExpressionValue(locale, "US");
                                    String copyExtension = fileExtension.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(copyExtension, "toLowerCase(...)");
                                    if (!ListUtils3.listOf(new String[]{"mp3", "m4a", "mp4"}).contains(copyExtension)) {
                                        String message = "FfmpegTranscoder: concatStreamCopy 不支持的目标 ext=".concat(copyExtension);
                                        Intrinsics.checkNotNullParameter(message, "message");
                                        AudioEngine.logChunked('I', null, message, false);
                                        copied = false;
                                    } else {
                                        allMatch:
                                        {
                                            if (!existing.isEmpty()) {
                                                Iterator iterator = existing.iterator();
                                                String segmentExtension;
                                                do {
                                                    if (!iterator.hasNext()) {
                                                        break allMatch;
                                                    }
                                                    String segmentPath = (String) iterator.next();
                                                    String rawExtension = FileIo.extension(new File(segmentPath));
                                                    Locale locale1 = Locale.US;
                                                    Intrinsics.checkNotNullExpressionValue(locale1, "US");
                                                    segmentExtension = rawExtension.toLowerCase(locale1);
                                                    Intrinsics.checkNotNullExpressionValue(segmentExtension, "toLowerCase(...)");
                                                } while (segmentExtension.equals(copyExtension));
                                                String message = "FfmpegTranscoder: concatStreamCopy 扩展名不一致 target=".concat(copyExtension);
                                                Intrinsics.checkNotNullParameter(message, "message");
                                                AudioEngine.logChunked('I', null, message, false);
                                                copied = false;
                                                break copyResult;
                                            }
                                        }
                                        String message = "FfmpegTranscoder: concatStreamCopy 开始 segments=" + existing.size() + " target=" + copyOutput;
                                        Intrinsics.checkNotNullParameter(message, "message");
                                        AudioEngine.logChunked('I', null, message, false);
                                        TranscodeRunner.prepareOutput(copyOutput);
                                        File dir = FileOps.parentDir(copyOutput);
                                        if (dir != null) {
                                            // The concat list is written beside the output and
                                            // named with System.nanoTime() to keep separate runs
                                            // apart. The finally block deletes it even if FFmpeg
                                            // throws.
                                            String listName = "ffmpeg_concat_copy_" + System.nanoTime() + ".txt";
                                            File listFile = new File(dir, listName);
                                            try {
                                                // The list has one line per segment in validPaths
                                                // order, with each path passed through
                                                // ActionCallback3 before joining with newlines.
                                                FileIo.writeText(listFile, ListUtils2.joinToString(existing, "\n", null, null, new ActionCallback3(27), 30));
                                                // -f concat reads that list file, -safe 0 lets it
                                                // name absolute paths, -c copy copies the streams
                                                // without re-encoding, and -y overwrites an existing
                                                // output.
                                                ArrayList args = Lists.mutableListOf(new String[]{"-y", "-f", "concat", "-safe", "0", "-i", listFile.getAbsolutePath(), "-c", "copy"});
                                                // For MP4-family outputs, +faststart moves the index
                                                // to the front of the file.
                                                if (copyExtension.equals("m4a") || copyExtension.equals("mp4")) {
                                                    args.addAll((Collection) Lists.listOf(new String[]{"-movflags", "+faststart"}));
                                                }
                                                args.add(copyOutput);
                                                Semaphore semaphore = FfmpegExecutor.permits;
                                                // The total duration estimate drives progress
                                                // reports to the listener, and isCancelled can stop
                                                // the run; verifyOutput then judges copyOutput from
                                                // FFmpeg's result.
                                                copied = TranscodeRunner.verifyOutput(copyOutput, FfmpegExecutor.execute((String[]) args.toArray(new String[0]), coerceAtLeast, progressListener, isCancelled));
                                            } finally {
                                                listFile.delete();
                                            }
                                        } else {
                                            copied = false;
                                        }
                                    }
                                }
                            }
                            if (copied) {
                                // A copied result that FastPathGate flags is thrown away, and the
                                // fallback runs without trying a re-encode.
                                if (acceptFastPathConcat(copyOutput, lowerCase, durations)) {
                                    new File(copyOutput).delete();
                                    TimingLogger.log(currentTimeMillis, "concat", "ok=false ext=" + lowerCase + " parts=" + validPaths.size() + " path=ffmpeg_copy_short");
                                    return (Boolean) fallbackConcat.invoke();
                                }
                                if (commitFile(copyOutput, targetPath)) {
                                    TimingLogger.log(currentTimeMillis, "concat", "ok=true ext=" + lowerCase + " parts=" + validPaths.size() + " path=ffmpeg_copy");
                                    return true;
                                }
                            }
                            // Reached after a failed copy or a failed commit. The output is
                            // removed, and control falls through to re-encoding.
                            new File(copyOutput).delete();
                            Logger3.log("FfmpegAudioBridge: FFmpeg -c copy 失败，回退重编码 ext=" + lowerCase + " parts=" + validPaths.size());
                        }
                    }
                }
            }
            boolean z3;
            if (lowerCase.equals(".mp3")) {
                // MP3 route: Mp3Transcoder.KIND_FOUR encodes all the sources in one pass, at the
                // last segment's normalized rate and channels and at the estimated bit rate.
                String resolveOutputPath = resolveOutputPath(targetPath, ".mp3");
                Mp3Transcoder mp3Transcoder = Mp3Transcoder.KIND_FOUR;
                int i2 = normalize.sampleRate;
                int i3 = normalize.channels;
                if (mp3Transcoder.transcodeSourcesToMp3(validPaths, resolveOutputPath, i2, i3, estimateBitrate, coerceAtLeast, progressListener, isCancelled)) {
                    if (acceptFastPathConcat(resolveOutputPath, ".mp3", durations)) {
                        FileOps.delete(resolveOutputPath);
                        z3 = false;
                    } else {
                        z3 = commitFile(resolveOutputPath, targetPath);
                    }
                } else {
                    // If that pass fails, FFmpeg concatenates the sources into one temp PCM file
                    // on tracker 1–55, and transcodeFile encodes it on 55–100. The 64 passed for
                    // the PCM step sits in the bit rate position, while the MP3 step uses the
                    // estimate. The PCM file is deleted either way.
                    String createTemp = TempFiles.create(".pcm");
                    ProgressTracker probeConfig = progressListener != null ? new ProgressTracker(progressListener, 1, 55, 0) : null;
                    Intrinsics.checkNotNullParameter(createTemp, "pcmPath");
                    boolean z4 = TranscodeRunner.concatAndEncode(validPaths, createTemp, i2, i3, AudioCodec.PCM_S16LE, 64, coerceAtLeast, probeConfig, isCancelled) && transcodeFile(createTemp, resolveOutputPath, i2, i3, estimateBitrate, progressListener != null ? new ProgressTracker(progressListener, 55, 100, 0) : null, isCancelled);
                    FileOps.delete(createTemp);
                    // Success also requires a non-empty MP3. Only this PCM route records the
                    // durations with FastPathGate, and only after a successful commit.
                    if (z4 && FileOps.length(resolveOutputPath) > 0) {
                        z3 = commitFile(resolveOutputPath, targetPath);
                        if (z3) {
                            FastPathGate.record("FfmpegAudioBridge", targetPath, durations);
                        }
                    } else {
                        FileOps.delete(resolveOutputPath);
                        z3 = false;
                    }
                }
            } else {
                // Any other extension is encoded with AAC straight into the working path. Here a
                // FastPathGate rejection counts as a failure, like a failed encode.
                String resolveOutputPath4 = resolveOutputPath(targetPath, lowerCase);
                Intrinsics.checkNotNullParameter(resolveOutputPath4, "targetPath");
                AudioCodec codec = AudioCodec.AAC;
                if (TranscodeRunner.concatAndEncode(validPaths, resolveOutputPath4, normalize.sampleRate, normalize.channels, codec, estimateBitrate, coerceAtLeast, progressListener, isCancelled) && !acceptFastPathConcat(resolveOutputPath4, lowerCase, durations)) {
                    z3 = commitFile(resolveOutputPath4, targetPath);
                } else {
                    FileOps.delete(resolveOutputPath4);
                    z3 = false;
                }
            }
            TimingLogger.log(currentTimeMillis, "concat", "ok=" + z3 + " ext=" + lowerCase + " parts=" + validPaths.size());
            // Timing is logged for every re-encode outcome, and any failure then ends in the
            // fallback.
            if (!z3) {
                return (Boolean) fallbackConcat.invoke();
            }
            return true;
        }
        // Reached when formats differ, a probe failed, fewer than two files remain or a duration
        // is unknown. The flags and all probe results are logged before falling back.
        String extension = AudioFileUtils.extensionWithDot(targetPath);
        Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Logger3.log("FfmpegAudioBridge: 跳过解复用器拼接 segments=" + validPaths.size() + " targetExt=" + lowerCase + " paramsMatch=" + paramsMatch + " durationsKnown=" + durationsKnown + " " + SegmentProbe.describe(probes));
        return (Boolean) fallbackConcat.invoke();
    }

    /**
     * Probes FFmpeg on every call rather than caching the answer, and logs only when it is
     * missing.
     */
    public static boolean isFfmpegReady() {
        boolean probeFfmpeg = Constants.INSTANCE.probeFfmpeg();
        if (!probeFfmpeg) {
            Logger3.log("FfmpegAudioBridge: FFmpegKit 未就绪");
        }
        return probeFfmpeg;
    }

    /**
     * Converts one file to the format named by targetPath's extension, with no progress listener.
     * The bit rate comes from sourcePathForBitRate, which may be another file than sourcePath; the
     * duration comes from sourcePath. A ProgressSink built with 0 fills the cancel-check argument
     * of each helper. An unsupported extension or a failed conversion deletes the working output
     * and returns fallbackNative's result; success commits to targetPath.
     */
    public static boolean transcodeToTarget(String sourcePath, String targetPath, int i, int i2, String sourcePathForBitRate, CancelSignal fallbackNative) {
        boolean transcodeWav;
        ProgressSink progressSink = new ProgressSink(0);
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        Intrinsics.checkNotNullParameter(sourcePathForBitRate, "sourcePathForBitRate");
        if (!isFfmpegReady()) {
            return (Boolean) fallbackNative.invoke();
        }
        String extension = AudioFileUtils.extensionWithDot(targetPath);
        Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        int estimateBitrate = estimateBitrate(sourcePathForBitRate);
        long estimateDurationMicros = estimateDurationMicros(sourcePath, null);
        String resolveOutputPath = resolveOutputPath(targetPath, lowerCase);
        switch (lowerCase) {
            case ".m4a":
            case ".mp4":
                transcodeWav = TranscodeRunner.run(new FfmpegTranscodeSpec(sourcePath, resolveOutputPath, Integer.valueOf(i), Integer.valueOf(i2), estimateBitrate, AudioCodec.AAC, null, null, null, null, 1984), estimateDurationMicros, null, progressSink);
                break;
            case ".mp3":
                transcodeWav = transcodeMp3(sourcePath, resolveOutputPath, i, i2, estimateBitrate, estimateDurationMicros, null, null, null, null, null, progressSink);
                break;
            case ".wav":
                transcodeWav = transcodeWav(sourcePath, resolveOutputPath, i, i2, estimateDurationMicros, null, null, null, null, null, progressSink);
                break;
            default:
                transcodeWav = false;
                break;
        }
        if (!transcodeWav) {
            Logger3.log("FfmpegAudioBridge: transcodeToTarget FFmpeg 失败，回退 native src=".concat(sourcePath));
            new File(resolveOutputPath).delete();
            return (Boolean) fallbackNative.invoke();
        }
        return commitFile(resolveOutputPath, targetPath);
    }

    /**
     * Writes the WAV directly at wavPath when that path lies under the cache directory; otherwise
     * it writes a temp .wav that commitFile then copies over. The source PCM is deleted right
     * after encoding, success or not, so callers must not reuse pcmPath. When the working path is
     * wavPath itself, success needs no commit.
     */
    public static boolean encodePcmToWav(String pcmPath, int i, int i2, String wavPath) {
        boolean k;
        Intrinsics.checkNotNullParameter(wavPath, "path");
        String absolutePath = new File(wavPath).getAbsolutePath();
        String absolutePath2 = new File(StorageRoots.cacheDir()).getAbsolutePath();
        Intrinsics.checkNotNull(absolutePath);
        Intrinsics.checkNotNull(absolutePath2);
        String createTemp = StringsKt.startsWith(absolutePath, absolutePath2, false) ? wavPath : TempFiles.create(".wav");
        k = PcmWavEncoder.encode(pcmPath, i, i2, createTemp);
        FileOps.delete(pcmPath);
        if (!k) {
            return false;
        }
        return createTemp.equals(wavPath) ? true : commitFile(createTemp, wavPath);
    }

    /**
     * Returns the first spec equal to the package's signing certificate wrapped as a
     * SHA256Signature, or null if none matches. A package with no signatures array, or with any
     * count of signers other than one, never matches.
     */
    public static final SignatureSpec matchSignature(PackageInfo packageInfo, SignatureSpec... signatureSpecArr) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr != null) {
            if (signatureArr.length != 1) {
                return null;
            }
            SHA256Signature candidate = new SHA256Signature(packageInfo.signatures[0].toByteArray());
            for (int i = 0; i < signatureSpecArr.length; i++) {
                if (signatureSpecArr[i].equals(candidate)) {
                    return signatureSpecArr[i];
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Decides whether packageInfo's certificate is accepted. For the two package names listed, the
     * app must carry FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP (1 | 128 = 129) to be checked against
     * the whole TrustedSignatures.SIGNATURES array; without either flag, only the first entry
     * counts. Any other package name is checked against the whole array. A null package, or one
     * with no signatures, returns false.
     */
    public static final boolean isTrustedPackage(PackageInfo packageInfo) {
        boolean z;
        if (packageInfo != null) {
            if (!"com.android.vending".equals(packageInfo.packageName) && !"com.google.android.gms".equals(packageInfo.packageName)) {
                z = true;
            } else {
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                    z = true;
                } else {
                    z = false;
                }
            }
        } else {
            z = false;
        }
        if (packageInfo != null && packageInfo.signatures != null) {
            if (z) {
                if (matchSignature(packageInfo, TrustedSignatures.SIGNATURES) != null) {
                    return true;
                }
            } else if (matchSignature(packageInfo, TrustedSignatures.SIGNATURES[0]) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Percent-encodes str between the start and end indexes. Bits of i3 reset arguments to
     * defaults: 1 sets the start to 0, 2 sets the end to the length, 8, 16, 32 and 64 set
     * alreadyEncoded, strict, plusIsSpace and unicodeAllowed to false, and 128 sets charset to
     * null. The first loop only scans; if nothing needs escaping, the plain substring is returned
     * and no buffer is built.
     */
    public static String percentEncode(String str, int i, int i2, String encodeSet, boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed, Charset charset, int i3) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        if ((i3 & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((i3 & 16) != 0) {
            strict = false;
        }
        if ((i3 & 32) != 0) {
            plusIsSpace = false;
        }
        if ((i3 & 64) != 0) {
            unicodeAllowed = false;
        }
        Charset charset1;
        if ((i3 & 128) != 0) {
            charset1 = null;
        } else {
            charset1 = charset;
        }
        Intrinsics.checkNotNullParameter(str, "<this>");
        int i6 = i;
        while (i6 < i2) {
            int codePointAt = str.codePointAt(i6);
            // A code point passes unchanged when it is printable ASCII (or non-ASCII with
            // unicodeAllowed), is not in encodeSet, is not a '%' that must be escaped, and is not
            // a '+' claimed by plusIsSpace. A '%' passes only with alreadyEncoded, and under
            // strict only when it starts a valid escape, so strict mode turns "%zz" into "%25zz".
            if (codePointAt >= 32 && codePointAt != 127 && (codePointAt < 128 || unicodeAllowed) && !StringUtils.containsChar(encodeSet, (char) codePointAt)
                    && (codePointAt != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(i6, i2, str))) && (codePointAt != 43 || !plusIsSpace)) {
                i6 += Character.charCount(codePointAt);
                continue;
            }
            EscapeBuffer escapeBuffer = new EscapeBuffer();
            escapeBuffer.appendRange(i, i6, str);
            EscapeBuffer escapeBuffer2 = null;
            int codePointAt2;
            for (; i6 < i2; i6 += Character.charCount(codePointAt2)) {
                codePointAt2 = str.codePointAt(i6);
                // With alreadyEncoded, tab, line feed, form feed and carriage return are dropped
                // from the output rather than escaped.
                if (!alreadyEncoded || codePointAt2 != 9 && codePointAt2 != 10 && codePointAt2 != 12 && codePointAt2 != 13) {
                    if (codePointAt2 == 43 && plusIsSpace) {
                        // Under plusIsSpace, input that is not yet encoded escapes a literal '+'
                        // as %2B, while already-encoded input keeps it as '+'.
                        escapeBuffer.appendString(alreadyEncoded ? "+" : "%2B");
                    } else if (codePointAt2 >= 32 && codePointAt2 != 127 && (codePointAt2 < 128 || unicodeAllowed)
                            && !StringUtils.containsChar(encodeSet, (char) codePointAt2)
                            && (codePointAt2 != 37 || alreadyEncoded && (!strict || isPercentEncodedAt(i6, i2, str)))) {
                        escapeBuffer.appendCodePoint(codePointAt2);
                    } else {
                        if (escapeBuffer2 == null) {
                            escapeBuffer2 = new EscapeBuffer();
                        }
                        // Bytes come from the given charset when it is set and is not UTF-8.
                        // Otherwise the code point is written as UTF-8, so "é" becomes "%C3%A9".
                        if (charset1 != null && !charset1.equals(StandardCharsets.UTF_8)) {
                            int charCount = Character.charCount(codePointAt2) + i6;
                            // These checks reject a bad substring range with
                            // IllegalArgumentException before any bytes are taken from it.
                            if (i6 < 0) {
                                String message = ErrorText.concatInt(i6, "beginIndex < 0: ");
                                throw new IllegalArgumentException(message.toString());
                            }
                            if (charCount < i6) {
                                String message = RangeText.format("endIndex < beginIndex: ", charCount, i6, " < ");
                                throw new IllegalArgumentException(message.toString());
                            }
                            if (charCount > str.length()) {
                                String message = ErrorText.startBuilder(charCount, "endIndex > string.length: ", " > ").append(str.length()).toString();
                                throw new IllegalArgumentException(message.toString());
                            }
                            if (charset1.equals(TextConstants.UTF_8)) {
                                escapeBuffer2.appendRange(i6, charCount, str);
                            } else {
                                String substring2 = str.substring(i6, charCount);
                                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                byte[] bytes = substring2.getBytes(charset1);
                                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                                escapeBuffer2.appendBytes(bytes, 0, bytes.length);
                            }
                        } else {
                            escapeBuffer2.appendCodePoint(codePointAt2);
                        }
                        // Each pending byte becomes '%' plus two upper-case hex digits, high
                        // nibble first, so byte 0xC3 gives "%C3". Masking with 0xff before the
                        // shift stops a negative byte from sign-extending. The loop drains the
                        // byte buffer completely, so it is empty again for the next code point.
                        while (!escapeBuffer2.isExhausted()) {
                            byte readByte = escapeBuffer2.readByte();
                            escapeBuffer.appendByte(37);
                            char[] cArr = HexChars.UPPER_HEX;
                            escapeBuffer.appendByte(cArr[(readByte & 0xff) >> 4 & 15]);
                            escapeBuffer.appendByte(cArr[readByte & 15]);
                        }
                    }
                }
            }
            return escapeBuffer.decodeString(escapeBuffer.size, TextConstants.UTF_8);
        }
        String substring = str.substring(i, i2);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Copies the working file tempPath onto str and, when the two paths differ, always deletes the
     * working file afterwards. The same path on both sides needs no copy and succeeds only when
     * the file exists and is non-empty. If str is not writable, the working file is deleted and
     * false returned. A copy that leaves str missing or empty deletes str and returns false; an
     * exception is logged, deletes str and returns false.
     */
    public static boolean commitFile(String tempPath, String str) {
        boolean areEqual = Intrinsics.areEqual(tempPath, str);
        boolean z = true;
        if (areEqual) {
            return !FileOps.exists(str) || FileOps.length(str) <= 0 ? false : z;
        }
        if (!TargetPaths.ensureWritable(str)) {
            FileOps.delete(tempPath);
            return false;
        }
        try {
            FileIo.copy(new File(tempPath), new File(str));
            if (!new File(str).exists() || new File(str).length() <= 0) {
                z = false;
            }
            if (!z) {
                new File(str).delete();
            }
        } catch (Exception e) {
            Logger3.log("FfmpegAudioBridge: commit 失败 final=" + str + " error=" + e.getMessage());
            new File(str).delete();
            return false;
        } finally {
            if (!Intrinsics.areEqual(tempPath, str)) {
                FileOps.delete(tempPath);
            }
        }
        return z;
    }

    /**
     * Builds a length-prefixed list of protocol codes, skipping HTTP_1_0. Each code is written as
     * one length byte followed by its characters, so codes "ab" and "cde" give 2, 'a', 'b', 3,
     * 'c', 'd', 'e'. The length is written as a single byte, so each code has to fit in one.
     */
    public static byte[] encodeProtocols(List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        EscapeBuffer escapeBuffer = new EscapeBuffer();
        Iterator it = filterProtocols(protocols).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            escapeBuffer.appendByte(str.length());
            escapeBuffer.appendString(str);
        }
        return escapeBuffer.toByteArray(escapeBuffer.size);
    }

    @Override
    public String toString() {
        // Only kind 11 has its own text; every other kind uses Object's default.
        if (this.kind != 11) {
            return super.toString();
        }
        return "Arrangement#End";
    }

    @Override
    public boolean stretchFile(String inputPath, String outputPath, float f, int i, int i2, ProgressListener listener, CancelSignal cancelled) throws InterruptedException {
        try {
            boolean z = false;
            if (!(f <= 0.0f) && !(Boolean) cancelled.invoke()) {
                File file = new File(inputPath);
                failed:
                {
                    if (file.exists() && file.length() > 0) {
                        // The comparison is exact: only f equal to 1.0 takes the copy, while
                        // 1.0001 is stretched.
                        if (f == 1.0f) {
                            FileIo.copy(file, new File(outputPath));
                            if (listener != null) {
                                listener.onProgress(100);
                            }
                            return true;
                        }
                        // Stereo input up to 80 MiB: split channels and stretch both in parallel
                        if (i2 == 2 && file.length() <= 83886080L) {
                            String leftIn = TempFiles.create(".pcm");
                            String rightIn = TempFiles.create(".pcm");
                            String leftOut = TempFiles.create(".pcm");
                            String rightOut = TempFiles.create(".pcm");
                            try {
                                // A failed split or a cancel right after it returns false, and the
                                // finally block still removes all four temp files.
                                if (!WsolaStretcher.splitChannels(inputPath, leftIn, rightIn, cancelled)) {
                                    return z;
                                }
                                if ((Boolean) cancelled.invoke()) {
                                    return z;
                                }
                                AtomicBoolean leftOk = new AtomicBoolean(false);
                                AtomicBoolean rightOk = new AtomicBoolean(false);
                                ExecutorService service = Executors.newFixedThreadPool(2);
                                CountDownLatch latch = new CountDownLatch(2);
                                try {
                                    service.execute(new ChannelStretchTask(leftOk, leftIn, leftOut, f, i, cancelled, latch, 0));
                                    service.execute(new ChannelStretchTask(rightOk, rightIn, rightOut, f, i, cancelled, latch, 1));
                                    // Both tasks get the latch, and the wait ends when it reaches
                                    // zero or after 30 minutes. shutdownNow then interrupts any
                                    // task still running. Success needs both flags set and no
                                    // cancel, so a channel still unfinished at the timeout leads
                                    // to false.
                                    latch.await(30L, TimeUnit.MINUTES);
                                } catch (Throwable th) {
                                    service.shutdownNow();
                                    throw th;
                                }
                                service.shutdownNow();
                                if ((Boolean) cancelled.invoke() || !leftOk.get() || !rightOk.get()) {
                                    return false;
                                }
                                if (listener != null) {
                                    // 85 marks both channels as stretched; merging is the
                                    // remaining step, and 100 is reported only if the merge
                                    // succeeds.
                                    listener.onProgress(85);
                                }
                                z = WsolaStretcher.mergeChannels(leftOut, rightOut, outputPath);
                                if (z && listener != null) {
                                    listener.onProgress(100);
                                }
                                return z;
                            } finally {
                                // All four temp files are removed on every exit from the split
                                // route, and delete errors are ignored.
                                for (String path : (List<String>) Lists.listOf(new String[]{leftIn, rightIn, leftOut, rightOut})) {
                                    try {
                                        new File(path).delete();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                        Throwable error;
                        try {
                            File parentFile = new File(outputPath).getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            FileOutputStream stream = new FileOutputStream(outputPath);
                            boolean stretched;
                            try {
                                // The stream is closed before the output length is checked, so
                                // everything written has reached the file by then.
                                stretched = WsolaStretcher.stretch(inputPath, stream, f, i, i2, listener, cancelled);
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } finally {
                                    GeometryUtil.closeWithSuppressed(stream, th);
                                }
                            }
                            GeometryUtil.closeWithSuppressed(stream, null);
                            if (stretched && new File(outputPath).length() > 0) {
                                return true;
                            }
                            // A false result or an empty output ends here with false, leaving the
                            // output file in place and logging nothing. Only a thrown error
                            // reaches the log and the delete below.
                            break failed;
                        } catch (Throwable th) {
                            error = th;
                        }
                        Logger3.log("PcmTimeStretcherTarsos: WSOLA 变速失败 speed=" + f + " error=" + error.getMessage());
                        new File(outputPath).delete();
                    } else {
                        Logger3.log("PcmTimeStretcherTarsos: 输入 PCM 无效 path=".concat(inputPath));
                    }
                }
                z = false;
            }
            return z;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Transcodes inputPath into targetPath's format, passing j and j2 through as the conversion's
     * two Long options while mask 6144 nulls the Float options. j2 also goes to
     * estimateDurationMicros as milliseconds, so a positive j2 replaces probing for the progress
     * total. FFmpeg not being ready, or an unresolvable format, returns fallbackAuxProcess's
     * result at once. A failed conversion first deletes the working file, then falls back the same
     * way.
     */
    public boolean transcodeWithTrim(String inputPath, String targetPath, long j, long j2, ProgressListener progressListener, CancelSignal cancelFlag, CancelSignal fallbackAuxProcess) {
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        if (!isFfmpegReady()) {
            return (Boolean) fallbackAuxProcess.invoke();
        }
        TargetFormat resolve = FormatResolver.resolve(inputPath);
        if (resolve == null) {
            return (Boolean) fallbackAuxProcess.invoke();
        }
        TargetFormat normalize = FormatResolver.normalize(resolve);
        String extension = AudioFileUtils.extensionWithDot(targetPath);
        Intrinsics.checkNotNullExpressionValue(extension, "getExtensionIncludeDot(...)");
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String resolveOutputPath = resolveOutputPath(targetPath, lowerCase);
        int estimateBitrate = estimateBitrate(inputPath);
        long estimateDurationMicros = estimateDurationMicros(inputPath, Long.valueOf(j2));
        if (!transcodeByExtension(this, inputPath, resolveOutputPath, lowerCase, normalize.sampleRate, normalize.channels, estimateBitrate, estimateDurationMicros, progressListener, cancelFlag, Long.valueOf(j), Long.valueOf(j2), null, null, 6144)) {
            new File(resolveOutputPath).delete();
            return (Boolean) fallbackAuxProcess.invoke();
        }
        return commitFile(resolveOutputPath, targetPath);
    }

    @Override
    public void dispatch(Event6 event) {
        event.fire();
    }

    @Override
    public Loader2 buildLoader(ToolbarBinding binding) {
        return new UriResourceLoader(binding.getDelegate(Uri.class, InputStream.class), 0);
    }

    /**
     * Accepts exactly the eight subtitle MIME types that createDecoder and getTrackType handle.
     * The three lists have to stay in step, or a type accepted here would throw later. A null
     * mimeType returns false.
     */
    @Override
    public boolean isSupported(Handle handle) {
        String str = handle.mimeType;
        return Objects.equals(str, "text/x-ssa") || Objects.equals(str, "text/vtt") || Objects.equals(str, "application/x-mp4-vtt") || Objects.equals(str, "application/x-subrip") || Objects.equals(str, "application/x-quicktime-tx3g") || Objects.equals(str, "application/pgs") || Objects.equals(str, "application/dvbsubs") || Objects.equals(str, "application/ttml+xml");
    }

    /**
     * Returns the session key, loading or creating it at most once per lock holder. The volatile
     * field is read without a lock first, then read again under the instance lock before any
     * preferences work. A missing stored value is replaced by 16 bytes from SecureRandom,
     * Base64-encoded with flag 2 (NO_WRAP, no line breaks), and saved with apply(), which writes
     * to disk asynchronously.
     */
    public String getOrCreateSessionKey(Context context) {
        String str = sessionKey;
        if (str != null) {
            return str;
        }
        String str2;
        synchronized (this) {
            str2 = sessionKey;
            if (str2 == null) {
                Context applicationContext = context.getApplicationContext();
                MasterKeyHolder immutableMapBuilder = new MasterKeyHolder(applicationContext);
                immutableMapBuilder.initialize();
                EncryptedPrefs open = EncryptedPrefs.open(applicationContext, immutableMapBuilder.getMasterKey());
                String string = open.getString("session_encryption_key", null);
                if (string == null) {
                    byte[] bArr = new byte[16];
                    new SecureRandom().nextBytes(bArr);
                    string = Base64.encodeToString(bArr, 2);
                    Intrinsics.checkNotNullExpressionValue(string, "encodeToString(...)");
                    Editor editor = (Editor) open.edit();
                    editor.putString("session_encryption_key", string);
                    editor.apply();
                }
                // The key goes into the static field before returning, so later calls on any
                // instance take the unlocked path.
                sessionKey = string;
                return string;
            }
        }
        return str2;
    }

    @Override
    public int getMaxSize() {
        return 16;
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        KeyFactory keyFactory;
        if (provider == null) {
            keyFactory = KeyFactory.getInstance(algorithm);
        } else {
            keyFactory = KeyFactory.getInstance(algorithm, provider);
        }
        return keyFactory;
    }

    @Override
    public ByteDecoder createDecoder(Handle handle) {
        String str = handle.mimeType;
        if (str != null) {
            List list = handle.initData;
            switch (str) {
                case "text/x-ssa":
                    return new SsaParser(list);
                case "text/vtt":
                    return new ViewPool(24);
                case "application/x-mp4-vtt":
                    return new ParserDecoder(new androidx.media3.extractor.text.webvtt.Mp4WebvttParser());
                case "application/x-subrip":
                    return new SubripParser();
                case "application/x-quicktime-tx3g":
                    return new Tx3gParser(list);
                case "application/pgs":
                    return new ToolbarBinding(20);
                case "application/dvbsubs":
                    return new ParserDecoder(new androidx.media3.extractor.text.dvb.DvbParser(list));
                case "application/ttml+xml":
                    return new TtmlParser();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(FileOps.join("Unsupported MIME type: ", str));
    }

    @Override
    public void reorder(int i, int[] runs, LayoutDirection direction, int[] output) {
        if (direction == LayoutDirection.Ltr) {
            BidiHelper.reorderWithOffset(i, runs, output, false);
        } else {
            BidiHelper.reorderAll(runs, output, true);
        }
    }

    @Override
    public boolean containsTarget(ModifierNode node) {
        NodeList layoutNodeStack = null;
        while (true) {
            int matches = 0;
            if (node == null) {
                return false;
            }
            if (node instanceof FocusNode) {
                if (((FocusNode) node).shouldDraw()) {
                    return true;
                }
            } else if ((node.flags & 16) != 0 && node instanceof ModifierBase) {
                for (ModifierNode layoutNode = ((ModifierBase) node).firstChild; layoutNode != null; layoutNode = layoutNode.next) {
                    if ((layoutNode.flags & 16) != 0) {
                        // With exactly one matching child, the walk moves into it directly and
                        // leaves the stack untouched. From the second match on, the pending first
                        // child and every later match are pushed; the stack is created only then,
                        // with room for 16.
                        if (++matches == 1) {
                            node = layoutNode;
                        } else {
                            if (layoutNodeStack == null) {
                                layoutNodeStack = new NodeList(new ModifierNode[16]);
                            }
                            if (node != null) {
                                layoutNodeStack.push(node);
                                node = null;
                            }
                            layoutNodeStack.push(layoutNode);
                        }
                    }
                }
                if (matches == 1) {
                    continue;
                }
            }
            // No matching child, several matches or a leaf all take the next node from the stack.
            // When pop yields null, the top of the loop returns false.
            node = NodeStacks.pop(layoutNodeStack);
        }
    }

    @Override
    public void process(Object host, long j, LayoutFlags layoutFlags, boolean z, boolean z2) {
        // The first commit's body, host.ᵎ(j, layoutFlags, z, z2), calls Compose's obfuscated node class u2bb, which has no source (README).
    }

    @Override
    public boolean stretchToStream(String inputPath, OutputStream outputStream, float f, int i, int i2, ProgressTracker lameProbe, CancelSignal cancelFlag) {
        try {
            Intrinsics.checkNotNullParameter(outputStream, "outputStream");
            boolean z = false;
            if (!(f <= 0.0f) && !(Boolean) cancelFlag.invoke()) {
                File file = new File(inputPath);
                if (file.exists() && file.length() > 0) {
                    if (f == 1.0f) {
                        FileInputStream stream = new FileInputStream(file);
                        try {
                            MathUtils.copy(stream, outputStream, 8192);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                GeometryUtil.closeWithSuppressed(stream, th);
                            }
                        }
                        GeometryUtil.closeWithSuppressed(stream, null);
                        outputStream.flush();
                        if (lameProbe != null) {
                            lameProbe.onProgress(100);
                        }
                        z = true;
                    } else {
                        if (f != 1.0f) {
                            long fileLength = FileOps.length(inputPath);
                            // 83886081 is 80 MiB plus one, so the rejected range is 1 to
                            // 83,886,080 bytes inclusive; an empty file never reaches this check.
                            if (i2 == 2 && 1 <= fileLength && fileLength < 83886081) {
                                return z;
                            }
                        }
                        z = WsolaStretcher.stretch(inputPath, outputStream, f, i, i2, lameProbe, cancelFlag);
                    }
                } else {
                    Logger3.log("PcmTimeStretcherTarsos: 输入 PCM 无效 path=".concat(inputPath));
                }
            }
            return z;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public int getTrackType(Handle handle) {
        String str = handle.mimeType;
        if (str != null) {
            switch (str) {
                case "application/pgs":
                case "application/dvbsubs":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                    return 2;
                case "text/x-ssa":
                case "text/vtt":
                case "application/ttml+xml":
                case "application/x-subrip":
                    return 1;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(FileOps.join("Unsupported MIME type: ", str));
    }

    @Override
    public boolean isAttachable(Object host) {
        return true;
    }

    @Override
    public boolean stretchFromStream(InputStream inputStream, OutputStream outputStream, float f, int i, int i2, long j, ProgressTracker lameProbe, CancelSignal isCancelled) {
        try {
            Intrinsics.checkNotNullParameter(outputStream, "outputStream");
            Intrinsics.checkNotNullParameter(isCancelled, "isCancelled");
            boolean z = false;
            if (!(f <= 0.0f) && !(Boolean) isCancelled.invoke()) {
                if (f == 1.0f) {
                    try {
                        MathUtils.copy(inputStream, outputStream, 8192);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            GeometryUtil.closeWithSuppressed(inputStream, th);
                        }
                    }
                    GeometryUtil.closeWithSuppressed(inputStream, null);
                    outputStream.flush();
                    if (lameProbe != null) {
                        lameProbe.onProgress(100);
                    }
                    z = true;
                } else if (i2 != 2 || 1 > j || j >= 83886081) {
                    z = WsolaStretcher.stretchStream(null, inputStream, outputStream, f, i, i2, j, lameProbe, isCancelled);
                }
            }
            return z;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Each call pairs one class with its encoder's INSTANCE singleton in registry.
     */
    public void registerFactories(EncoderRegistry registry) {
        registry.register(AcornMessage.class, AcornMessageEncoder.INSTANCE);
        registry.register(AgateMessage.class, AgateMessageEncoder.INSTANCE);
        registry.register(AlderMessage.class, AlderMessageEncoder.INSTANCE);
        registry.register(AlpineMessage.class, AlpineMessageEncoder.INSTANCE);
        registry.register(AmberMessage.class, AmberMessageEncoder.INSTANCE);
        registry.register(AmethystMessage.class, AmethystMessageEncoder.INSTANCE);
        registry.register(AnchorMessage.class, AnchorMessageEncoder.INSTANCE);
        registry.register(AnvilMessage.class, AnvilMessageEncoder.INSTANCE);
        registry.register(ApexMessage.class, ApexMessageEncoder.INSTANCE);
        registry.register(ArborMessage.class, ArborMessageEncoder.INSTANCE);
        registry.register(ArchMessage.class, ArchMessageEncoder.INSTANCE);
        registry.register(ArrowMessage.class, ArrowMessageEncoder.INSTANCE);
        registry.register(AshMessage.class, AshMessageEncoder.INSTANCE);
        registry.register(AspenMessage.class, AspenMessageEncoder.INSTANCE);
        registry.register(AsterMessage.class, AsterMessageEncoder.INSTANCE);
        registry.register(AtlasMessage.class, AtlasMessageEncoder.INSTANCE);
        registry.register(AuroraMessage.class, AuroraMessageEncoder.INSTANCE);
        registry.register(BadgeMessage.class, BadgeMessageEncoder.INSTANCE);
        registry.register(BannerMessage.class, BannerMessageEncoder.INSTANCE);
        registry.register(BasaltMessage.class, BasaltMessageEncoder.INSTANCE);
        registry.register(BayMessage.class, BayMessageEncoder.INSTANCE);
        registry.register(BeaconMessage.class, BeaconMessageEncoder.INSTANCE);
        registry.register(BerylMessage.class, BerylMessageEncoder.INSTANCE);
        registry.register(BirchMessage.class, BirchMessageEncoder.INSTANCE);
        registry.register(BisonMessage.class, BisonMessageEncoder.INSTANCE);
        registry.register(BlazeMessage.class, BlazeMessageEncoder.INSTANCE);
        registry.register(BloomMessage.class, BloomMessageEncoder.INSTANCE);
        registry.register(BlossomMessage.class, BlossomMessageEncoder.INSTANCE);
        registry.register(BoltMessage.class, BoltMessageEncoder.INSTANCE);
        registry.register(BoulderMessage.class, BoulderMessageEncoder.INSTANCE);
        registry.register(BrackenMessage.class, BrackenMessageEncoder.INSTANCE);
        registry.register(BrambleMessage.class, BrambleMessageEncoder.INSTANCE);
        registry.register(BreezeMessage.class, BreezeMessageEncoder.INSTANCE);
        registry.register(BriarMessage.class, BriarMessageEncoder.INSTANCE);
        registry.register(BrineMessage.class, BrineMessageEncoder.INSTANCE);
        registry.register(BrookMessage.class, BrookMessageEncoder.INSTANCE);
        registry.register(CairnMessage.class, CairnMessageEncoder.INSTANCE);
        registry.register(CanyonMessage.class, CanyonMessageEncoder.INSTANCE);
        registry.register(CascadeMessage.class, CascadeMessageEncoder.INSTANCE);
        registry.register(CedarMessage.class, CedarMessageEncoder.INSTANCE);
        registry.register(ChalkMessage.class, ChalkMessageEncoder.INSTANCE);
        registry.register(CinderMessage.class, CinderMessageEncoder.INSTANCE);
        registry.register(CliffMessage.class, CliffMessageEncoder.INSTANCE);
        registry.register(CloverMessage.class, CloverMessageEncoder.INSTANCE);
        registry.register(CobaltMessage.class, CobaltMessageEncoder.INSTANCE);
        registry.register(CometMessage.class, CometMessageEncoder.INSTANCE);
        registry.register(CopperMessage.class, CopperMessageEncoder.INSTANCE);
        registry.register(TempFiles.class, TempFilesEncoder.INSTANCE);
        registry.register(CoralMessage.class, CoralMessageEncoder.INSTANCE);
        registry.register(CoveMessage.class, CoveMessageEncoder.INSTANCE);
        registry.register(CraneMessage.class, CraneMessageEncoder.INSTANCE);
        registry.register(CrestMessage.class, CrestMessageEncoder.INSTANCE);
        registry.register(CrystalMessage.class, CrystalMessageEncoder.INSTANCE);
        registry.register(CurrentMessage.class, CurrentMessageEncoder.INSTANCE);
        registry.register(CypressMessage.class, CypressMessageEncoder.INSTANCE);
        registry.register(DahliaMessage.class, DahliaMessageEncoder.INSTANCE);
        registry.register(DaisyMessage.class, DaisyMessageEncoder.INSTANCE);
        registry.register(DawnMessage.class, DawnMessageEncoder.INSTANCE);
        registry.register(DellMessage.class, DellMessageEncoder.INSTANCE);
        registry.register(DeltaMessage.class, DeltaMessageEncoder.INSTANCE);
        registry.register(Lists.class, ListsEncoder.INSTANCE);
        registry.register(DriftMessage.class, DriftMessageEncoder.INSTANCE);
        registry.register(DuneMessage.class, DuneMessageEncoder.INSTANCE);
        registry.register(EagleMessage.class, EagleMessageEncoder.INSTANCE);
        registry.register(EchoMessage.class, EchoMessageEncoder.INSTANCE);
        registry.register(ElmMessage.class, ElmMessageEncoder.INSTANCE);
        registry.register(EmberMessage.class, EmberMessageEncoder.INSTANCE);
        registry.register(EstuaryMessage.class, EstuaryMessageEncoder.INSTANCE);
        registry.register(FableMessage.class, FableMessageEncoder.INSTANCE);
        registry.register(FalconMessage.class, FalconMessageEncoder.INSTANCE);
        registry.register(FeatherMessage.class, FeatherMessageEncoder.INSTANCE);
        registry.register(FernMessage.class, FernMessageEncoder.INSTANCE);
        registry.register(FinchMessage.class, FinchMessageEncoder.INSTANCE);
        registry.register(FirMessage.class, FirMessageEncoder.INSTANCE);
        registry.register(FjordMessage.class, FjordMessageEncoder.INSTANCE);
        registry.register(FlareMessage.class, FlareMessageEncoder.INSTANCE);
        registry.register(FlintMessage.class, FlintMessageEncoder.INSTANCE);
        registry.register(FogMessage.class, FogMessageEncoder.INSTANCE);
        registry.register(ForgeMessage.class, ForgeMessageEncoder.INSTANCE);
        registry.register(FrostMessage.class, FrostMessageEncoder.INSTANCE);
        registry.register(GaleMessage.class, GaleMessageEncoder.INSTANCE);
        registry.register(GarnetMessage.class, GarnetMessageEncoder.INSTANCE);
        registry.register(GeyserMessage.class, GeyserMessageEncoder.INSTANCE);
        registry.register(GlacierMessage.class, GlacierMessageEncoder.INSTANCE);
        registry.register(GlenMessage.class, GlenMessageEncoder.INSTANCE);
        registry.register(GorgeMessage.class, GorgeMessageEncoder.INSTANCE);
        registry.register(GraniteMessage.class, GraniteMessageEncoder.INSTANCE);
        registry.register(GroveMessage.class, GroveMessageEncoder.INSTANCE);
        registry.register(GullMessage.class, GullMessageEncoder.INSTANCE);
        registry.register(HailMessage.class, HailMessageEncoder.INSTANCE);
        registry.register(HarborMessage.class, HarborMessageEncoder.INSTANCE);
        registry.register(HawkMessage.class, HawkMessageEncoder.INSTANCE);
        registry.register(HazelMessage.class, HazelMessageEncoder.INSTANCE);
        registry.register(ListUtils3.class, ListUtils3Encoder.INSTANCE);
        registry.register(HeathMessage.class, HeathMessageEncoder.INSTANCE);
        registry.register(HemlockMessage.class, HemlockMessageEncoder.INSTANCE);
        registry.register(HeronMessage.class, HeronMessageEncoder.INSTANCE);
        registry.register(HollowMessage.class, HollowMessageEncoder.INSTANCE);
        registry.register(HorizonMessage.class, HorizonMessageEncoder.INSTANCE);
        registry.register(IrisMessage.class, IrisMessageEncoder.INSTANCE);
        registry.register(IsleMessage.class, IsleMessageEncoder.INSTANCE);
        registry.register(IvyMessage.class, IvyMessageEncoder.INSTANCE);
        registry.register(JadeMessage.class, JadeMessageEncoder.INSTANCE);
        registry.register(JasperMessage.class, JasperMessageEncoder.INSTANCE);
        registry.register(JuniperMessage.class, JuniperMessageEncoder.INSTANCE);
        registry.register(KelpMessage.class, KelpMessageEncoder.INSTANCE);
        registry.register(KestrelMessage.class, KestrelMessageEncoder.INSTANCE);
        registry.register(KnollMessage.class, KnollMessageEncoder.INSTANCE);
        registry.register(LagoonMessage.class, LagoonMessageEncoder.INSTANCE);
        registry.register(MathUtils.class, MathUtilsEncoder.INSTANCE);
        registry.register(GeometryUtil.class, GeometryUtilEncoder.INSTANCE);
        registry.register(LanternMessage.class, LanternMessageEncoder.INSTANCE);
        registry.register(LarchMessage.class, LarchMessageEncoder.INSTANCE);
        registry.register(LarkMessage.class, LarkMessageEncoder.INSTANCE);
        registry.register(LaurelMessage.class, LaurelMessageEncoder.INSTANCE);
        registry.register(LavaMessage.class, LavaMessageEncoder.INSTANCE);
        registry.register(LedgeMessage.class, LedgeMessageEncoder.INSTANCE);
        registry.register(LichenMessage.class, LichenMessageEncoder.INSTANCE);
        registry.register(LilyMessage.class, LilyMessageEncoder.INSTANCE);
        registry.register(LindenMessage.class, LindenMessageEncoder.INSTANCE);
        registry.register(LotusMessage.class, LotusMessageEncoder.INSTANCE);
        registry.register(LynxMessage.class, LynxMessageEncoder.INSTANCE);
        registry.register(MagmaMessage.class, MagmaMessageEncoder.INSTANCE);
        registry.register(MangoMessage.class, MangoMessageEncoder.INSTANCE);
        registry.register(AudioFileUtils.class, AudioFileUtilsEncoder.INSTANCE);
        registry.register(MantisMessage.class, MantisMessageEncoder.INSTANCE);
        registry.register(MapleMessage.class, MapleMessageEncoder.INSTANCE);
        registry.register(MarbleMessage.class, MarbleMessageEncoder.INSTANCE);
        registry.register(MarshMessage.class, MarshMessageEncoder.INSTANCE);
        registry.register(MeadowMessage.class, MeadowMessageEncoder.INSTANCE);
        registry.register(MesaMessage.class, MesaMessageEncoder.INSTANCE);
        registry.register(MeteorMessage.class, MeteorMessageEncoder.INSTANCE);
        registry.register(MicaMessage.class, MicaMessageEncoder.INSTANCE);
        registry.register(MintMessage.class, MintMessageEncoder.INSTANCE);
        registry.register(MistMessage.class, MistMessageEncoder.INSTANCE);
        registry.register(MoorMessage.class, MoorMessageEncoder.INSTANCE);
        registry.register(MossMessage.class, MossMessageEncoder.INSTANCE);
        registry.register(NectarMessage.class, NectarMessageEncoder.INSTANCE);
        registry.register(NimbusMessage.class, NimbusMessageEncoder.INSTANCE);
        registry.register(NovaMessage.class, NovaMessageEncoder.INSTANCE);
        registry.register(OakMessage.class, OakMessageEncoder.INSTANCE);
        registry.register(OasisMessage.class, OasisMessageEncoder.INSTANCE);
        registry.register(OnyxMessage.class, OnyxMessageEncoder.INSTANCE);
        registry.register(OrbitMessage.class, OrbitMessageEncoder.INSTANCE);
        registry.register(OrchidMessage.class, OrchidMessageEncoder.INSTANCE);
        registry.register(OrioleMessage.class, OrioleMessageEncoder.INSTANCE);
        registry.register(OspreyMessage.class, OspreyMessageEncoder.INSTANCE);
        registry.register(OtterMessage.class, OtterMessageEncoder.INSTANCE);
        registry.register(PeakMessage.class, PeakMessageEncoder.INSTANCE);
        registry.register(PebbleMessage.class, PebbleMessageEncoder.INSTANCE);
        registry.register(PetalMessage.class, PetalMessageEncoder.INSTANCE);
        registry.register(PineMessage.class, PineMessageEncoder.INSTANCE);
        registry.register(PlumeMessage.class, PlumeMessageEncoder.INSTANCE);
        registry.register(PollenMessage.class, PollenMessageEncoder.INSTANCE);
        registry.register(PoplarMessage.class, PoplarMessageEncoder.INSTANCE);
        registry.register(PrairieMessage.class, PrairieMessageEncoder.INSTANCE);
        registry.register(PrismMessage.class, PrismMessageEncoder.INSTANCE);
        registry.register(QuarryMessage.class, QuarryMessageEncoder.INSTANCE);
        registry.register(QuartzMessage.class, QuartzMessageEncoder.INSTANCE);
        registry.register(QuillMessage.class, QuillMessageEncoder.INSTANCE);
        registry.register(RainMessage.class, RainMessageEncoder.INSTANCE);
        registry.register(RapidsMessage.class, RapidsMessageEncoder.INSTANCE);
        registry.register(RavenMessage.class, RavenMessageEncoder.INSTANCE);
        registry.register(ReedMessage.class, ReedMessageEncoder.INSTANCE);
        registry.register(TimingLogger.class, TimingLoggerEncoder.INSTANCE);
        registry.register(ReefMessage.class, ReefMessageEncoder.INSTANCE);
        registry.register(RidgeMessage.class, RidgeMessageEncoder.INSTANCE);
        registry.register(RiverMessage.class, RiverMessageEncoder.INSTANCE);
        registry.register(RobinMessage.class, RobinMessageEncoder.INSTANCE);
        registry.register(RoseMessage.class, RoseMessageEncoder.INSTANCE);
        registry.register(RowanMessage.class, RowanMessageEncoder.INSTANCE);
        registry.register(RubyMessage.class, RubyMessageEncoder.INSTANCE);
        registry.register(RushMessage.class, RushMessageEncoder.INSTANCE);
        registry.register(SaffronMessage.class, SaffronMessageEncoder.INSTANCE);
        registry.register(SageMessage.class, SageMessageEncoder.INSTANCE);
        registry.register(SandMessage.class, SandMessageEncoder.INSTANCE);
        registry.register(SapphireMessage.class, SapphireMessageEncoder.INSTANCE);
        registry.register(SequoiaMessage.class, SequoiaMessageEncoder.INSTANCE);
        registry.register(ShadowMessage.class, ShadowMessageEncoder.INSTANCE);
        registry.register(ShaleMessage.class, ShaleMessageEncoder.INSTANCE);
        registry.register(ShoreMessage.class, ShoreMessageEncoder.INSTANCE);
        registry.register(SierraMessage.class, SierraMessageEncoder.INSTANCE);
        registry.register(SiltMessage.class, SiltMessageEncoder.INSTANCE);
        registry.register(SlateMessage.class, SlateMessageEncoder.INSTANCE);
        registry.register(NodeStacks.class, NodeStacksEncoder.INSTANCE);
        registry.register(SnowMessage.class, SnowMessageEncoder.INSTANCE);
        registry.register(SparrowMessage.class, SparrowMessageEncoder.INSTANCE);
        registry.register(SpireMessage.class, SpireMessageEncoder.INSTANCE);
        registry.register(SpringMessage.class, SpringMessageEncoder.INSTANCE);
        registry.register(SpruceMessage.class, SpruceMessageEncoder.INSTANCE);
        registry.register(StoneMessage.class, StoneMessageEncoder.INSTANCE);
        registry.register(StormMessage.class, StormMessageEncoder.INSTANCE);
        registry.register(StreamMessage.class, StreamMessageEncoder.INSTANCE);
        registry.register(SummitMessage.class, SummitMessageEncoder.INSTANCE);
        registry.register(TranscodeRunner.class, TranscodeRunnerEncoder.INSTANCE);
        registry.register(SunMessage.class, SunMessageEncoder.INSTANCE);
        registry.register(SwiftMessage.class, SwiftMessageEncoder.INSTANCE);
        registry.register(SycamoreMessage.class, SycamoreMessageEncoder.INSTANCE);
        registry.register(PcmWavEncoder.class, PcmWavEncoderEncoder.INSTANCE);
        registry.register(Logger3.class, Logger3Encoder.INSTANCE);
    }

    @Override
    public Object newList() {
        return new ArrayList();
    }

    @Override
    public boolean isStretchAllowed(String inputPath, float f, int i) {
        if (f == 1.0f) {
            return true;
        }
        long fileLength = FileOps.length(inputPath);
        if (i != 2 || 1 > fileLength || fileLength >= 83886081) {
            return true;
        }
        return false;
    }

    @Override
    public Object newMap() {
        return new ConcurrentSkipListMap();
    }

    @Override
    public boolean writeToFile(Object data, File file, Options options) {
        ByteBuffer buffer = (ByteBuffer) data;
        try {
            FileBuffers.writeToFile(buffer, file);
            return true;
        } catch (IOException e) {
            Log.isLoggable("ByteBufferEncoder", 3);
            return false;
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is erased, so checked exceptions
     * get past the compiler. The RuntimeException return type lets callers write throw
     * sneakyThrow(th), so the compiler sees every branch end; the method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final Object versionLock = new Object();
    public static volatile String versionName;
    public static volatile int versionCode;
    public static volatile boolean versionLoaded;

    /**
     * Gives the same result as getOrCreateSessionKey, including the one-time creation and storage
     * of a new key.
     */
    public String resolveSessionKey(Context context) {
        return getOrCreateSessionKey(context);
    }
}
