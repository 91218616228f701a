/*
 * One class with several roles: a disk cache that always misses, a message-info factory for
 * generated messages, log methods that forward to Logger3, and static export checks. validateEdit
 * probes the source, estimates the output's duration and its 16-bit PCM size, then checks free
 * space through hasSpace. It returns a PreflightError with a localized message at the first failed
 * step, otherwise PreflightOk.
 */
package app.core;

import android.content.Context;

import java.io.File;

/**
 * Edit export checks (readable source, length, estimated size, free space) and the app's network
 * log sink.
 */
public final class ObjectPool2 implements Factory, DiskCacheStore, Codec {
    /**
     * The shared instance of kind 0, exposed as a Codec.
     */
    public static final Codec CODEC = new ObjectPool2(0);
    public final int kind;

    public ObjectPool2(int kind) {
        this.kind = kind;
    }

    /** The disk cache used when no cache directory can be had (kind 17): it holds nothing. */
    @Override
    public File get(Object key) {
        // Returns null for every key, so every lookup misses.
        return null;
    }

    /** The message-info factory of the generated lite messages (CODEC). */
    @Override
    public boolean supportsType(Class type) {
        // Accepts GeneratedMessage and all its subclasses.
        return GeneratedMessage.class.isAssignableFrom(type);
    }

    @Override
    public RawMessageInfo createMessage(Class type) {
        // The default instance's dynamicMethod result is cast to RawMessageInfo; any other result
        // fails at runtime with ClassCastException.
        return (RawMessageInfo) GeneratedMessage.getDefaultInstance(type).dynamicMethod(3, null);
    }

    /**
     * Resolves the format straight through FileExtension.forExtension and adds nothing.
     */
    public static FileExtension targetFormatOf(String extension) {
        return FileExtension.forExtension(extension);
    }

    /** True when the cache volume has at least bytes free. */
    public static boolean hasSpace(long bytes) {
        Context context = AppContextHolder.context;
        // Falls back to the JVM temp directory when no app context has been stored.
        File dir = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        // getUsableSpace gives 0 for a path it cannot resolve, so any positive request then fails.
        return dir.getUsableSpace() >= bytes;
    }

    /**
     * Checks a single-source edit before it starts: the source must be readable with a duration,
     * the output at most 3 hours and 800 MiB of PCM, and 2.5 times that free on disk.
     */
    public static PreflightResult validateEdit(String sourcePath, float speed, float volume, FileExtension target, int mode) {
        // Fetched up front because two separate checks return the same message.
        String unreadable = ResourceStrings.get(StringIds.str_audio_edit_export_blocked_unreadable, "getString(...)");
        // A null path skips probing and counts as unreadable.
        AudioFileInfo info = sourcePath == null ? null : AudioProbe.probe(sourcePath);
        if (info == null) {
            return new PreflightError(unreadable);
        }
        double seconds = info.durationSeconds;
        // The negated test also catches NaN, which a plain seconds <= 0 test would let through.
        if (!(seconds > 0.0d)) {
            long fileSize = ErrorLog.getFileSize(sourcePath);
            // Estimates the duration from file size and bitrate, with 64000 bit/s as the fallback.
            // A 480000-byte file at the fallback gives 480000 × 8 / 64000 = 60 seconds.
            seconds = fileSize <= 0 ? 0.0d : fileSize * 8.0d / (info.bitrate > 0 ? info.bitrate : 64000L);
        }
        if (seconds <= 0.0d) {
            return new PreflightError(unreadable);
        }
        if (speed > 0.0f) {
            // Duration scales inversely with speed: 60 s at speed 2 becomes 30 s. A speed of zero
            // or below leaves the duration unchanged.
            seconds /= speed;
        }
        // 10800 seconds is three hours.
        if (seconds > 10800.0d) {
            return new PreflightError(ResourceStrings.get(StringIds.str_audio_edit_export_blocked_too_long, "getString(...)"));
        }
        // The size estimate uses the format adapted for editing, not the source's raw rate and
        // channel count.
        TargetFormat format = AudioFormatResolver.adaptForEdit(new TargetFormat(info.sampleRate, info.channels));
        // Two bytes per sample per channel: 60 s at 44100 Hz stereo is 60 × 44100 × 2 × 2 =
        // 10584000 bytes. An unknown rate or channel count gives 0, which passes the size check.
        long estimatedBytes = format.channels <= 0 || format.sampleRate <= 0 ? 0L
                : Math.max((long) (seconds * (format.sampleRate * format.channels * 2)), 0L);
        // 838860800 is 800 × 1024 × 1024 bytes.
        if (estimatedBytes > 838860800L) {
            return new PreflightError(ResourceStrings.get(StringIds.str_audio_edit_export_blocked_pcm_too_large, "getString(...)"));
        }
        // For 10584000 bytes, 2.5 times gives 26460000 required. The estimate is at most 838860800
        // here, so the product stays far inside long range.
        long required = Math.max((long) (estimatedBytes * 2.5d), estimatedBytes);
        if (!hasSpace(required)) {
            Logger3.info("AudioEditExportGuard: disk low required=" + required + " mode=" + mode + " target=" + target);
            return new PreflightError(ResourceStrings.get(StringIds.str_audio_edit_export_blocked_disk, "getString(...)"));
        }
        return PreflightOk.INSTANCE;
    }

    @Override
    public void log(String message) {
        // The four sink methods forward unchanged to Logger3, the same logger validateEdit writes
        // to.
        Logger3.log(message);
    }

    @Override
    public void info(String message) {
        Logger3.info(message);
    }

    @Override
    public void warn(String message) {
        Logger3.warn(message);
    }

    @Override
    public void error(String message, Throwable error) {
        Logger3.error(message, error);
    }
}
