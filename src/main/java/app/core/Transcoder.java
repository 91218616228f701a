/*
 * Declares abstract transcoding operations and offers static helpers that decode audio into raw
 * PCM matching a target sample rate and channel count, writing to a file or a stream. Each helper
 * checks its cancel signal once at the start and then passes it on to the decoder. Default methods
 * handle two permissions, the notification-listener binding and the VPN binding: one chain builds
 * the settings intent a user needs, and the other reports whether access is already granted. In
 * each chain the notification-listener method hands any other permission to the VPN method, which
 * falls back for anything else.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.provider.Settings;
import android.text.TextUtils;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public interface Transcoder {

    boolean transcode(String input, String output, float quality,
                      int sizeLimit, int minBitrate,
                      Action2 progressCallback,
                      NegatedCheck shouldStop) throws InterruptedException;

    boolean writeTo(String input, OutputStream destFileSize,
                    float quality, int sizeLimit, int minBitrate,
                    ProgressTracker progressTracker, NegatedCheck shouldStop);

    boolean copyStream(InputStream input, OutputStream output,
                       float quality, int sizeLimit, int minBitrate,
                       long inputLength, ProgressTracker progressTracker,
                       CancelSignal cancelSignal);

    boolean isReady(String path, float quality, int minBitrate);

    /**
     * Runs in two stages: decode into a temporary PCM file, then resample or copy it into the
     * output. The output's parent directory is created and any old output is deleted before any
     * work starts.
     */
    public static boolean decodeAndResampleToFile(ProgressTracker progressTracker, TargetFormat targetFormat, CancelSignal cancelSignal, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "sourcePath");
        Intrinsics.checkNotNullParameter(str2, "outputPath");
        Intrinsics.checkNotNullParameter(cancelSignal, "isCancelled");
        if (((Boolean) cancelSignal.invoke()).booleanValue()) {
            return false;
        }
        File fileParentFile = ErrorLog.parentFile(str2);
        if (fileParentFile != null) {
            fileParentFile.mkdirs();
        }
        if (ErrorLog.exists(str2)) {
            ErrorLog.deleteFile(str2);
        }
        String pcm = CacheFileUtil.newTempPath(".pcm");
        // When a tracker is given, decoding reports through a wrapper built with 0 and 70, and
        // report(100) is made only after the output has been written.
        DecodeResult decodeResultDecodeToPcm = MediaPcmDecoder.decodeToPcm(str, pcm, 0L, null, cancelSignal, progressTracker != null ? new ProgressTracker(progressTracker, 0, 70, 0) : null);
        // A null result, a missing temporary file or an empty one ends the call with false, after
        // the temporary file is deleted.
        if (decodeResultDecodeToPcm == null || !ErrorLog.exists(pcm) || ErrorLog.fileSize(pcm) <= 0) {
            new File(pcm).delete();
            Logger3.warn("AudioPcmDecodePipeline: 背景原始解码失败 source=" + str);
            return false;
        }
        boolean z = false;
        try {
            // Resampling runs only when the sample rate or the channel count differs. A decoded
            // 44100 Hz stereo file with a 48000 Hz stereo target is resampled, and one that
            // already matches is copied.
            if (decodeResultDecodeToPcm.sampleRate != targetFormat.sampleRate || decodeResultDecodeToPcm.channels != targetFormat.channelCount) {
                if (!MediaPcmDecoder.resamplePcm(pcm, str2, decodeResultDecodeToPcm.sampleRate, decodeResultDecodeToPcm.channels, targetFormat.sampleRate, targetFormat.channelCount, cancelSignal)) {
                    Logger3.warn("AudioPcmDecodePipeline: 背景重采样失败 source=" + str + " target=" + targetFormat);
                    new File(str2).delete();
                    return false;
                }
            } else {
                // Same format: the raw PCM is used as is.
                FileIo.copy(new File(pcm), new File(str2));
            }
            if (progressTracker != null) {
                progressTracker.report(100);
            }
            z = new File(str2).length() > 0;
        } catch (Exception e) {
            Logger3.warn("AudioPcmDecodePipeline: 背景解码落盘失败 error=" + e.getMessage());
            new File(str2).delete();
        } finally {
            ErrorLog.deleteFile(pcm);
        }
        return z;
    }

    /**
     * Decodes straight into the output in one aligned step. When an action is given, it is wrapped
     * in a ProgressTracker built with 0 and 100. A cancelled call returns false without touching
     * any files.
     */
    public static boolean decodeToFile(TargetFormat targetFormat, CancelSignal cancelSignal, Action2 action2, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "sourcePath");
        Intrinsics.checkNotNullParameter(str2, "outputPath");
        Intrinsics.checkNotNullParameter(cancelSignal, "isCancelled");
        if (!((Boolean) cancelSignal.invoke()).booleanValue()) {
            File fileParentFile = ErrorLog.parentFile(str2);
            if (fileParentFile != null) {
                fileParentFile.mkdirs();
            }
            if (ErrorLog.exists(str2)) {
                ErrorLog.deleteFile(str2);
            }
            // Success needs a non-null decode result and an output larger than zero bytes;
            // otherwise a warning is logged and the output is deleted.
            boolean z = (MediaPcmDecoder.decodeAligned(targetFormat, cancelSignal, action2 == null ? null : new ProgressTracker(action2, 0, 100, 0), str, str2) == null || ErrorLog.fileSize(str2) <= 0) ? false : true;
            if (!z) {
                Logger3.warn("AudioPcmDecodePipeline: 解码失败 source=" + str + " out=" + str2);
                new File(str2).delete();
                return z;
            }
            return z;
        }
        return false;
    }

    /**
     * The fast raw-to-stream path is tried only when the probed source format resolves to the
     * target's exact sample rate and channel count. A null probe, an unresolved source or any
     * mismatch goes straight to decodeAlignedToStream, which is also the fallback when the fast
     * path returns null.
     */
    public static boolean mergeToStream(ProgressTracker progressTracker, TargetFormat targetFormat, CancelSignal cancelSignal, OutputStream outputStream, String str) {
        Intrinsics.checkNotNullParameter(str, "sourcePath");
        Intrinsics.checkNotNullParameter(outputStream, "outputStream");
        Intrinsics.checkNotNullParameter(targetFormat, "targetFormat");
        Intrinsics.checkNotNullParameter(cancelSignal, "isCancelled");
        if (((Boolean) cancelSignal.invoke()).booleanValue()) {
            return false;
        }
        TargetFormat targetFormatProbeFormat = AudioFormatResolver.probeFormat(str);
        TargetFormat targetFormatResolveSource = targetFormatProbeFormat != null ? AudioFormatResolver.resolveSource(targetFormatProbeFormat) : null;
        if (targetFormatResolveSource == null || targetFormatResolveSource.sampleRate != targetFormat.sampleRate || targetFormatResolveSource.channelCount != targetFormat.channelCount) {
            Logger3.warn("AudioPcmDecodePipeline: 合并稳路径 decode+resample→pipe path=" + str + " source=" + targetFormatResolveSource + " target=" + targetFormat);
        } else {
            Logger3.warn("AudioPcmDecodePipeline: 合并快路径 raw→pipe path=" + str + " format=" + targetFormat);
            if (MediaPcmDecoder.decodeRawToStream(str, outputStream, targetFormat.sampleRate, targetFormat.channelCount, cancelSignal, progressTracker) != null) {
                return true;
            }
            Logger3.warn("AudioPcmDecodePipeline: 合并快路径失败，回退稳路径 path=" + str);
        }
        return MediaPcmDecoder.decodeAlignedToStream(progressTracker, targetFormat, cancelSignal, outputStream, str);
    }

    /**
     * For the notification-listener permission, the detail settings for this app's listener are
     * tried first. When that intent is not available, the general listener settings are tried, and
     * the fallback intent is used when neither resolves.
     */
    public default Intent resolveSettingsIntent(Context context, String permission) {
        if (IntentUtils.matchesPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            Intent intentFallbackIntent4 = null;
            if (Platform.isSupported()) {
                ViewModelDelegate viewModelDelegateListServices = IntentUtils.listServices(context);
                ServiceEntry firstService = null;
                if (viewModelDelegateListServices != null) {
                    // Only a single declared listener service is used; more than one leaves no detail target.
                    Iterator it = ((ArrayList) viewModelDelegateListServices.third).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else {
                            ServiceEntry next = (ServiceEntry) it.next();
                            if (TextUtils.equals(next.permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                                if (firstService != null) {
                                    firstService = null;
                                    break;
                                }
                                firstService = next;
                            }
                        }
                    }
                }
                if (firstService != null) {
                    // The component is built from this context's package and the single matching
                    // service's name, and is passed as a flattened string.
                    Intent intentPutExtra = new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS").putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", new ComponentName(context, firstService.name).flattenToString());
                    if (IntentUtils.canResolve(context, intentPutExtra)) {
                        intentFallbackIntent4 = intentPutExtra;
                    }
                }
            }
            // The general listener settings are used when the platform is unsupported, when no
            // single matching service was found, or when the detail intent does not resolve.
            Intent intentFallbackIntent3 = intentFallbackIntent4 == null ? new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS") : intentFallbackIntent4;
            return !IntentUtils.canResolve(context, intentFallbackIntent3) ? IntentUtils.fallbackIntent(context) : intentFallbackIntent3;
        }
        return resolveVpnIntent(context, permission);
    }

    public default Intent resolveVpnIntent(Context context, String permission) {
        if (IntentUtils.matchesPermission(permission, "android.permission.BIND_VPN_SERVICE")) {
            // VpnService.prepare returns null when the app is already prepared for VPN use;
            // otherwise it returns the consent intent, which is used only if it resolves.
            Intent intentPrepare = VpnService.prepare(context);
            return !IntentUtils.canResolve(context, intentPrepare) ? IntentUtils.fallbackIntent(context) : intentPrepare;
        }
        return IntentUtils.fallbackIntent(context);
    }

    public default boolean isNotificationListenerGranted(Context context, String permission) {
        if (IntentUtils.matchesPermission(permission, "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            // The setting is read as a colon-separated list of flattened component names.
            String string = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            if (!TextUtils.isEmpty(string)) {
                for (String str : string.split(":")) {
                    ComponentName componentNameUnflattenFromString = ComponentName.unflattenFromString(str);
                    // Only entries from this app's package count, and Class.forName must load the
                    // class. A missing class prints its trace, and the loop moves on to the next
                    // entry.
                    if (TextUtils.equals(componentNameUnflattenFromString.getPackageName(), context.getPackageName())) {
                        String className = componentNameUnflattenFromString.getClassName();
                        try {
                            Class.forName(className);
                            return true;
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // An empty setting, or one with no loadable component from this package, gives false.
            return false;
        }
        return isVpnPrepared(context, permission);
    }

    public default boolean isVpnPrepared(Context context, String permission) {
        // Any permission other than the VPN binding counts as granted; the VPN binding counts only
        // when prepare returns null.
        return !IntentUtils.matchesPermission(permission, "android.permission.BIND_VPN_SERVICE") || VpnService.prepare(context) == null;
    }
}
