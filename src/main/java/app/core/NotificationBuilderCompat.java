/*
 * Static pass-throughs to Notification.Builder setters. Each one returns whatever the builder call
 * returns, so calls can be chained.
 */
package app.core;

import android.app.Notification;
import android.media.AudioAttributes;
import android.net.Uri;

public abstract class NotificationBuilderCompat {
    public static Notification.Builder addPerson(Notification.Builder builder, String str) {
        return builder.addPerson(str);
    }

    public static Notification.Builder setCategory(Notification.Builder builder, String str) {
        return builder.setCategory(str);
    }

    public static Notification.Builder setColor(Notification.Builder builder, int i) {
        return builder.setColor(i);
    }

    public static Notification.Builder setPublicVersion(Notification.Builder builder, Notification notification) {
        return builder.setPublicVersion(notification);
    }

    /**
     * The attributes come in as Object and are cast to AudioAttributes, so a non-null argument of
     * any other type fails with ClassCastException here.
     */
    public static Notification.Builder setSound(Notification.Builder builder, Uri uri, Object obj) {
        return builder.setSound(uri, (AudioAttributes) obj);
    }

    public static Notification.Builder setVisibility(Notification.Builder builder, int i) {
        return builder.setVisibility(i);
    }
}
