/*
 * Keeps the playback service's media notification and foreground state in step with its sessions'
 * players. updateNotification attaches the session token, records the notification, and either
 * promotes the service to foreground or posts the notification and tries to leave foreground.
 * stopForeground leaves foreground only when no session has an active player, and can also cancel
 * the current notification. A session's player comes from a future stored in futures and counts
 * only once that future has completed.
 */
package app.core;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.Looper;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MediaNotificationManager {
    public final PlaybackService service;
    public final ForegroundNotifier notificationHelper;
    public final NotificationFactory notificationManager;
    public final MainThreadHandler handler;
    public final Intent serviceIntent;
    public final HashMap futures;
    public final ActivityResult pendingNotification;

    public ActivityResult currentNotification;
    public boolean isForeground;
    public int cancelCount;

    public MediaNotificationManager(
        PlaybackService service,
        NotificationFactory notificationManager,
        ActivityResult pendingNotification
    ) {
        this.service = service;
        this.notificationManager = notificationManager;
        this.pendingNotification = pendingNotification;
        this.notificationHelper = new ForegroundNotifier(service);

        // Handler bound to the main looper, so work posted through it runs on the UI thread
        // whatever thread builds this object.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.handler = new MainThreadHandler(mainHandler, 1);
        this.serviceIntent = new Intent(service, service.getClass());
        this.futures = new HashMap();
        this.isForeground = false;
    }

    public final PlaybackController getFutureResult(androidx.media3.session.MediaSession key) {
        // A missing or unfinished future yields null, so a session whose player is still
        // connecting is treated as having no player.
        Future future = (ListenableFuture) futures.get(key);
        if (future == null || !future.isDone()) {
            return null;
        }
        try {
            return (PlaybackController) FutureUtils.getResult(future);
        } catch (ExecutionException exception) {
            // A failed future surfaces as IllegalStateException wrapping the cause.
            throw new IllegalStateException(exception);
        }
    }

    public final void stopForeground(boolean removeNotification) {
        List mediaKeys;
        synchronized (service.lock) {
            // The values are copied under the service lock so the loop below runs without holding
            // it.
            mediaKeys = new ArrayList(service.mediaKeys.values());
        }
        Iterator iterator = mediaKeys.iterator();
        while (iterator.hasNext()) {
            // Any session with a ready player in state 2 or 3 keeps the service in the foreground,
            // and then nothing is changed.
            if (hasActivePlayer((androidx.media3.session.MediaSession) iterator.next(), false)) {
                return;
            }
        }
        if (BuildVersion.SDK_INT >= 24) {
            ServiceForegroundHelper.setForegroundState(service, removeNotification);
        } else {
            // Below API 21 the notification is always removed, whatever removeNotification says.
            service.stopForeground(removeNotification || BuildVersion.SDK_INT < 21);
        }
        isForeground = false;
        // When removeNotification is set, the notification is also cancelled through the helper,
        // and cancelCount records how many times that happened.
        if (!removeNotification || currentNotification == null) {
            return;
        }
        notificationHelper.cancel(currentNotification.id);
        cancelCount++;
        currentNotification = null;
    }

    /**
     * ignoreReady lets a player that is not ready still count if its state is 2 or 3; otherwise
     * both readiness and one of those states are needed.
     */
    public final boolean hasActivePlayer(androidx.media3.session.MediaSession key, boolean ignoreReady) {
        PlaybackController playback = getFutureResult(key);
        if (playback == null) {
            return false;
        }
        if (!playback.isReady() && !ignoreReady) {
            return false;
        }
        if (playback.getPlaybackState() != 3) {
            return playback.getPlaybackState() == 2;
        }
        return true;
    }

    public final void updateNotification(
        androidx.media3.session.MediaSession key,
        ActivityResult activityResult,
        boolean startInForeground
    ) {
        if (BuildVersion.SDK_INT >= 21) {
            Notification notification = (Notification) activityResult.notification;
            MediaSession.Token token = key.getPlatformToken();
            // From API 21 the platform session token goes into the notification extras under the
            // media session key.
            notification.extras.putParcelable("android.mediaSession", token);
        }
        currentNotification = activityResult;
        int notificationId = activityResult.id;
        // The service is started as a foreground service first, then startForeground is called
        // with the media playback type from API 29, and without a type before that.
        if (startInForeground) {
            Intent intent = serviceIntent;
            Service context = service;
            ContextCompat.startForegroundService(context, intent);
            if (BuildVersion.SDK_INT >= 29) {
                ForegroundCompat.startForeground(
                    context,
                    notificationId,
                    (Notification) activityResult.notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK,
                    "mediaPlayback"
                );
            } else {
                context.startForeground(notificationId, (Notification) activityResult.notification);
            }
            isForeground = true;
        } else {
            notificationHelper.notify(notificationId, (Notification) activityResult.notification);
            // Posting without foreground then tries to drop foreground while keeping the
            // notification, which succeeds only when no session is active.
            stopForeground(false);
        }
    }
}
