/*
 * Gathers what a notification template shows. showWhen starts true and usesChronometer false, so a
 * clock time is shown by default.
 */
package app.core;

import android.app.Notification;
import android.content.Context;

import androidx.core.graphics.drawable.IconCompat;

/** What a notification template shows: icon, title, text and the time (as a clock or a chronometer). */
public final class NotificationData {
    public final Context context;
    /**
     * One Notification per instance; the constructor fills its when field.
     */
    public final Notification notification = new Notification();
    public IconCompat largeIcon;
    public CharSequence title;
    public CharSequence text;
    public boolean showWhen = true;
    public boolean usesChronometer;

    public NotificationData(Context context) {
        this.context = context;
        // Wall-clock milliseconds, so the time shown is this object's creation unless changed
        // later.
        notification.when = System.currentTimeMillis();
    }
}
