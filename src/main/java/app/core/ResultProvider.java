/*
 * Implements CancelSignal with one provide method whose result or side effect depends on the kind
 * fixed at construction. Some kinds return constants or fresh objects, some read shared static
 * state, and others act: pausing playback, showing a message, clearing a retry flag, or tearing
 * down the overlay guide. Kind 2 computes a signing-certificate digest and kind 22 decides whether
 * the app runs in a container. Any kind not listed falls to the default, which returns the
 * waveform directory.
 */
package app.core;

import android.content.Context;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewManager;

import com.ab.main.ui.server.CourseRecordService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.io.CloseableKt;

public final class ResultProvider implements CancelSignal {
    /**
     * Any value without its own case, including negatives, takes the default branch.
     */
    public final int kind;

    public ResultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object provide() {
        // str doubles as the empty fallback for the digest and the model name; z is the container
        // answer, false unless a check matches.
        String str = "";
        boolean z = false;
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return ContextHolder.getAppContext().getPackageName();
            case 2: {
                // SHA-256 of the first signing certificate, or an empty string
                Context context = ContextHolder.getAppContext();
                Object signatureHex = null;
                try {
                    // 134217728 is PackageManager.GET_SIGNING_CERTIFICATES, which fills
                    // signingInfo.
                    SigningInfo signingInfo = context.getPackageManager()
                            .getPackageInfo(context.getPackageName(), 134217728).signingInfo;
                    Signature[] apkContentsSigners = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
                    if (apkContentsSigners != null) {
                        // An empty signer array, a null byte array or any exception on the way
                        // leaves the empty string as the result.
                        Signature signature = apkContentsSigners.length == 0 ? null : apkContentsSigners[0];
                        if (signature != null) {
                            byte[] bytes = signature.toByteArray();
                            if (bytes != null) {
                                // SHA-256 always yields 32 bytes, which are then joined into one
                                // string.
                                byte[] digest = MessageDigest.getInstance("SHA-256").digest(bytes);
                                signatureHex = ByteArrays.joinToString(digest, new ByteFormatter(0));
                            }
                        }
                    }
                } catch (Exception e) {
                }
                return signatureHex != null ? signatureHex : str;
            }
            case 3:
                Logger3.log("AppPlaybackCoordinator: pause BACKGROUND via gate");
                Registry.pause();
                return kotlin.Unit.INSTANCE;
            case 4:
                return Float.valueOf(1.0f);
            case 5:
                MessageHelper.showString(StringIds.str_file_not_find, "getString(...)");
                return kotlin.Unit.INSTANCE;
            case 6:
                MessageHelper.showString(StringIds.str_copy_error, "getString(...)");
                return kotlin.Unit.INSTANCE;
            case 7:
                // Returns null when there is no service, no session or no recorder.
                CourseRecordService courseRecordService = CourseRecordService.instance;
                if (courseRecordService != null) {
                    CourseRecordSession feedbackBinding = courseRecordService.session;
                    CourseRecorder controller = feedbackBinding != null ? feedbackBinding.recorder : null;
                    if (controller != null) {
                        return new ServiceBinder(controller);
                    }
                }
                return null;
            case 8:
                // Kinds 8, 9 and 10 act alike: each clears the shared retry flag.
                AdRetryState.flag.set(false);
                return kotlin.Unit.INSTANCE;
            case 9:
                AdRetryState.flag.set(false);
                return kotlin.Unit.INSTANCE;
            case 10:
                AdRetryState.flag.set(false);
                return kotlin.Unit.INSTANCE;
            case 11:
                return new ViewStateHolder2();
            case 12:
                return kotlin.Unit.INSTANCE;
            case 13:
                return new LifecycleTask();
            case 14:
                return new SizedContainer(10);
            case 15: {
                RequestConfig requestConfig = RequestConfig.DEFAULT;
                // The left part of the pair builds the handler for the default config; the
                // executor comes from the config, or from the right part's provider when the
                // config has none.
                TypedPair typedPair = (TypedPair) MlKitContextProvider.get().getService(TypedPair.class);
                RequestHandler requestHandler = (RequestHandler) typedPair.left.createHandler(requestConfig);
                Executor executor = requestConfig.executor;
                ExecutorHolder2 executorHolder = (ExecutorHolder2) typedPair.right;
                if (executor == null) {
                    executor = (Executor) executorHolder.executorProvider.get();
                }
                FeatureHandle featureHandle = FeatureHandles.forName(requestConfig.getName());
                return new TextRecognizerClient(requestHandler, executor, featureHandle, requestConfig);
            }
            case 16:
                // Kinds 16 to 18 return the current value of the matching static field at the time
                // of the call.
                return InternalCompleted.bootstrapLoaded;
            case 17:
                return InternalCompleted.mediaFormatLoaded;
            case 18:
                return InternalCompleted.mp3EncoderLoaded;
            case 19:
                View view = OverlayGuide.view;
                ViewManager viewManager = OverlayGuide.manager;
                // Both statics are cleared before removal, so a repeated or nested call finds
                // nothing to remove.
                OverlayGuide.view = null;
                OverlayGuide.manager = null;
                if (!(view == null || viewManager == null)) {
                    try {
                        // Only an attached view is removed; any failure is logged and printed, not
                        // thrown.
                        if (view.isAttachedToWindow()) {
                            viewManager.removeView(view);
                            Logger3.log("OcrPageGuideOverlay 移除视图");
                        }
                    } catch (Exception e) {
                        Logger3.log("OcrPageGuideOverlay 移除视图异常: " + e.getMessage());
                        e.printStackTrace();
                    }
                }
                CancelSignal runnable = OverlayGuide.callback;
                // The callback is cleared before it runs, so it fires only once.
                OverlayGuide.callback = null;
                if (runnable != null) {
                    runnable.provide();
                }
                return kotlin.Unit.INSTANCE;
            case 20:
                return Logger3.getDefault();
            case 21:
                return (AppEntryPoint) EntryPointLookup.get(ContextHolder.getAppContext(), AppEntryPoint.class);
            case 22:
                try {
                    // If that class can be loaded the answer is true without further checks.
                    Class.forName("com.zytcn.container.ContainerManager");
                    return true;
                } catch (ClassNotFoundException e2) {
                    // Container runtimes leave their names in the process cgroup
                    boolean isInContainer;
                    try {
                        Reader reader = new BufferedReader(new FileReader("/proc/self/cgroup"));
                        try {
                            StringWriter writer = new StringWriter();
                            char[] buffer = new char[8192];
                            // The cgroup file is read in 8192-character chunks until read returns
                            // -1, then searched in lower case.
                            for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                                writer.write(buffer, 0, read);
                            }
                            String content = writer.toString();
                            String lowerContent = content.toLowerCase(Locale.ROOT);
                            isInContainer = StringUtils.contains(lowerContent, "isulad", false)
                                    || StringUtils.contains(lowerContent, "zhuoyi", false)
                                    || StringUtils.contains(lowerContent, "droitong", false)
                                    || StringUtils.contains(lowerContent, "com.huawei.zhuoyitong", false);
                        } catch (Throwable th) {
                            // The reader is closed on both the failing and the normal path; any
                            // failure while reading counts as not being in a container.
                            CloseableKt.closeFinally(reader, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(reader, null);
                    } catch (Exception e3) {
                        isInContainer = false;
                    }
                    if (!isInContainer) {
                        // Null build fields count as empty text. The checks differ per field:
                        // manufacturer matches "zhuoyi", brand matches "zhuoyitong" or "droitong",
                        // and model matches "zhuoyitong". A brand of "Droitong" lowercases to
                        // "droitong" and gives true.
                        String lowerCase = (Build.MANUFACTURER != null ? Build.MANUFACTURER : "").toLowerCase(Locale.ROOT);
                        String lowerCase2 = (Build.BRAND != null ? Build.BRAND : "").toLowerCase(Locale.ROOT);
                        if (Build.MODEL != null) {
                            str = Build.MODEL;
                        }
                        String lowerCase3 = str.toLowerCase(Locale.ROOT);
                        if (StringUtils.contains(lowerCase, "zhuoyi", false) || StringUtils.contains(lowerCase2, "zhuoyitong", false) || StringUtils.contains(lowerCase3, "zhuoyitong", false) || StringUtils.contains(lowerCase2, "droitong", false)) {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    }
                    z = true;
                    return Boolean.valueOf(z);
                }
            case 23:
                Looper mainLooper = Looper.getMainLooper();
                // Each call returns a new Handler bound to the main looper.
                return new Handler(mainLooper);
            case 24:
                // Kinds 11 and 24 both return a new ViewStateHolder2 on every call.
                return new ViewStateHolder2();
            default:
                File file = new File(AppDirs.baseDir, "waveform");
                // The result of mkdirs is ignored, so the File is returned even if the directory
                // could not be created.
                file.mkdirs();
                return file;
        }
    }
}
