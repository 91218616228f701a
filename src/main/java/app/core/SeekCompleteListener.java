/*
 * Restarts preview playback in AudioCutActivity once a seek completes, but only while the activity
 * is previewing. The mode is stored at construction and selects a switch branch; every mode value
 * leads to the same previewing check and the same startPreviewPlayback call. A null player fails
 * the checkNotNull before playback starts.
 */
package app.core;

import android.media.MediaPlayer;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;

/**
 * MediaPlayer.OnSeekCompleteListener implementation used in
 * {@link AudioCutActivity}.
 */
public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
   public final int mode;
   public final AudioCutActivity activity;

   public SeekCompleteListener(AudioCutActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onSeekComplete(MediaPlayer player) {
      switch(this.mode) {
         case 0:
            AudioCutActivity first = this.activity;
            if (first.isPreviewing) {
               Intrinsics.checkNotNull(player);
               first.startPreviewPlayback(player);
            }
            break;
         default:
            AudioCutActivity other = this.activity;
            if (other.isPreviewing) {
               Intrinsics.checkNotNull(player);
               other.startPreviewPlayback(player);
            }
      }

   }
}
