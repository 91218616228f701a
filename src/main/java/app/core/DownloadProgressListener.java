/*
 * Shows a file download to the user. Progress callbacks write a one-decimal percentage into a text
 * view and, for chunks, a progress bar. Completion callbacks dismiss the dialog, require a
 * non-empty file at the path, pass the path to the callback and show a toast. The activity is held
 * weakly, so each toast is skipped once it is collected or no longer valid. Failure prints the
 * stack trace, dismisses the dialog and shows an error toast.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class DownloadProgressListener extends ViewTreeHelper {
    public final Dialog dialog;
    public final String filePath;
    /**
     * get() returns null after the activity is collected, and every handler checks for that before
     * showing a toast.
     */
    public final WeakReference contextRef;
    /**
     * May be null, in which case progress updates are dropped.
     */
    public final ServiceRegistry2 viewHolder;
    public final Action2 callback;
    public final String appName;

    public DownloadProgressListener(ServiceRegistry2 serviceRegistry2, AlertDialog alertDialogHandle, String str, WeakReference contextRef, Action2 action2, String str2) {
        this.viewHolder = serviceRegistry2;
        this.dialog = alertDialogHandle;
        this.filePath = str;
        this.contextRef = contextRef;
        this.callback = action2;
        this.appName = str2;
    }

    @Override
    public final void onAttached(DownloadInfo downloadInfo) {
        Intrinsics.checkNotNullParameter(downloadInfo, "task");
        // The dialog is dismissed first, so it closes whether or not the file turns out usable.
        DialogUtils.dismissSafely(this.dialog);
        File file = new File(this.filePath);
        // A missing or zero-length file counts as a failed download: the callback is not run and
        // only an error toast is shown.
        if (!file.exists() || file.length() <= 0) {
            Activity activity = (Activity) this.contextRef.get();
            if (activity == null || !DialogUtils.isContextValid(activity)) {
                return;
            }
            String string = activity.getString(StringIds.str_download_error_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Logger3.toast(string);
            return;
        }
        // The callback runs before the activity check, so it fires even when the activity is gone;
        // only the success toast depends on it.
        this.callback.invoke(this.filePath);
        Activity activity2 = (Activity) this.contextRef.get();
        if (activity2 == null || !DialogUtils.isContextValid(activity2)) {
            return;
        }
        String string2 = activity2.getString(StringIds.str_wechat_download_success, this.appName);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        Logger3.toast(string2);
    }

    @Override
    public final void onFailure(DownloadInfo downloadInfo, Throwable th) {
        Intrinsics.checkNotNullParameter(downloadInfo, "task");
        Intrinsics.checkNotNullParameter(th, "e");
        th.printStackTrace();
        // Unlike the completion paths, the file is not examined and the callback never runs.
        DialogUtils.dismissSafely(this.dialog);
        Activity activity = (Activity) this.contextRef.get();
        if (activity == null || !DialogUtils.isContextValid(activity)) {
            return;
        }
        String string = activity.getString(StringIds.str_download_error_tip);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        Logger3.toast(string);
    }

    @Override
    public final void onDetached(DownloadInfo downloadInfo) {
        Intrinsics.checkNotNullParameter(downloadInfo, "task");
    }

    /**
     * Updates only the percentage text and leaves the bar unchanged; for example, i = 3 and i2 = 8
     * shows 37.5%.
     */
    @Override
    public final void onProgress(DownloadInfo downloadInfo, int i, int i2) {
        Intrinsics.checkNotNullParameter(downloadInfo, "task");
        // A total of zero or less would give an infinite or NaN percentage, so the update is
        // skipped.
        if (this.viewHolder == null || i2 <= 0) {
            return;
        }
        ((TextView) this.viewHolder.percentView).setText(String.format("%.1f%%", Arrays.copyOf(new Object[]{Double.valueOf((double) i / i2 * 100)}, 1)));
    }

    @Override
    public final void onChunk(DownloadInfo downloadInfo, int i, int i2) {
        Intrinsics.checkNotNullParameter(downloadInfo, "task");
        if (this.viewHolder == null || i2 <= 0) {
            return;
        }
        // For example, 1 of 3 gives 33.33…, shown as 33.3%, while the bar gets the truncated value
        // 33.
        double d = (double) i / i2 * 100;
        ((TextView) this.viewHolder.percentView).setText(String.format("%.1f%%", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1)));
        ((ProgressBar) this.viewHolder.progressBar).setProgress((int) d);
    }

    @Override
    public final void onReady(DownloadInfo downloadInfo) {
        Intrinsics.checkNotNullParameter(downloadInfo, "task");
        DialogUtils.dismissSafely(this.dialog);
        File file = new File(this.filePath);
        // Same empty-file check as onAttached, but it shows a replay-specific error message.
        if (!file.exists() || file.length() <= 0) {
            Activity activity = (Activity) this.contextRef.get();
            if (activity == null || !DialogUtils.isContextValid(activity)) {
                return;
            }
            String string = activity.getString(StringIds.str_download_replay_error_tip);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            Logger3.toast(string);
            return;
        }
        // Unlike onAttached, success shows no toast.
        this.callback.invoke(this.filePath);
    }
}
