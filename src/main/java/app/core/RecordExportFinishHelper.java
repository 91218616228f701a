/*
 * Holds two separate static utilities: merging headers of a cached and a fresh HTTP response, and
 * the step that follows a finished recording export. mergeHeaders relies on isEndToEndHeader to
 * keep hop-by-hop network headers out of the result. onRecordExported checks the path, then opens
 * the audio detail screen directly when an activity is in the foreground. Otherwise it tries an
 * application-context launch and schedules a delayed fallback through PendingLaunch.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import okhttp3.Headers;

public abstract class RecordExportFinishHelper {
    /**
     * Cached headers come first, then network ones. For example, cached ETag a with network ETag b
     * keeps only b; Content-Type in both keeps only the cached value; a network Connection header
     * is dropped.
     */
    public static Headers mergeHeaders(Headers cached, Headers network) {
        Headers.Builder builder = new Headers.Builder();
        int size = cached.size();
        for (int i = 0; i < size; i++) {
            String strName = cached.name(i);
            String strValue = cached.value(i);
            // Cached Warning headers whose value StringMatchers.matches against "1" are dropped
            // entirely.
            if (!"Warning".equalsIgnoreCase(strName) || !StringMatchers.matches(strValue, "1", false)) {
                // Cached headers are kept unless the network response supplies a replacement end-to-end header
                if ("Content-Length".equalsIgnoreCase(strName) || "Content-Encoding".equalsIgnoreCase(strName) || "Content-Type".equalsIgnoreCase(strName) || !isEndToEndHeader(strName) || network.get(strName) == null) {
                    builder.add(strName, strValue);
                }
            }
        }
        // Adds each end-to-end network header except the three content headers, which come only
        // from the cached set.
        int size2 = network.size();
        for (int i2 = 0; i2 < size2; i2++) {
            String strName2 = network.name(i2);
            if (!"Content-Length".equalsIgnoreCase(strName2) && !"Content-Encoding".equalsIgnoreCase(strName2) && !"Content-Type".equalsIgnoreCase(strName2) && isEndToEndHeader(strName2)) {
                builder.add(strName2, network.value(i2));
            }
        }
        return builder.build();
    }

    /**
     * Case-insensitive; returns true for any name other than the eight listed hop-by-hop headers.
     */
    public static boolean isEndToEndHeader(String str) {
        return !"Connection".equalsIgnoreCase(str) && !"Keep-Alive".equalsIgnoreCase(str) && !"Proxy-Authenticate".equalsIgnoreCase(str) && !"Proxy-Authorization".equalsIgnoreCase(str) && !"TE".equalsIgnoreCase(str) && !"Trailers".equalsIgnoreCase(str) && !"Transfer-Encoding".equalsIgnoreCase(str) && !"Upgrade".equalsIgnoreCase(str);
    }

    /**
     * An invalid path ends early, with the pending toast cancelled and cancelSignal invoked. In
     * the foreground the signal is invoked after the launch attempt; in the background it is
     * stored in PendingLaunch.pendingCancel instead.
     */
    public static void onRecordExported(String exportedPath, CancelSignal cancelSignal) {
        Intrinsics.checkNotNullParameter(exportedPath, "exportedPath");
        if (StringUtils.isBlank(exportedPath) || !AudioFileUtils.isAudioFile(exportedPath)) {
            Logger3.log("RecordExportFinishHelper 导出路径无效或文件不存在，跳过跳转 path=".concat(exportedPath));
            ToastFeedback.cancelPending();
            cancelSignal.invoke();
            return;
        }
        Activity activity = ActivityStack.getTopActivity();
        // A top activity counts only while ActivityStack.startedCount is positive; otherwise it is
        // treated as absent.
        if (activity == null || ActivityStack.startedCount <= 0) {
            activity = null;
        }
        Activity activity2 = activity;
        Logger3.log("RecordExportFinishHelper 导出完成，跳转详情 path=" + exportedPath + " foreground=" + (activity2 != null));
        if (activity2 != null) {
            ToastFeedback.cancelPending();
            Logger3.log("RecordExportUiFeedback 转码成功 skipSuccessToast=true");
        } else {
            ToastFeedback.cancelPending();
        }
        if (StringUtils.isBlank(exportedPath) || !AudioFileUtils.isAudioFile(exportedPath)) {
            Logger3.log("AudioDetailLaunchHelper 路径无效或文件不存在，跳过跳转 path=".concat(exportedPath));
            cancelSignal.invoke();
            return;
        }
        CxwkApplication application = CxwkApplication.instance;
        Context context = AppContextHolder2.getContext();
        Activity activity3 = ActivityStack.getTopActivity();
        Activity activity4 = (activity3 == null || ActivityStack.startedCount <= 0) ? null : activity3;
        if (activity4 != null) {
            String tag = PendingLaunch.tag;
            PendingLaunch.clearPending();
            PendingLaunch.init(context);
            PathUtils.error("AudioDetailLaunchHelper 前台跳转详情 activity=", activity4.getClass().getSimpleName(), " path=", exportedPath);
            // A failed startActivity shows the direct-return toast with false and still falls
            // through to invoke cancelSignal.
            try {
                int i = AudioDetailActivity.DEFAULT_VALUE;
                activity4.startActivity(PageLauncher.createDetailIntent(activity4, exportedPath));
            } catch (Exception e) {
                Logger3.log("AudioDetailLaunchHelper 前台跳转异常 path=" + exportedPath + " err=" + e.getMessage());
                ToastFeedback.showDirectReturnToast(false);
            }
            cancelSignal.invoke();
            return;
        }
        Logger3.log("AudioDetailLaunchHelper App 在后台，先尝试 Application 直启 path=".concat(exportedPath));
        try {
            int i2 = AudioDetailActivity.DEFAULT_VALUE;
            // A failure here is only logged; the delayed fallback below is scheduled whether or
            // not this launch succeeded.
            PageLauncher.launchFromApplication(context, exportedPath);
        } catch (Exception e2) {
            PathUtils.error("AudioDetailLaunchHelper Application 直启异常 path=", exportedPath, " err=", e2.getMessage());
        }
        ActionCallback3 action = new ActionCallback3(5);
        PendingLaunch.clearPending();
        PendingLaunch.init(context);
        // These fields are assigned after clearPending and init, so those calls cannot overwrite
        // the path, action and cancel signal for this export.
        PendingLaunch.pendingPath = exportedPath;
        PendingLaunch.pendingAction = action;
        PendingLaunch.pendingCancel = cancelSignal;
        Context applicationContext = context.getApplicationContext();
        EventRunnable eventRunnable = PendingLaunch.pendingTask = new EventRunnable(exportedPath, 15, applicationContext);
        // Runs the stored EventRunnable on PendingLaunch.handler after 1000 ms; pendingTask keeps
        // a reference to it.
        PendingLaunch.handler.postDelayed(eventRunnable, 1000L);
        Logger3.log("RecordExportFinishNotification 已调度 1000ms 兜底 path=".concat(exportedPath));
    }
}
