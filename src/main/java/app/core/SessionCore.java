/*
 * Pairs a session's handler with a multimap from each controller callback to the parent ids it
 * subscribed to; LinkedHashMultimap keeps insertion order and holds each callback and id pair only
 * once.
 */
package app.core;

import android.os.Handler;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

/**
 * Session side of a media library session: its handler, and for each subscribed controller
 * callback the parent ids it subscribed to (tabTypes).
 */
public class SessionCore {
    public final Handler handler;
    public final Multimap<Object, String> tabTypes = LinkedHashMultimap.create();

    public SessionCore(Handler handler) {
        this.handler = handler;
    }
}
