/*
 * Pairs a copy-on-write listener set with a volatile Context reference.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextListenerHolder {

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;
}
