/*
 * Tracks which callbacks use a media source and drives the subclass hooks from that. prepare
 * records a callback and, on the first call, fixes the calling thread's looper and calls
 * prepareSource. refreshSource stores a timeline and pushes it to every prepared callback, while
 * enable and disable fire onEnabled and onDisabled only on the empty and non-empty transitions.
 * releaseSource drops a callback and resets everything once the last one is gone.
 */
package app.core;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for media sources: keeps the callbacks, the looper, the current timeline and the event listeners.
 */
public abstract class MediaSourceBase {
    /**
     * Every callback that has called prepare and not yet releaseSource, whether enabled or not.
     */
    public final ArrayList enabledCallbacks = new ArrayList(1);
    /**
     * Callbacks currently enabled; whether this set is empty decides when onEnabled and onDisabled
     * fire.
     */
    public final HashSet enabledCallbackSet = new HashSet(1);
    public final ImmutableMapBuilder drmEventDispatcher = new ImmutableMapBuilder(new CopyOnWriteArrayList(), 0, null);
    public final ListenerDispatcher eventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList(), 0, null);
    /**
     * Set by the first prepare and cleared when the last callback is released; every later prepare
     * must come from this looper.
     */
    public Looper looper;
    public PlaybackParameters timeline;
    public PlayerTag playerId;

    public boolean isCompatible(MediaItem c) {
        return false;
    }

    public abstract PeriodHandle createPeriod(EventKey eventKey, BufferAllocator allocator, long j);

    public final void disable(SourceCallback callback) {
        HashSet set = this.enabledCallbackSet;
        boolean wasNotEmpty = !set.isEmpty();
        // Removing a callback that is absent, or removing from an empty set, fires nothing.
        set.remove(callback);
        if (wasNotEmpty && set.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    public final void enable(SourceCallback callback) {
        Looper looper2 = this.looper;
        // Throws NullPointerException if the source was never prepared, since looper is still
        // null.
        looper2.getClass();
        HashSet set = this.enabledCallbackSet;
        boolean empty = set.isEmpty();
        set.add(callback);
        if (empty) {
            onEnabled();
        }
    }

    public void onEnabled() {
    }

    public PlaybackParameters getInitialTimeline() {
        return null;
    }

    public abstract MediaItem getMediaItem();

    public boolean isSingleWindow() {
        return true;
    }

    public abstract void prepareSourceInternal();

    public final void prepare(SourceCallback callback, PrepareContext context, PlayerTag tag) {
        Looper myLooper = Looper.myLooper();
        Looper looper2 = this.looper;
        // prepare must run on the looper set by the first call, or on any looper before there is
        // one.
        Check.checkArgument(looper2 == null || looper2 == myLooper);
        this.playerId = tag;
        PlaybackParameters f = this.timeline;
        this.enabledCallbacks.add(callback);
        // The first caller is added to the enabled set directly, without onEnabled, and starts
        // preparation. Later callers wait for refreshSource, unless a timeline is already stored,
        // in which case they are enabled and given it at once.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledCallbackSet.add(callback);
            prepareSource(context);
        } else if (f != null) {
            enable(callback);
            callback.onSourceInfoRefreshed(this, f);
        }
    }

    public abstract void prepareSource(PrepareContext context);

    public final void refreshSource(PlaybackParameters f) {
        this.timeline = f;
        // Notifies the whole prepared list, disabled callbacks included.
        Iterator it = this.enabledCallbacks.iterator();
        while (it.hasNext()) {
            ((SourceCallback) it.next()).onSourceInfoRefreshed(this, f);
        }
    }

    public abstract void releasePeriod(PeriodHandle period);

    public final void releaseSource(SourceCallback callback) {
        ArrayList arrayList = this.enabledCallbacks;
        arrayList.remove(callback);
        // Releasing the last callback resets the looper, timeline, player tag and enabled set and
        // calls releaseSourceInternal, without onDisabled. Otherwise only this callback is
        // disabled.
        if (arrayList.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledCallbackSet.clear();
            releaseSourceInternal();
            return;
        }
        disable(callback);
    }

    public abstract void releaseSourceInternal();

    public final void removeDrmEventListener(DrmListener listener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.eventDispatcher.listeners;
        // CopyOnWriteArrayList iterators walk a snapshot, so removing matches inside the loop is
        // allowed; entries match by identity, not by equals.
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            DrmListenerEntry entry = (DrmListenerEntry) it.next();
            if (entry.listener == listener) {
                copyOnWriteArrayList.remove(entry);
            }
        }
    }

    public final void removeEventListener(SourceEventListener listener) {
        // Same identity match, applied to the list held by drmEventDispatcher.
        CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.drmEventDispatcher.listeners;
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            EventListenerEntry entry = (EventListenerEntry) it.next();
            if (entry.listener == listener) {
                copyOnWriteArrayList.remove(entry);
            }
        }
    }

    public void onMediaItemChanged(MediaItem c) {
    }
}
