/*
 * Static pass-throughs to two Notification builder setters. Each returns the builder from the
 * platform call so that calls can be chained.
 */
package app.core;

import android.app.Notification;

public abstract class NotificationApi {
    public static Notification.Action.Builder setAuthRequired(final Notification.Action.Builder builder, final boolean b) {
        return builder.setAuthenticationRequired(b);
    }
    
    public static Notification.Builder setForegroundBehavior(final Notification.Builder builder, final int n) {
        return builder.setForegroundServiceBehavior(n);
    }
}
