/*
 * Shows export and transcoding feedback as Android Toasts through shared static state: one Toast
 * in currentToast and one delayed task in pendingHideTask on a main-looper Handler. The three show
 * methods call cancelPending first, so a new message replaces any earlier Toast or scheduled task.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ab.main.app.CxwkApplication;

public abstract class ToastFeedback {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static TaskRunnable2 pendingHideTask;
    public static TaskRunnable2 pendingHide;
    public static Toast currentToast;

    public static void cancelPending() {
        TaskRunnable2 runnable = pendingHideTask;
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
        // Clearing both fields makes a repeated call a no-op.
        pendingHideTask = null;
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        currentToast = null;
    }

    public static void showTransferError() {
        cancelPending();
        Logger3.info("RecordExportUiFeedback 转码失败");
        int i = AppStrings.str_format_transfer_error;
        CxwkApplication cxwkApplication = CxwkApplication.instance;
        Context context = AppContextHolder2.get();
        String string = context.getString(i);
        showToast(string, false);
    }

    public static void showTransferStarted() {
        cancelPending();
        Logger3.info("RecordExportUiFeedback 转码开始，600ms 后可能展示保存中 Toast");
        // The task runs only if 600 ms pass without another cancelPending; any show call before
        // then removes it from the handler.
        TaskRunnable2 taskRunnable2 = new TaskRunnable2(2);
        pendingHideTask = taskRunnable2;
        mainHandler.postDelayed(taskRunnable2, 600L);
    }

    public static void showDirectReturnToast(boolean z) {
        cancelPending();
        int i = z ? AppStrings.str_record_export_done_check_notify : AppStrings.str_record_export_done_return_app;
        CxwkApplication cxwkApplication = CxwkApplication.instance;
        Context context = AppContextHolder2.get();
        String string = context.getString(i);
        Logger3.info("RecordExportUiFeedback 直启兜底 Toast notified=" + z);
        showToast(string, true);
    }

    public static void showToast(String str, boolean z) {
        // Empty text returns early and leaves any current Toast showing.
        if (StringUtils.isEmpty(str)) {
            return;
        }
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        // Callers resolve the text through AppContextHolder2, but display needs
        // AppContextHolder.context. A null context throws after the previous Toast has already
        // been cancelled.
        Context context = AppContextHolder.context;
        if (context == null) {
            throw new IllegalStateException("AppContextHolder 未初始化，请在 Application.onCreate 调用 init");
        }
        // The boolean picks the duration: true gives 1 (Toast.LENGTH_LONG) and false gives 0
        // (Toast.LENGTH_SHORT); showDirectReturnToast passes true and showTransferError passes
        // false.
        Toast makeText = Toast.makeText(context, str, z ? 1 : 0);
        makeText.show();
        currentToast = makeText;
    }
}
