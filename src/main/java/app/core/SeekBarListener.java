/*
 * One listener handles five kinds of seek bar, and target is cast to the type that kind implies.
 * Kind 0 drives the audio detail screen, kind 1 the preview controller, kind 2 the speed screen,
 * kind 3 the volume screen, and any other value the dub chooser. During a drag it updates a time
 * label, or a speed or volume value. For kinds 0, 1 and the chooser, touch start and stop toggle a
 * flag, and stop performs the seek. Kinds 2 and 3 react only to progress changes made by the user
 * and ignore touch start and stop.
 */
package app.core;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ab.main.databinding.ActivityAudioDetailBinding;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioSpeedActivity;
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;

/**
 * Shared OnSeekBarChangeListener; {@code kind} selects which screen's
 * seek bar this instance handles.
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * A target that does not match the cast for its kind fails with ClassCastException on the
     * first callback.
     */
    public final int kind;
    public final Object target;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ActivityAudioDetailBinding ab = ((AudioDetailActivity) target).binding;
                // An unassigned binding goes to the uninitialized-property helper before any text
                // is set.
                if (ab == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String timeText = DurationFormatter.formatSeconds(progress);
                ab.playTime.setText(timeText);
                return;
            }
            case 1:
                // Progress set by code is ignored, so only a user drag rewrites the title; a
                // progress of zero shows "00:00".
                if (fromUser) {
                    AudioPreviewController c = (AudioPreviewController) target;
                    TextView tc = c.views.title;
                    tc.setText(progress > 0 ? DurationFormatter.formatDuration(progress) : "00:00");
                }
                return;
            case 2: {
                if (fromUser) {
                    // Progress is clamped to 0..30, and speed = p * 0.05 + 0.5. So 0 gives 0.5, 10
                    // gives 1.0 and 30 gives 2.0.
                    float speed = PlaybackSpeedMath.normalize(MathUtils.clamp(progress, 0, 30) * 0.05F + 0.5F);
                    AudioSpeedActivity a = (AudioSpeedActivity) target;
                    a.speed = PlaybackSpeedMath.normalize(speed);
                    a.updateSpeedUi();
                }
                return;
            }
            case 3: {
                if (fromUser) {
                    // Progress is clamped to 0..29, and volume = p * 0.1 + 0.1. So 0 gives about
                    // 0.1, 9 about 1.0 and 29 about 3.0, rounded by roundToStep.
                    float volume = MediaPcmDecoder.roundToStep(MathUtils.clamp(progress, 0, 29) * 0.1F + 0.1F);
                    AudioVolumeActivity a = (AudioVolumeActivity) target;
                    a.volumeValue = MediaPcmDecoder.roundToStep(volume);
                    a.updateVolumeDisplay();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ActivityBinding2 ab2 = ((ChooseDubActivity) target).binding;
                if (ab2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // This reads the bar's own progress rather than the argument, and it runs for
                // changes made by code as well as by the user.
                int p = seekBar.getProgress();
                String timeText = DurationFormatter.formatSeconds(p);
                ((TextView) ab2.progressText).setText(timeText);
                return;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ((AudioDetailActivity) target).setReady(true);
                return;
            case 1:
                ((AudioPreviewController) target).isSeeking = true;
                return;
            case 2:
            case 3:
                return;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ((ChooseDubActivity) target).isUserSeeking = true;
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                AudioDetailActivity a = (AudioDetailActivity) target;
                AudioDetailViewModel vm = a.getViewModel();
                long progress = seekBar.getProgress();
                // The seek happens only once audio is loaded, but the ready flag is reset either
                // way.
                if (vm.isAudioLoaded()) {
                    vm.playerController.seekTo(progress);
                }
                a.setReady(false);
                return;
            }
            case 1: {
                AudioPreviewController c = (AudioPreviewController) target;
                c.isSeeking = false;
                MediaPlayer mp = c.mediaPlayer;
                // With no MediaPlayer the seeking flag is cleared, but no seek happens and the
                // time is not updated.
                if (mp == null) return;
                int timelineTime = seekBar != null ? seekBar.getProgress() : 0;
                // Timeline progress is mapped to player time before seeking. A failed seek is
                // logged, and the displayed time is still set from the bar.
                int targetMs = c.toPlayerTime(timelineTime);
                try {
                    mp.seekTo(targetMs);
                } catch (Exception e) {
                    Logger3.log(c.tag + ": seek failed error=" + e.getMessage());
                }
                int progress = seekBar != null ? seekBar.getProgress() : 0;
                c.setProgressTime(progress);
                return;
            }
            case 2:
            case 3:
                return;
            default: {
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ChooseDubActivity c = (ChooseDubActivity) target;
                c.isUserSeeking = false;
                ToolbarBinding toolbarMapper = c.previewPlayer;
                if (toolbarMapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("previewPlayer");
                    throw null;
                }
                long progress = seekBar.getProgress();
                // Negative progress is clamped to 0, and the player's duration is passed along
                // with the seek target.
                long seekUs = progress < 0 ? 0 : progress;
                PreviewMediaPlayer pm = (PreviewMediaPlayer) toolbarMapper.player;
                pm.seekTo(seekUs, pm.getDuration(), false);
                ActivityBinding2 ab2 = c.binding;
                if (ab2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int p = seekBar.getProgress();
                String timeText = DurationFormatter.formatSeconds(p);
                ((TextView) ab2.progressText).setText(timeText);
                return;
            }
        }
    }

    // unused no-op handlers
    private void onSpeedTrackingStarted(SeekBar sb) {}
    private void onSpeedTrackingStopped(SeekBar sb) {}
    private void onVolumeTrackingStarted(SeekBar sb) {}
    private void onVolumeTrackingStopped(SeekBar sb) {}
}
