/*
 * The static field current tracks the session that last called start, and the static calls give up
 * focus on that session. reset gives up focus only for this instance. Only the CancelSignal
 * constructor sets a callback, so only that form reacts to losing focus. needsInit stays true
 * until initialize stores the extras, and flags collects pushed indexes in order.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio focus for the edit-preview player: start() takes focus, and losing it runs the callback
 * (the owner pauses); pausing, resetting or releasing gives focus back. Only one session holds focus,
 * so the static calls act on it. Built for an activity, it keeps the creation extras the activity's
 * saved state is restored from, and a list of flagged indexes.
 */
public final class EditPreviewSession implements AudioManager.OnAudioFocusChangeListener {
    private static EditPreviewSession current;

    public final CancelSignal callback;
    public Object owner;
    public final List<Integer> flags = new ArrayList<>();
    private CreationExtras extras;

    public EditPreviewSession(CancelSignal onFocusLost) {
        this.callback = onFocusLost;
    }

    public EditPreviewSession(int kind) {
        this.callback = null;
    }

    public EditPreviewSession(Activity owner) {
        this.callback = null;
        this.owner = owner;
    }

    public void start() {
        AudioManager audioManager = audioManager();
        if (audioManager != null) {
            // Asks for a transient gain on the music stream.
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        // current is set even when no AudioManager is available, so the static calls still find
        // this session.
        current = this;
    }

    public void reset() {
        // current keeps pointing here, so a later release abandons focus for this session again.
        abandon(this);
    }

    public static void onPreviewPaused() {
        // current is kept, so the paused session can call start again.
        abandon(current);
    }

    public static void release() {
        abandon(current);
        // current is cleared after abandoning, so a second release does nothing.
        current = null;
    }

    public static void clear() {
        // Does exactly what release does.
        release();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Focus-loss changes are negative and gains are positive, so any kind of loss, including a
        // duckable one, runs the callback.
        if (focusChange < 0 && callback != null) {
            callback.invoke();
        }
    }

    public void push(int index) {
        flags.add(index);
    }

    /** True until creation extras were given. */
    public boolean needsInit() {
        return extras == null;
    }

    public void initialize(CreationExtras extras) {
        this.extras = extras;
    }

    private static void abandon(EditPreviewSession session) {
        // A null session, for example a release before any start, does nothing.
        if (session == null) {
            return;
        }
        AudioManager audioManager = audioManager();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(session);
        }
    }

    private static AudioManager audioManager() {
        Context context = AppContextHolder2.getContext();
        // With no app context the result is null, and the focus calls are skipped.
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
