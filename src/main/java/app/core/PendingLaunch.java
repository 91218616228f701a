/*
 * Keeps one pending "open the export detail" request in static fields shared by the whole process.
 * A new request replaces any earlier one; clearPending abandons it and removes its task from
 * handler. runFallback consumes it only if the path still matches. When startedCount shows no
 * started activity, runFallback posts a notification whose tap opens the detail page for that
 * path. Both methods clear the fields before they run any callback, so a callback may start a new
 * request without it being wiped. init must run before a notification can appear on API 26 and
 * later, because the channel must exist.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ab.main.R;

/**
 * The pending detail launch of a record export finished while the app is in the background: one
 * request at a time (path, feedback action, finish callback, fallback task). When the fallback
 * runs and the app is still in the background, a notification opens the detail page.
 */
public final class PendingLaunch {
    /**
     * The tag doubles as the notification channel id and the log prefix.
     */
    public static final String tag = "RecordExportFinishNotification";
    /** After the ids 300 to 304 of CommonContent.NotificationIds. */
    public static final int NOTIFICATION_ID = 305;
    /**
     * The fallback task is posted on the main looper; clearPending removes it from this same
     * handler.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static String pendingPath;
    /** Called with whether the notification was posted (ToastFeedback.showDirectReturnToast). */
    public static Action2 pendingAction;
    public static CancelSignal pendingCancel;
    /**
     * The scheduled fallback; non-null exactly while a request is pending, and runFallback checks
     * it for that.
     */
    public static EventRunnable pendingTask;

    private PendingLaunch() {
    }

    /**
     * Drops the pending request and its scheduled fallback; its finish callback still runs, so the
     * earlier caller is not left waiting.
     */
    public static void clearPending() {
        EventRunnable task = pendingTask;
        if (task != null) {
            handler.removeCallbacks(task);
        }
        CancelSignal cancel = pendingCancel;
        pendingTask = null;
        pendingPath = null;
        pendingAction = null;
        pendingCancel = null;
        if (cancel != null) {
            // The finish callback runs after the fields are reset, so a new request it starts
            // survives.
            cancel.invoke();
        }
    }

    /** Creates the notification channel and removes the notification of an earlier export. */
    public static void init(Context context) {
        // Notification channels exist only from API 26 (O); creating one again with the same id
        // keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(tag, context.getString(R.string.str_record_export_finish_channel), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        // The fixed id means this clears whatever export notification is still showing.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    /**
     * The fallback, 1000 ms after the background start of the detail page for path: if the app came
     * to the foreground the start worked; otherwise the notification is posted and the feedback
     * action told whether it was. The finish callback runs in both cases.
     */
    public static void runFallback(String path, Context context) {
        // A fallback is ignored when its request was cleared or replaced by one for another path.
        if (pendingTask == null || !path.equals(pendingPath)) {
            return;
        }
        Action2 action = pendingAction;
        CancelSignal cancel = pendingCancel;
        pendingTask = null;
        pendingPath = null;
        pendingAction = null;
        pendingCancel = null;
        // A startedCount of zero or less is taken as "app in background"; otherwise the detail
        // page is assumed open, and neither the notification nor the feedback action runs.
        if (ActivityStack.startedCount <= 0) {
            boolean notified = false;
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            // With notifications turned off nothing is posted, and the action is told false.
            if (manager.areNotificationsEnabled()) {
                try {
                    // The path's hash as request code keeps intents for different paths apart, and
                    // FLAG_UPDATE_CURRENT refreshes the intent for the same path. API 31 requires
                    // an explicit mutability flag, and this intent is immutable.
                    PendingIntent intent = PendingIntent.getActivity(context, path.hashCode(), PageLauncher.createDetailIntent(context, path), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, tag)
                            .setContentTitle(context.getString(R.string.str_record_export_done))
                            .setContentText(context.getString(R.string.str_record_export_done_tap))
                            .setSmallIcon(R.mipmap.img_app_icon_radius)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setAutoCancel(true)
                            .setContentIntent(intent);
                    // The single id makes a newer export notification replace an older one.
                    manager.notify(NOTIFICATION_ID, builder.build());
                    notified = true;
                } catch (SecurityException e) {
                    Logger3.log(tag + " 通知失败 path=" + path + " err=" + e.getMessage());
                }
            }
            Logger3.log(tag + " 兜底通知 path=" + path + " notified=" + notified);
            if (action != null) {
                action.invoke(Boolean.valueOf(notified));
            }
        }
        if (cancel != null) {
            cancel.invoke();
        }
    }
}
