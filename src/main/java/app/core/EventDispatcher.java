/*
 * Implements a player, notification and drawing helper in one abstract class, whose behaviour is
 * chosen by the int `type` set at construction and the untyped `delegate` object. For type 3 the
 * instance is itself a PreviewMediaPlayer: many playback calls are worked out locally from the
 * current timeline, a reusable TimelineWindow kept in `delegate`, and the abstract seekInternal.
 * For every other type those calls are forwarded to `delegate` cast to PlaybackController2. Other
 * members treat `delegate` as a HashMap cache, an ArrayDeque pool of up to 20 entries,
 * NotificationData for RemoteViews and icon bitmaps, a SelectionState for drawing a circle, or a
 * DnsMessage for toString. Each cast is unchecked, so a member must only be called on an instance
 * whose constructor set up the matching delegate kind.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.TrackSelector;
import com.ab.main.R;
import com.google.crypto.tink.shaded.protobuf.ByteString;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;

public abstract class EventDispatcher implements Playable, PlaybackController2, ViewFactory, EventSource {
    /**
     * Selects the branch taken by every switch in this class; 3 switches playback calls to the
     * local timeline logic, and the two boolean constructors fix it at 9 and 10.
     */
    public final int type;
    /**
     * Holds a different kind of object per type and is public and mutable; a call that casts it to
     * the wrong kind fails with ClassCastException, and a null delegate fails on the first
     * forwarded call.
     */
    public Object delegate;

    /**
     * Stores both values as given, with no check that the object matches what the type's methods
     * will cast it to.
     */
    public EventDispatcher(int i, Object obj) {
        this.type = i;
        this.delegate = obj;
    }

    /**
     * Ignores the flag, sets type 9 and leaves delegate null until something assigns the public
     * field.
     */
    public EventDispatcher(boolean z) {
        this.type = 9;
    }

    /**
     * Allocates the delegate each type needs: 3 gets the TimelineWindow reused by timeline
     * queries, 8 the HashMap read by getOrCreateCached, 9 nothing, and any other value an
     * ArrayDeque sized for the 20-entry pool in recycle.
     */
    public EventDispatcher(int i) {
        char[] charArr;
        this.type = i;
        switch (i) {
            case 3:
                this.delegate = new TimelineWindow();
                return;
            case 8:
                this.delegate = new HashMap();
                return;
            case 9:
                return;
            default:
                charArr = TextCompactionDecoder.DIGIT_CHARS;
                this.delegate = new ArrayDeque(20);
                return;
        }
    }

    /**
     * Builds the SelectionState that drawWithAlpha reads, from the enabled flag and the provider
     * whose value becomes the circle's alpha.
     */
    public EventDispatcher(boolean z, Provider radiusProvider) {
        this.type = 10;
        this.delegate = new SelectionState(z, radiusProvider);
    }

    /**
     * Returns one value per key and creates it at most once: under the map's lock, a missing key
     * calls wrapValue, stores the result and returns it, while a present key returns the stored
     * value. For example, the first call with "a" runs wrapValue("a") and later calls return that
     * same object. Because the test is containsKey, a key stored with a null value keeps returning
     * null without calling wrapValue again. Only valid for type 8.
     */
    public Object getOrCreateCached(Object key) {
        Object obj;
        // Locking on the map itself makes the check and the insert one step, so two threads asking
        // for the same new key cannot both create a value; other code touching this map has to
        // lock the same object.
        synchronized (delegate) {
            if (!((HashMap) delegate).containsKey(key)) {
                // wrapValue runs while the lock is held, so a slow wrapValue delays every other
                // caller, including ones asking for keys that are already present.
                Object created = wrapValue(key);
                ((HashMap) delegate).put(key, created);
                return created;
            }
            obj = ((HashMap) delegate).get(key);
        }
        return obj;
    }

    /**
     * Wraps the listener with this instance before handing it on; removeAnalyticsListener builds a
     * separate wrapper, so a removal only matches when the controller treats two wrappers of the
     * same listener as equal.
     */
    @Override
    public void addAnalyticsListener(PlayerEventListener listener) {
        ((PlaybackController2) delegate).addAnalyticsListener(new ListenerWrapper(this, listener));
    }

    /**
     * For type 3 the single item is wrapped in a list and passed to setPlaylist, so it becomes the
     * whole playlist instead of being appended.
     */
    @Override
    public void addItem(MediaItem mediaItem) {
        switch (type) {
            case 3:
                ((PreviewMediaPlayer) this).setPlaylist(MediaSourceBuilder.of(mediaItem));
                return;
            default:
                ((PlaybackController2) delegate).addItem(mediaItem);
                return;
        }
    }

    /**
     * For type 3 inserts at Integer.MAX_VALUE, an index past any real position, so the list goes
     * after the existing items.
     */
    @Override
    public void addItems(List list) {
        switch (type) {
            case 3:
                ((PreviewMediaPlayer) this).insertAt(Integer.MAX_VALUE, list);
                return;
            default:
                ((PlaybackController2) delegate).addItems(list);
                return;
        }
    }

    @Override
    public void setParameters(AnalyticsListener parameters) {
        ((PlaybackController2) delegate).setParameters(parameters);
    }

    /**
     * Adds the compat template key only when getCompatTemplate returns a name; the base method
     * returns null, so nothing is added unless it is overridden.
     */
    public void addExtras(Bundle bundle) {
        String compatTemplate = getCompatTemplate();
        if (compatTemplate != null) {
            bundle.putString("androidx.core.app.extra.COMPAT_TEMPLATE", compatTemplate);
        }
    }

    /**
     * For type 3 moves to the next window through seekRelative, which falls back to a timeline
     * refresh when there is none.
     */
    @Override
    public void clearCues() {
        switch (type) {
            case 3:
                seekRelative(6);
                return;
            default:
                ((PlaybackController2) delegate).clearCues();
                return;
        }
    }

    /**
     * For type 3 moves to the previous window: an empty timeline or no previous window only
     * refreshes the timeline, a lookup that lands on the current window seeks it with the flag
     * set, and any other index seeks to that window. The position -9223372036854775807 is
     * Long.MIN_VALUE + 1, which this class also treats as an unknown time, so no explicit offset
     * is given.
     */
    @Override
    public void skipItem() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                int previousWindowIndex;
                if (timeline.isEmpty()) {
                    previousWindowIndex = -1;
                } else {
                    int currentIndex = previewMediaPlayer.getCurrentIndex();
                    // Refreshes the timeline before reading repeatMode and again before reading
                    // shuffleEnabled, so the lookup sees the current values of both.
                    previewMediaPlayer.updateTimeline();
                    int repeatMode = previewMediaPlayer.repeatMode;
                    int adjustedRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                    previewMediaPlayer.updateTimeline();
                    previousWindowIndex = timeline.getPreviousWindowIndex(currentIndex, adjustedRepeatMode, previewMediaPlayer.shuffleEnabled);
                }
                if (previousWindowIndex == -1) {
                    resumeIfNeeded();
                } else if (previousWindowIndex == previewMediaPlayer.getCurrentIndex()) {
                    // Reached, for example, when the lookup wraps round to the current window;
                    // only in this case is seekInternal given true as its flag.
                    seekInternal(-9223372036854775807L, previewMediaPlayer.getCurrentIndex(), true);
                } else {
                    seekInternal(-9223372036854775807L, previousWindowIndex, false);
                }
                return;
            default:
                ((PlaybackController2) delegate).skipItem();
                return;
        }
    }

    /**
     * For type 3 runs a checked move back: an empty timeline or an active ad only refreshes; if a
     * previous window exists it is targeted as in skipItem; otherwise, when the current window's
     * previous-enabled and isDynamic flags are both set, it seeks to the start of the current
     * window; in every other case it only refreshes. isCurrentWindowDynamic here reports whether a
     * previous window index exists.
     */
    @Override
    public void clearListeners() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                if (previewMediaPlayer.getTimeline().isEmpty() || previewMediaPlayer.isAdPlaying()) {
                    resumeIfNeeded();
                    return;
                } else if (isCurrentWindowDynamic()) {
                    PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                    int previousWindowIndex;
                    if (timeline.isEmpty()) {
                        previousWindowIndex = -1;
                    } else {
                        int currentIndex = previewMediaPlayer.getCurrentIndex();
                        previewMediaPlayer.updateTimeline();
                        int repeatMode = previewMediaPlayer.repeatMode;
                        int adjustedRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                        previewMediaPlayer.updateTimeline();
                        previousWindowIndex = timeline.getPreviousWindowIndex(currentIndex, adjustedRepeatMode, previewMediaPlayer.shuffleEnabled);
                    }
                    if (previousWindowIndex == -1) {
                        resumeIfNeeded();
                        return;
                    } else if (previousWindowIndex == previewMediaPlayer.getCurrentIndex()) {
                        seekInternal(-9223372036854775807L, previewMediaPlayer.getCurrentIndex(), true);
                        return;
                    } else {
                        seekInternal(-9223372036854775807L, previousWindowIndex, false);
                        return;
                    }
                } else if (hasPrevious() && isPlayingAd()) {
                    seekInternal(-9223372036854775807L, previewMediaPlayer.getCurrentIndex(), false);
                    return;
                } else {
                    resumeIfNeeded();
                    return;
                }
            default:
                ((PlaybackController2) delegate).clearListeners();
                return;
        }
    }

    @Override
    public void clearVideoSurface() {
        ((PlaybackController2) delegate).clearVideoSurface();
    }

    public abstract void encryptData(Message4 message4) throws GeneralSecurityException;

    /**
     * For type 3 seeks to the current window with the unknown-time marker as position.
     */
    @Override
    public void ensurePrepared() {
        switch (type) {
            case 3:
                seekInternal(-9223372036854775807L, ((PreviewMediaPlayer) this).getCurrentIndex(), false);
                return;
            default:
                ((PlaybackController2) delegate).ensurePrepared();
                return;
        }
    }

    @Override
    public AnalyticsListener getParameters() {
        return ((PlaybackController2) delegate).getParameters();
    }

    @Override
    public MediaMetadata getAudioAttributes() {
        return ((PlaybackController2) delegate).getAudioAttributes();
    }

    @Override
    public int getAudioSessionId() {
        return ((PlaybackController2) delegate).getAudioSessionId();
    }

    @Override
    public long getBufferedPosition() {
        return ((PlaybackController2) delegate).getBufferedPosition();
    }

    /**
     * For type 3 computes buffered position as a whole percentage of duration: either value
     * unknown gives 0, zero duration gives 100, and otherwise the integer quotient is clamped to
     * 0..100. For example, 30000 ms buffered of 120000 ms gives 3000000 / 120000 = 25.
     */
    @Override
    public int getBufferedPercentage() {
        switch (type) {
            case 3:
                long bufferedPosition = ((PreviewMediaPlayer) this).getBufferedPosition();
                long duration = ((PreviewMediaPlayer) this).getDuration();
                if (bufferedPosition == -9223372036854775807L || duration == -9223372036854775807L) {
                    return 0;
                }
                if (duration == 0) {
                    return 100;
                }
                return BuildVersion.clamp((int) ((bufferedPosition * 100) / duration), 0, 100);
            default:
                return ((PlaybackController2) delegate).getBufferedPercentage();
        }
    }

    @Override
    public long getCurrentPosition() {
        return ((PlaybackController2) delegate).getCurrentPosition();
    }

    @Override
    public MediaSource2 getCurrentMediaSource() {
        return ((PlaybackController2) delegate).getCurrentMediaSource();
    }

    @Override
    public int getCurrentIndex() {
        return ((PlaybackController2) delegate).getCurrentIndex();
    }

    @Override
    public WindowedItems getClock() {
        return ((PlaybackController2) delegate).getClock();
    }

    @Override
    public long getContentPosition() {
        return ((PlaybackController2) delegate).getContentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return ((PlaybackController2) delegate).getContentBufferedPosition();
    }

    @Override
    public int getCurrentPeriodIndex() {
        return ((PlaybackController2) delegate).getCurrentPeriodIndex();
    }

    @Override
    public long getDuration() {
        return ((PlaybackController2) delegate).getDuration();
    }

    /**
     * For type 3 reads the current window into the shared TimelineWindow and converts its
     * durationUs to milliseconds with usToMs; an empty timeline returns the unknown-time marker.
     */
    @Override
    public long getDurationMs() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                if (timeline.isEmpty()) {
                    return -9223372036854775807L;
                }
                return BuildVersion.usToMs(timeline.getWindow(previewMediaPlayer.getCurrentIndex(), (TimelineWindow) this.delegate, 0L).durationUs);
            default:
                return ((PlaybackController2) delegate).getDurationMs();
        }
    }

    /**
     * For type 3 computes how far the content position lags behind the current time in the
     * window's clock: now, minus the window start, minus the content position. An empty timeline
     * or a window with no start time returns the unknown-time marker.
     */
    @Override
    public long getLastFrameTime() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                long liveOffset = -9223372036854775807L;
                if (!timeline.isEmpty()) {
                    int currentIndex = previewMediaPlayer.getCurrentIndex();
                    TimelineWindow timelineWindow = (TimelineWindow) this.delegate;
                    // The window is filled into the shared TimelineWindow here and its fields are
                    // read below, so the lines after this depend on this call having run first.
                    if (timeline.getWindow(currentIndex, timelineWindow, 0L).windowStartTimeMs != -9223372036854775807L) {
                        long presentationStartTimeMs = timelineWindow.presentationStartTimeMs;
                        // Now is presentationStartTimeMs plus elapsedRealtime when that start is
                        // known, otherwise the wall clock. For example, wall clock 1050000, window
                        // start 1000000 and content position 40000 give 1050000 - 1000000 - 40000
                        // = 10000 ms.
                        liveOffset = ((presentationStartTimeMs != -9223372036854775807L ? presentationStartTimeMs + SystemClock.elapsedRealtime() : System.currentTimeMillis()) - timelineWindow.windowStartTimeMs) - previewMediaPlayer.getContentPosition();
                    }
                }
                return liveOffset;
            default:
                return ((PlaybackController2) delegate).getLastFrameTime();
        }
    }

    @Override
    public long getTotalBufferedDuration() {
        return ((PlaybackController2) delegate).getTotalBufferedDuration();
    }

    @Override
    public long getSeekPosition() {
        return ((PlaybackController2) delegate).getSeekPosition();
    }

    @Override
    public int getRendererCount() {
        return ((PlaybackController2) delegate).getRendererCount();
    }

    /**
     * For type 3 returns the media item of the current window, or null when the timeline is empty.
     */
    @Override
    public MediaItem getCurrentItem() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                if (timeline.isEmpty()) {
                    return null;
                }
                return timeline.getWindow(previewMediaPlayer.getCurrentIndex(), (TimelineWindow) this.delegate, 0L).mediaItem;
            default:
                return ((PlaybackController2) delegate).getCurrentItem();
        }
    }

    @Override
    public long getRenderTime() {
        return ((PlaybackController2) delegate).getRenderTime();
    }

    @Override
    public int getItemCount() {
        return ((PlaybackController2) delegate).getItemCount();
    }

    @Override
    public Looper getPlaybackLooper() {
        return ((PlaybackController2) delegate).getPlaybackLooper();
    }

    /**
     * Returns an empty immutable map for every type; callers that try to add entries get
     * UnsupportedOperationException.
     */
    public Map getMetadataMap() {
        return Collections.emptyMap();
    }

    @Override
    public AudioAttributes getMediaOutput() {
        return ((PlaybackController2) delegate).getMediaOutput();
    }

    @Override
    public int getPlaybackState() {
        return ((PlaybackController2) delegate).getPlaybackState();
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return ((PlaybackController2) delegate).getPlaybackSuppressionReason();
    }

    @Override
    public int getRepeatMode() {
        return ((PlaybackController2) delegate).getRepeatMode();
    }

    @Override
    public float getVolume() {
        return ((PlaybackController2) delegate).getVolume();
    }

    @Override
    public VideoSize getVideoSize() {
        return ((PlaybackController2) delegate).getVideoSize();
    }

    @Override
    public TrackSelector getTrackSelector() {
        return ((PlaybackController2) delegate).getTrackSelector();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return ((PlaybackController2) delegate).getTrackGroups();
    }

    @Override
    public long getTimeshiftPosition() {
        return ((PlaybackController2) delegate).getTimeshiftPosition();
    }

    @Override
    public TextComponent getTextComponent() {
        return ((PlaybackController2) delegate).getTextComponent();
    }

    @Override
    public PlaybackParameters getTimeline() {
        return ((PlaybackController2) delegate).getTimeline();
    }

    @Override
    public MediaMetadata getCurrentAudioAttributes() {
        return ((PlaybackController2) delegate).getCurrentAudioAttributes();
    }

    /**
     * For type 3 returns the current window's isPreviousEnabled flag, and false on an empty
     * timeline.
     */
    @Override
    public boolean hasPrevious() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                return !timeline.isEmpty() && timeline.getWindow(previewMediaPlayer.getCurrentIndex(), (TimelineWindow) this.delegate, 0L).isPreviousEnabled();
            default:
                return ((PlaybackController2) delegate).hasPrevious();
        }
    }

    /**
     * For type 3 is true only when the playback state equals 3, playWhenReady is set and the
     * suppression reason is 0.
     */
    @Override
    public boolean hasVideo() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                return previewMediaPlayer.getPlaybackState() == 3 && previewMediaPlayer.isPlayWhenReady() && previewMediaPlayer.getPlaybackSuppressionReason() == 0;
            default:
                return ((PlaybackController2) delegate).hasVideo();
        }
    }

    @Override
    public boolean isAdPlaying() {
        return ((PlaybackController2) delegate).isAdPlaying();
    }

    @Override
    public boolean isBuffering() {
        return ((PlaybackController2) delegate).isBuffering();
    }

    /**
     * Refreshes the timeline first so the commands set reflects the current state before it is
     * checked.
     */
    @Override
    public boolean isCommandAvailable(int i) {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                previewMediaPlayer.updateTimeline();
                return previewMediaPlayer.commands.contains(i);
            default:
                return ((PlaybackController2) delegate).isCommandAvailable(i);
        }
    }

    /**
     * For type 3 answers whether a previous window index exists, using the same lookup as
     * skipItem; an empty timeline gives false.
     */
    @Override
    public boolean isCurrentWindowDynamic() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                int previousWindowIndex;
                if (timeline.isEmpty()) {
                    previousWindowIndex = -1;
                } else {
                    int currentIndex = previewMediaPlayer.getCurrentIndex();
                    previewMediaPlayer.updateTimeline();
                    int repeatMode = previewMediaPlayer.repeatMode;
                    int adjustedRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                    previewMediaPlayer.updateTimeline();
                    previousWindowIndex = timeline.getPreviousWindowIndex(currentIndex, adjustedRepeatMode, previewMediaPlayer.shuffleEnabled);
                }
                return previousWindowIndex != -1;
            default:
                return ((PlaybackController2) delegate).isCurrentWindowDynamic();
        }
    }

    /**
     * Type 3 reports true unconditionally.
     */
    @Override
    public boolean isEnded() {
        switch (type) {
            case 3:
                return true;
            default:
                return ((PlaybackController2) delegate).isEnded();
        }
    }

    @Override
    public boolean isLoading() {
        return ((PlaybackController2) delegate).isLoading();
    }

    /**
     * For type 3 answers whether a next window index exists, with repeat mode 1 looked up as 0 and
     * an empty timeline giving false; flush relies on this meaning.
     */
    @Override
    public boolean isPlaying() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                int nextWindowIndex;
                if (timeline.isEmpty()) {
                    nextWindowIndex = -1;
                } else {
                    int currentIndex = previewMediaPlayer.getCurrentIndex();
                    previewMediaPlayer.updateTimeline();
                    int repeatMode = previewMediaPlayer.repeatMode;
                    int adjustedRepeatMode = repeatMode == 1 ? 0 : repeatMode;
                    previewMediaPlayer.updateTimeline();
                    nextWindowIndex = timeline.getNextWindowIndex(currentIndex, adjustedRepeatMode, previewMediaPlayer.shuffleEnabled);
                }
                return nextWindowIndex != -1;
            default:
                return ((PlaybackController2) delegate).isPlaying();
        }
    }

    /**
     * For type 3 returns the current window's isDynamic flag, or false on an empty timeline.
     */
    @Override
    public boolean isPlayingAd() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                return !timeline.isEmpty() && timeline.getWindow(previewMediaPlayer.getCurrentIndex(), (TimelineWindow) this.delegate, 0L).isDynamic;
            default:
                return ((PlaybackController2) delegate).isPlayingAd();
        }
    }

    @Override
    public boolean isPlayWhenReady() {
        return ((PlaybackController2) delegate).isPlayWhenReady();
    }

    @Override
    public boolean isReleased() {
        return ((PlaybackController2) delegate).isReleased();
    }

    /**
     * For type 3 returns the current window's isSeekable flag, or false on an empty timeline.
     */
    @Override
    public boolean isSeekable() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                PlaybackParameters timeline = previewMediaPlayer.getTimeline();
                return !timeline.isEmpty() && timeline.getWindow(previewMediaPlayer.getCurrentIndex(), (TimelineWindow) this.delegate, 0L).isSeekable;
            default:
                return ((PlaybackController2) delegate).isSeekable();
        }
    }

    @Override
    public void moveItems(int i, int i2, int i3) {
        ((PlaybackController2) delegate).moveItems(i, i2, i3);
    }

    /**
     * For type 3 pausing is done by clearing playWhenReady.
     */
    @Override
    public void pause() {
        switch (type) {
            case 3:
                ((PreviewMediaPlayer) this).setPlayWhenReady(false);
                return;
            default:
                ((PlaybackController2) delegate).pause();
                return;
        }
    }

    public abstract void putBooleanField(Object obj, long j, boolean z);

    /**
     * Does nothing for every type.
     */
    @Override
    public void setPlaybackSpeedAt(int i, float f) {
    }

    public abstract void putDoubleField(Object obj, long j, double d);

    public abstract void putFloatField(Object obj, long j, float f);

    @Override
    public void release() {
        ((PlaybackController2) delegate).release();
    }

    public abstract void putByteField(Object obj, long j, byte b);

    @Override
    public void removeAnalyticsListener(PlayerEventListener playerEventListener) {
        ((PlaybackController2) delegate).removeAnalyticsListener(new ListenerWrapper(this, playerEventListener));
    }

    @Override
    public void removeItems(int i, int i2) {
        ((PlaybackController2) delegate).removeItems(i, i2);
    }

    /**
     * For type 3 moves the single item at i to position i2 through moveItems(i, i + 1, i2); equal
     * indices make no call at all.
     */
    @Override
    public void removeRange(int i, int i2) {
        switch (type) {
            case 3:
                if (i != i2) {
                    ((PreviewMediaPlayer) this).moveItems(i, i + 1, i2);
                    return;
                }
                return;
            default:
                ((PlaybackController2) delegate).removeRange(i, i2);
                return;
        }
    }

    /**
     * For type 3 replaces the one-item range [i, i + 1) with a one-element list built from the
     * item.
     */
    @Override
    public void replaceItem(int i, MediaItem mediaItem) {
        switch (type) {
            case 3:
                ((PreviewMediaPlayer) this).replaceRange(i, i + 1, MediaSourceBuilder.of(mediaItem));
                return;
            default:
                ((PlaybackController2) delegate).replaceItem(i, mediaItem);
                return;
        }
    }

    @Override
    public void replaceRange(int i, int i2, List list) {
        ((PlaybackController2) delegate).replaceRange(i, i2, list);
    }

    /**
     * For type 3 seeks back by seekBackIncrementMs within the current window, refreshing first so
     * the increment is current; seekByOffset clamps the result at 0.
     */
    @Override
    public void reset() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                previewMediaPlayer.updateTimeline();
                seekByOffset(11, -previewMediaPlayer.seekBackIncrementMs);
                return;
            default:
                ((PlaybackController2) delegate).reset();
                return;
        }
    }

    @Override
    public void resetPlayback() {
        ((PlaybackController2) delegate).resetPlayback();
    }

    /**
     * For type 3 removes items from 0 up to Integer.MAX_VALUE, an end past any real index, which
     * empties the playlist.
     */
    @Override
    public void resume() {
        switch (type) {
            case 3:
                ((PreviewMediaPlayer) this).removeItems(0, Integer.MAX_VALUE);
                return;
            default:
                ((PlaybackController2) delegate).resume();
                return;
        }
    }

    /**
     * For type 3 sets playWhenReady to true.
     */
    @Override
    public void rewind() {
        switch (type) {
            case 3:
                ((PreviewMediaPlayer) this).setPlayWhenReady(true);
                return;
            default:
                ((PlaybackController2) delegate).rewind();
                return;
        }
    }

    @Override
    public void setAudioAttributes(MediaMetadata audioAttributes) {
        ((PlaybackController2) delegate).setAudioAttributes(audioAttributes);
    }

    /**
     * For type 3 removes the single item at index i, the range [i, i + 1).
     */
    @Override
    public void setAudioSessionId(int i) {
        switch (type) {
            case 3:
                ((PreviewMediaPlayer) this).removeItems(i, i + 1);
                return;
            default:
                ((PlaybackController2) delegate).setAudioSessionId(i);
                return;
        }
    }

    @Override
    public void setDebugMode(boolean z) {
        ((PlaybackController2) delegate).setDebugMode(z);
    }

    @Override
    public void setMediaItems(List list, int i, long j) {
        ((PlaybackController2) delegate).setMediaItems(list, i, j);
    }

    @Override
    public void setDeviceVolume(int i) {
        ((PlaybackController2) delegate).setDeviceVolume(i);
    }

    @Override
    public void setMediaOutput(AudioAttributes mediaOutput, boolean z) {
        ((PlaybackController2) delegate).setMediaOutput(mediaOutput, z);
    }

    @Override
    public void setMediaSource(MediaSource2 mediaSource) {
        ((PlaybackController2) delegate).setMediaSource(mediaSource);
    }

    public abstract boolean getBooleanField(Object obj, long j);

    @Override
    public void setPlayWhenReady(boolean z) {
        ((PlaybackController2) delegate).setPlayWhenReady(z);
    }

    @Override
    public void setPlaylist(List list) {
        ((PlaybackController2) delegate).setPlaylist(list);
    }

    public abstract double getDoubleField(Object obj, long j);

    /**
     * For type 3 treats the argument as a window index and seeks to it with the unknown-time
     * marker.
     */
    @Override
    public void setRepeatMode(int i) {
        switch (type) {
            case 3:
                seekInternal(-9223372036854775807L, i, false);
                return;
            default:
                ((PlaybackController2) delegate).setRepeatMode(i);
                return;
        }
    }

    @Override
    public void setRepeatRange(int i, int i2) {
        ((PlaybackController2) delegate).setRepeatRange(i, i2);
    }

    @Override
    public void setShuffle(boolean z) {
        ((PlaybackController2) delegate).setShuffle(z);
    }

    @Override
    public void setSpeed(float f) {
        ((PlaybackController2) delegate).setSpeed(f);
    }

    public abstract float getFloatField(Object obj, long j);

    @Override
    public void setStreamState(int i, boolean z) {
        ((PlaybackController2) delegate).setStreamState(i, z);
    }

    /**
     * For type 3 treats the argument as a position and seeks to it within the current window.
     */
    @Override
    public void setTimeoutMs(long j) {
        switch (type) {
            case 3:
                seekInternal(j, ((PreviewMediaPlayer) this).getCurrentIndex(), false);
                return;
            default:
                ((PlaybackController2) delegate).setTimeoutMs(j);
                return;
        }
    }

    /**
     * For type 3 builds new parameters from f and the existing pitch, so only the first value
     * changes and pitch is kept.
     */
    @Override
    public void setVolume(float f) {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                AnalyticsListener parameters = previewMediaPlayer.getParameters();
                previewMediaPlayer.setParameters(new AnalyticsListener(f, parameters.pitch));
                return;
            default:
                ((PlaybackController2) delegate).setVolume(f);
                return;
        }
    }

    @Override
    public void setVideoScalingMode(int i) {
        ((PlaybackController2) delegate).setVideoScalingMode(i);
    }

    @Override
    public void setVideoSurface(Surface surface) {
        ((PlaybackController2) delegate).setVideoSurface(surface);
    }

    @Override
    public void setVolumeLevel(int i) {
        ((PlaybackController2) delegate).setVolumeLevel(i);
    }

    public abstract void unbindRemote(ConnectEvent connectEvent);

    /**
     * For type 3 seeks forward by seekForwardIncrementMs, refreshing first; seekByOffset caps the
     * result at a known duration.
     */
    @Override
    public void start() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                previewMediaPlayer.updateTimeline();
                seekByOffset(12, previewMediaPlayer.seekForwardIncrementMs);
                return;
            default:
                ((PlaybackController2) delegate).start();
                return;
        }
    }

    @Override
    public void stop() {
        ((PlaybackController2) delegate).stop();
    }

    /**
     * Only type 4 prints its delegate, as a DnsMessage; all other types use Object.toString.
     */
    @Override
    public String toString() {
        switch (type) {
            case 4:
                return ((DnsMessage) delegate).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Adds the offset to the current position and clamps the result to [0, duration], skipping the
     * upper bound when the duration is the unknown-time marker. For example, position 5000 with
     * offset -10000 gives -5000 and then 0; position 115000 with offset +10000 and duration 120000
     * gives 120000. Type 3 only, since this is cast to PreviewMediaPlayer.
     */
    public void seekByOffset(int i, long j) {
        PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
        long currentPosition = previewMediaPlayer.getCurrentPosition() + j;
        long duration = previewMediaPlayer.getDuration();
        if (duration != -9223372036854775807L) {
            currentPosition = Math.min(currentPosition, duration);
        }
        seekInternal(Math.max(currentPosition, 0L), previewMediaPlayer.getCurrentIndex(), false);
    }

    /**
     * Moves to the next window, the mirror of skipItem: no next window only refreshes, a lookup
     * landing on the current window seeks it with the flag set, and any other index seeks to the
     * start of that window. Type 3 only.
     */
    public void seekRelative(int i) {
        PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
        PlaybackParameters timeline = previewMediaPlayer.getTimeline();
        int nextWindowIndex;
        if (timeline.isEmpty()) {
            nextWindowIndex = -1;
        } else {
            int currentIndex = previewMediaPlayer.getCurrentIndex();
            previewMediaPlayer.updateTimeline();
            int repeatMode = previewMediaPlayer.repeatMode;
            // repeat mode 1 is looked up as mode 0
            int adjustedRepeatMode = repeatMode == 1 ? 0 : repeatMode;
            previewMediaPlayer.updateTimeline();
            nextWindowIndex = timeline.getNextWindowIndex(currentIndex, adjustedRepeatMode, previewMediaPlayer.shuffleEnabled);
        }
        if (nextWindowIndex == -1) {
            resumeIfNeeded();
            return;
        }
        if (nextWindowIndex == previewMediaPlayer.getCurrentIndex()) {
            seekInternal(-9223372036854775807L, previewMediaPlayer.getCurrentIndex(), true);
        } else {
            seekInternal(-9223372036854775807L, nextWindowIndex, false);
        }
    }

    public abstract Message4 decodeMessage(ByteString message2) throws DecodeException;
    public abstract Message4 transformResult(Message4 message4);
    public abstract Object wrapValue(Object obj);
    /**
     * Every type-3 navigation path ends here with a position in ms (possibly the unknown-time
     * marker), a window index, and a flag that the shown callers set to true only when the target
     * window is the current one.
     */
    public abstract void seekInternal(long j, int i, boolean z);

    /**
     * For type 3 replaces the playlist with this single item and starts it at index 0, position j.
     */
    @Override
    public void seekTo(MediaItem mediaItem, long j) {
        switch (type) {
            case 3:
                ((PreviewMediaPlayer) this).setMediaItems(MediaSourceBuilder.of(mediaItem), 0, j);
                return;
            default:
                ((PlaybackController2) delegate).seekTo(mediaItem, j);
                return;
        }
    }

    /**
     * For type 3 seeks to position j in window i, with the flag cleared.
     */
    @Override
    public void seekToPosition(int i, long j) {
        switch (type) {
            case 3:
                seekInternal(j, i, false);
                return;
            default:
                ((PlaybackController2) delegate).seekToPosition(i, j);
                return;
        }
    }

    @Override
    public void seekToWindow(int i) {
        ((PlaybackController2) delegate).seekToWindow(i);
    }

    @Override
    public void insertAt(int i, List list) {
        ((PlaybackController2) delegate).insertAt(i, list);
    }

    @Override
    public void prepare() {
        ((PlaybackController2) delegate).prepare();
    }

    /**
     * For type 3 runs a previous-or-restart step: an empty timeline or an active ad only
     * refreshes. If the window's previous-enabled flag is set but it is not seekable, it moves to
     * the next window when one exists and otherwise refreshes. If a next window exists and the
     * position is within maxSeekToPreviousPositionMs it moves there; otherwise it seeks to 0 in
     * the current window. For example, with a limit of 3000, position 2000 moves on and position
     * 10000 restarts.
     */
    @Override
    public void flush() {
        switch (type) {
            case 3:
                PreviewMediaPlayer previewMediaPlayer = (PreviewMediaPlayer) this;
                if (previewMediaPlayer.getTimeline().isEmpty() || previewMediaPlayer.isAdPlaying()) {
                    resumeIfNeeded();
                    return;
                }
                // isPlaying here means a next window exists, and the value is read once so both
                // branches below use the same answer.
                boolean isPlaying = isPlaying();
                if (hasPrevious() && !isSeekable()) {
                    if (isPlaying) {
                        seekRelative(7);
                        return;
                    } else {
                        resumeIfNeeded();
                        return;
                    }
                }
                if (isPlaying) {
                    long currentPosition = previewMediaPlayer.getCurrentPosition();
                    // Refreshes before reading maxSeekToPreviousPositionMs so the comparison uses
                    // the current limit.
                    previewMediaPlayer.updateTimeline();
                    if (currentPosition <= previewMediaPlayer.maxSeekToPreviousPositionMs) {
                        seekRelative(7);
                        return;
                    }
                }
                seekInternal(0L, previewMediaPlayer.getCurrentIndex(), false);
                return;
            default:
                ((PlaybackController2) delegate).flush();
                return;
        }
    }

    /**
     * Returns a task to the pool, which is capped at 20 entries: once it is full the task is
     * dropped. Nothing prevents the same task being offered twice, and ArrayDeque.offer throws
     * NullPointerException for null.
     */
    public void recycle(Task4 task) {
        if (((ArrayDeque) delegate).size() < 20) {
            ((ArrayDeque) delegate).offer(task);
        }
    }

    /**
     * The base class has no big content view and returns null.
     */
    public RemoteViews createBigContentView() {
        return null;
    }

    /**
     * The base class has no heads-up view and returns null.
     */
    public RemoteViews createHeadsUpView() {
        return null;
    }

    public abstract void bindRemote(ConnectEvent connectEvent, ValueProvider2 valueProvider2);

    public abstract void onNotificationClosed(CloseEvent closeEvent);

    /**
     * Only refreshes the timeline; the type-3 navigation methods call it as their fallback when
     * there is no target to seek to.
     */
    public void resumeIfNeeded() {
        ((PreviewMediaPlayer) this).updateTimeline();
    }

    /**
     * The null default makes addExtras leave the bundle unchanged.
     */
    public String getCompatTemplate() {
        return null;
    }

    /**
     * Builds a RemoteViews from layout i in the app's own package and fills it from the
     * NotificationData delegate: the large icon at its intrinsic size with no tint, title, text,
     * and either a chronometer or a time stamp. The info view is always hidden, right_side is
     * shown only when a time stamp is shown, and line3 only when there is text. Visibility 0 is
     * View.VISIBLE and 8 is View.GONE.
     */
    public RemoteViews buildContentView(int i) {
        Resources resources = ((NotificationData) delegate).context.getResources();
        RemoteViews remoteViews = new RemoteViews(((NotificationData) delegate).context.getPackageName(), i);
        if (((NotificationData) delegate).largeIcon != null) {
            remoteViews.setViewVisibility(R.id.icon, 0);
            remoteViews.setImageViewBitmap(R.id.icon, loadIcon(((NotificationData) delegate).largeIcon, 0, 0));
        }
        if (((NotificationData) delegate).title != null) {
            remoteViews.setTextViewText(R.id.title, ((NotificationData) delegate).title);
        }
        boolean z = false;
        if (((NotificationData) delegate).text != null) {
            remoteViews.setTextViewText(R.id.text, ((NotificationData) delegate).text);
            z = true;
        }
        remoteViews.setViewVisibility(R.id.info, 8);
        NotificationData notificationData = (NotificationData) delegate;
        boolean z2 = true;
        // The time stamp is notification.when only when showWhen is set; otherwise 0 is used,
        // which hides both time views and right_side.
        if ((notificationData.showWhen ? notificationData.notification.when : 0L) != 0L) {
            if (((NotificationData) delegate).usesChronometer) {
                remoteViews.setViewVisibility(R.id.chronometer, 0);
                int i2 = R.id.chronometer;
                NotificationData notificationData2 = (NotificationData) this.delegate;
                // Converts the wall-clock `when` into the elapsedRealtime timebase the chronometer
                // counts from. For example, when = now - 60000 gives a base of elapsedRealtime -
                // 60000, so it starts at one minute.
                remoteViews.setLong(i2, "setBase", ((notificationData2.showWhen ? notificationData2.notification.when : 0L) + SystemClock.elapsedRealtime()) - System.currentTimeMillis());
                remoteViews.setBoolean(R.id.chronometer, "setStarted", true);
            } else {
                remoteViews.setViewVisibility(R.id.time, 0);
                int i3 = R.id.time;
                NotificationData notificationData3 = (NotificationData) this.delegate;
                remoteViews.setLong(i3, "setTime", notificationData3.showWhen ? notificationData3.notification.when : 0L);
            }
        } else {
            z2 = false;
        }
        remoteViews.setViewVisibility(R.id.right_side, z2 ? 0 : 8);
        remoteViews.setViewVisibility(R.id.line3, !z ? 8 : 0);
        return remoteViews;
    }

    /**
     * Renders an icon to a bitmap. For resource icons (mType 2) it first re-resolves the resource
     * id by name in the owning package, so a stored id that no longer matches is replaced. It then
     * loads and prepares the drawable, sizes it to i2 square or to its intrinsic size when i2 is
     * 0, tints it with i when non-zero, and draws it into a new ARGB_8888 bitmap.
     */
    public Bitmap loadIcon(final IconCompat iconCompat, final int i, final int i2) {
        final Context context = ((NotificationData) delegate).context;
        if (iconCompat.mType == 2) {
            Object resource = iconCompat.toBundle().getString("obj");
            if (resource != null) {
                String fullName = (String) resource;
                if (fullName.contains(":")) {
                    // The stored name has the form package:type/entry; for example
                    // "pkg:drawable/ic_play" gives type "drawable", entry "ic_play" and package
                    // "pkg". The splits assume both the ":" and the "/" are present.
                    String resName = fullName.split(":", -1)[1];
                    String substring = resName.split("/", -1)[0];
                    String substring2 = resName.split("/", -1)[1];
                    String substring3 = fullName.split(":", -1)[0];
                    // When the entry name equals this fixed marker string, the stored id is kept
                    // and no lookup by name is made.
                    if (!"0_resource_name_obfuscated".equals(substring2)) {
                        String resPackage = iconCompat.getResPackage();
                        Resources resources;
                        // Icons from the "android" package resolve against the system resources;
                        // any other package is looked up through the PackageManager.
                        if ("android".equals(resPackage)) {
                            resources = Resources.getSystem();
                        } else {
                            PackageManager packageManager = context.getPackageManager();
                            try {
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(resPackage, 8192);
                                if (applicationInfo != null) {
                                    resources = packageManager.getResourcesForApplication(applicationInfo);
                                } else {
                                    resources = null;
                                }
                            } catch (PackageManager.NameNotFoundException e) {
                                resources = null;
                            }
                        }
                        int identifier = resources.getIdentifier(substring2, substring, substring3);
                        // Only writes mInt1 when the resolved id differs from the stored one.
                        if (iconCompat.mInt1 != identifier) {
                            iconCompat.mInt1 = identifier;
                        }
                    }
                }
            }
        }
        Drawable prepare = IconHelper.prepare(IconHelper.load(iconCompat, context), context);
        // i is the tint colour, i2 the edge length used for both sides
        int intrinsicWidth = i2 == 0 ? prepare.getIntrinsicWidth() : i2;
        int intrinsicHeight = i2 == 0 ? prepare.getIntrinsicHeight() : i2;
        // When i2 is 0 the drawable's intrinsic size must be positive, since Bitmap.createBitmap
        // rejects a width or height of zero or below.
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        prepare.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        if (i != 0) {
            // mutate() gives this drawable its own state, so the SRC_IN tint, which keeps the
            // icon's shape and replaces its colour, does not spread to other users of the same
            // resource.
            prepare.mutate().setColorFilter(new PorterDuffColorFilter(i, PorterDuff.Mode.SRC_IN));
        }
        prepare.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    @Override
    public MessageHandler createPlayerMessage(ToolbarBinding toolbarBinding) {
        // Wraps the delegate, cast to MessageHandler, in a new Loader3 with the value 2.
        return new Loader3(2, (MessageHandler) delegate);
    }

    /**
     * Draws a filled circle in colour j with the alpha taken from the selection state's provider,
     * and nothing at all when that alpha is 0 or less. The radius is f converted to pixels, or,
     * when f is NaN, a default from ShadowUtil based on the enabled flag and the draw size. Type
     * 10 only, since the delegate is cast to SelectionState.
     */
    public void drawWithAlpha(PaintScope drawScope, float f, long j) {
        SelectionState selectionState = (SelectionState) this.delegate;
        boolean isNaN = Float.isNaN(f);
        boolean enabled = selectionState.enabled;
        float f2 = isNaN ? ShadowUtil.shadowRadius(drawScope, enabled, drawScope.getSize()) : drawScope.toPxInternal(f);
        // The provider is read on every draw, so a changing value takes effect on the next frame;
        // its value must be a Number.
        float floatValue = ((Number) ((Provider) selectionState.radiusProvider).get()).floatValue();
        if (floatValue > 0.0f) {
            long copyWithAlpha = Color2.copyWithAlpha(j, floatValue);
            if (enabled) {
                float width = Dimension2.getWidth(drawScope.getSize());
                float height = Dimension2.getHeight(drawScope.getSize());
                Transform drawContext = drawScope.getDrawInfo().getTransform();
                // clip() and restore() must stay paired. The clip limits the circle to the draw
                // bounds while enabled.
                drawContext.clip(OutlineFactory.create(Angle.ZERO, FloatPacking.packFloats(width, height)), null);
                PaintScope.drawCircleAtDefault(drawScope, copyWithAlpha, f2, 0L, 124);
                drawContext.restore();
                return;
            }
            // When not enabled the same circle is drawn with no clip, so it can spill past the
            // draw bounds.
            PaintScope.drawCircleAtDefault(drawScope, copyWithAlpha, f2, 0L, 124);
        }
    }
}
