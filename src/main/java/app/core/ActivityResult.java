/*
 * Immutable pair of a notification id and a Notification, both set once in the constructor.
 */
package app.core;

import android.app.Notification;

/** A media notification to post: its id and the built notification. */
public final class ActivityResult {
    public final int id;
    public final Notification notification;

    public ActivityResult(int id, Notification notification) {
        this.id = id;
        this.notification = notification;
    }
}
