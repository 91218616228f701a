/*
 * Keeps the cut screen's playhead and preview player in step with drags on the waveform. Every
 * event first stores the position and refreshes the progress display. pendingSeek marks a drag in
 * progress so its pause happens only once, and the release clears it.
 */
package app.core;

import android.media.MediaPlayer;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;

/**
 * The cut screen's waveform listener. A playhead drag pauses a running preview once; its release
 * seeks the preview to the playhead kept inside the selection; other changes seek directly.
 */
public final class CutSelectionListener implements SelectionChangeListener {
    public final AudioCutActivity owner;

    public CutSelectionListener(AudioCutActivity owner) {
        this.owner = owner;
    }

    public void onSeekStateChanged(int position, ScrubMode state) {
        AudioCutActivity activity = owner;
        activity.playheadMs = position;
        activity.updateProgress();
        MediaPlayer player = activity.mainMp;
        if (state == ScrubMode.SCRUB_MOVE) {
            if (activity.isPreviewing && !activity.pendingSeek && player != null) {
                activity.pendingSeek = true;
                // Removing the ticker and progress callbacks stops them moving the playhead while
                // the user drags it.
                activity.mainHandler.removeCallbacks(activity.playbackTicker);
                activity.mainHandler.removeCallbacks(activity.progressRunnable);
                player.setOnSeekCompleteListener(null);
                if (player.isPlaying()) {
                    player.pause();
                }
            }
            return;
        }
        if (state == ScrubMode.SCRUB_END) {
            activity.pendingSeek = false;
            if (activity.isPreviewing) {
                if (player == null) {
                    return;
                }
                // Clamped into the selection: with a selection of 1000 to 4000 ms, a release at
                // 5200 seeks to 4000.
                activity.playheadMs = Math.max(activity.selectionStartMs, Math.min(position, activity.selectionEndMs));
                activity.updateProgress();
                player.setOnSeekCompleteListener(new SeekCompleteListener(activity, 1));
                try {
                    player.seekTo(activity.playheadMs);
                } catch (Exception e) {
                    activity.stopPreview();
                    return;
                }
                activity.mainHandler.removeCallbacks(activity.progressRunnable);
                // Progress polling restarts 200 ms after the seek is issued.
                activity.mainHandler.postDelayed(activity.progressRunnable, 200L);
                return;
            }
        }
        // Releases without a preview, and every other state, hand the raw position to seekPlayer.
        AudioCutActivity.seekPlayer(activity, position);
    }
}
