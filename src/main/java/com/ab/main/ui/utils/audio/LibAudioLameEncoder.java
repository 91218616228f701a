/*
 * Encodes PCM audio to MP3 through native code, either as a whole file or as a stream.
 * ensureAvailable loads the native libraries once and caches the outcome in the static
 * encoderState. encodePcmFile and openStream both call it before any native call. encodePcmFile
 * writes into a temporary file and commits it to the target path only on success. openStream
 * writes straight to the target and returns a handle, which the static writeStream, finishStream
 * and closeStream helpers pass directly to native code.
 */
package com.ab.main.ui.utils.audio;

import app.core.EncoderState;
import app.core.ErrorLog;
import app.core.Intrinsics;
import app.core.Logger3;
import app.core.NativeLoader;
import app.core.AudioOutputUtils;
import app.core.StreamEncoder;
import app.core.TempFiles;

import java.io.File;

public final class LibAudioLameEncoder {
    public static final LibAudioLameEncoder INSTANCE = new LibAudioLameEncoder();
    /**
     * Stays UNINITIALIZED until ensureAvailable settles it. Once it is AVAILABLE or UNAVAILABLE,
     * later calls return the cached answer without loading anything.
     */
    public static EncoderState encoderState = EncoderState.UNINITIALIZED;

    private final native void nativeCloseStreamEncoder(long handle);

    private final native int nativeEncodePcmFile(String pcmPath, String mp3Path, int sampleRate, int channels, int bitrate);

    private final native boolean nativeFinishStreamEncoder(long handle);

    private final native boolean nativeIsAvailable();

    private final native long nativeOpenStreamEncoder(String mp3Path, int sampleRate, int channels, int bitrate);

    private final native boolean nativeWriteStreamPcm(long handle, byte[] pcm, int offset, int length);

    public static final void closeStream(long handle) {
        INSTANCE.nativeCloseStreamEncoder(handle);
    }

    public static final boolean finishStream(long handle) {
        return INSTANCE.nativeFinishStreamEncoder(handle);
    }

    /**
     * Always writes from offset 0, so length counts bytes from the start of pcm.
     */
    public static final boolean writeStream(long handle, int length, byte[] pcm) {
        return INSTANCE.nativeWriteStreamPcm(handle, pcm, 0, length);
    }

    public final boolean encodePcmFile(String pcmPath, String mp3Path, int sampleRate, int channels, int bitrate) {
        String probe;
        Intrinsics.checkNotNullParameter(pcmPath, "pcmPath");
        Intrinsics.checkNotNullParameter(mp3Path, "mp3Path");
        File file = new File(pcmPath);
        // A missing or zero-length PCM file is rejected before the native library is loaded.
        if (!file.exists() || ErrorLog.fileLength(pcmPath) == 0) {
            Logger3.warn("LibAudioLameEncoder: PCM 不存在或为空 path=".concat(pcmPath));
            return false;
        }
        if (!ensureAvailable()) {
            return false;
        }
        // The mkdirs result is ignored. A directory that cannot be created only shows up as a
        // failure from the native encoder or the commit.
        File fileParentDir = ErrorLog.parentDir(mp3Path);
        if (fileParentDir != null) {
            fileParentDir.mkdirs();
        }
        // Encode into a temporary file first, then commit it to the target path.
        String tempPath = TempFiles.create(".mp3");
        // Zero means success, and any other code is treated as a failure.
        int code = nativeEncodePcmFile(pcmPath, tempPath, sampleRate, channels, bitrate);
        if (code != 0) {
            // Codes -1001 to -1004 are tagged " probe=B", -1000 gets " probe=A", and any other
            // code gets no tag. For example, -1002 logs "code=-1002  probe=B", with two spaces,
            // because the tag starts with its own space.
            switch (code) {
                case -1004:
                case -1003:
                case -1002:
                case -1001:
                    probe = " probe=B";
                    break;
                case -1000:
                    probe = " probe=A";
                    break;
                default:
                    probe = "";
                    break;
            }
            StringBuilder sb = new StringBuilder("LibAudioLameEncoder: 编码失败 code=");
            sb.append(code);
            sb.append(" ");
            sb.append(probe);
            sb.append(" rate=");
            ErrorLog.appendRate(sb, sampleRate, " ch=", channels, " pcm=");
            sb.append(pcmPath);
            sb.append(" temp=");
            sb.append(tempPath);
            Logger3.warn(sb.toString());
            // Only the temporary file is deleted, so nothing at mp3Path is touched by a failed
            // encode.
            new File(tempPath).delete();
            return false;
        }
        // The commit result becomes the method's result. On failure only a warning is logged here.
        boolean committed = AudioOutputUtils.commitTempMp3(tempPath, mp3Path);
        if (!committed) {
            Logger3.warn("LibAudioLameEncoder: 提交 MP3 失败 target=".concat(mp3Path));
        }
        return committed;
    }

    /**
     * The unlocked reads give a fast path once the state is settled. Inside the lock the state is
     * read again because another thread may have finished loading meanwhile.
     */
    public final boolean ensureAvailable() {
        EncoderState current = encoderState;
        EncoderState available = EncoderState.AVAILABLE;
        if (current == available) {
            return true;
        }
        EncoderState unavailable = EncoderState.UNAVAILABLE;
        if (current == unavailable) {
            return false;
        }
        synchronized (this) {
            EncoderState locked = encoderState;
            if (locked == available) {
                return true;
            }
            if (locked == unavailable) {
                return false;
            }
            try {
                // When load returns false, encoderState is left unchanged, so the next call tries
                // loading again.
                if (!NativeLoader.load(1)) {
                    Logger3.warn("LibAudioLameEncoder: loadMp3EncoderLibs 失败，MP3 编码不可用");
                    return false;
                }
                // Once the library is loaded, a false answer here is cached as UNAVAILABLE and is
                // not retried.
                if (!INSTANCE.nativeIsAvailable()) {
                    encoderState = unavailable;
                    Logger3.warn("LibAudioLameEncoder: LAME 不可用 (nativeIsAvailable=false，可能为 Release 探针/反调试拦截)");
                    return false;
                }
                encoderState = available;
                Logger3.warn("LibAudioLameEncoder: mp3_pcm_encoder ready");
                return true;
            } catch (UnsatisfiedLinkError e) {
                encoderState = unavailable;
                Logger3.warn("LibAudioLameEncoder: 加载 native 库失败 error=" + e.getMessage());
                return false;
            }
        }
    }

    /**
     * Calls ensureAvailable, which loads the library on first use, so a fresh state is never
     * reported as not ready.
     */
    public final boolean isReady() {
        ensureAvailable();
        return encoderState == EncoderState.AVAILABLE;
    }

    public final StreamEncoder openStream(String mp3Path, int sampleRate, int channels, int bitrate) {
        Intrinsics.checkNotNullParameter(mp3Path, "mp3Path");
        if (!ensureAvailable()) {
            return null;
        }
        File fileParentDir = ErrorLog.parentDir(mp3Path);
        if (fileParentDir != null) {
            fileParentDir.mkdirs();
        }
        // Unlike encodePcmFile, this writes directly to mp3Path. A handle of 0 means the encoder
        // did not open, and any partial output at that path is deleted.
        long handle = nativeOpenStreamEncoder(mp3Path, sampleRate, channels, bitrate);
        if (handle != 0) {
            return new StreamEncoder(handle, mp3Path);
        }
        Logger3.warn("LibAudioLameEncoder: 打开流式编码器失败 path=".concat(mp3Path));
        new File(mp3Path).delete();
        return null;
    }
}
