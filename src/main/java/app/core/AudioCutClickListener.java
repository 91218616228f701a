/*
 * Handles taps on the audio-cut screen. One listener class serves several buttons, and the mode
 * given to the constructor picks the action. Modes 0 and 1 ask for confirmation before keeping or
 * removing the selected range. Modes 2 to 4 start choosing a source file through a
 * storage-permission request, and any other mode toggles a preview of the selection. Every branch
 * reads and writes fields of the passed activity, so the activity holds all state, and most
 * actions are ignored while it reports isProcessing.
 */
package app.core;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;

public final class AudioCutClickListener implements View.OnClickListener {
    /**
     * Action selector: 0 keeps the selection, 1 removes it, 2 and 3 choose audio only when no
     * source is loaded, 4 chooses audio unconditionally, and any other value previews.
     */
    public final int mode;
    public final AudioCutActivity activity;

    public AudioCutClickListener(AudioCutActivity audioCutActivity, int i) {
        this.mode = i;
        this.activity = audioCutActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final AudioCutActivity audioCutActivity = this.activity;
        switch (this.mode) {
            case 0:
                // Keeping needs an idle activity, a loaded source and a selection; otherwise the
                // tap does nothing.
                if (audioCutActivity.isProcessing || StringUtils.isEmpty(audioCutActivity.sourcePath) || !audioCutActivity.hasSelection()) {
                    return;
                }
                // Stops any running preview so playback does not continue under the dialog.
                audioCutActivity.stopPreview();
                final int str_audio_cut_confirm_keep = StringIds.str_audio_cut_confirm_keep;
                final String message = ErrorLog.resolveString(str_audio_cut_confirm_keep, "getString(...)");
                final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder();
                final String string = audioCutActivity.getString(StringIds.str_tip);
                alertDialogBuilder.setTitle(string);
                alertDialogBuilder.setCancelable(true);
                // The callback is built with mode 2 and handed to the dialog; the remove branch
                // below builds the same dialog with mode 1.
                AudioClipper.showCommonDialog(audioCutActivity, message, alertDialogBuilder, new AudioCutCallbacks(audioCutActivity, 2));
                return;
            case 1:
                if (audioCutActivity.isProcessing || StringUtils.isEmpty(audioCutActivity.sourcePath) || !audioCutActivity.hasSelection()) {
                    return;
                }
                // Removing a selection that spans the whole file would leave nothing, so it only
                // shows a message. For example, with durationMs 30000, a selection of 0 to 30000
                // lands here, while 0 to 29999 goes on to the dialog.
                if (audioCutActivity.selectionStartMs == 0 && audioCutActivity.selectionEndMs == audioCutActivity.durationMs) {
                    final int str_audio_cut_remove_all_invalid = StringIds.str_audio_cut_remove_all_invalid;
                    ErrorLog.showString(str_audio_cut_remove_all_invalid, "getString(...)");
                }
                else {
                    audioCutActivity.stopPreview();
                    final int str_audio_cut_confirm_remove = StringIds.str_audio_cut_confirm_remove;
                    final String message2 = ErrorLog.resolveString(str_audio_cut_confirm_remove, "getString(...)");
                    final AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder();
                    final String string2 = audioCutActivity.getString(StringIds.str_tip);
                    alertDialogBuilder2.setTitle(string2);
                    alertDialogBuilder2.setCancelable(true);
                    AudioClipper.showCommonDialog(audioCutActivity, message2, alertDialogBuilder2, new AudioCutCallbacks(audioCutActivity, 1));
                    return;
                }
                return;
                
            case 2:
                // These modes only act as file pickers while no source path is set; once audio is
                // loaded the tap is ignored.
                if (StringUtils.isEmpty(audioCutActivity.sourcePath)) {
                    Logger3.log("AudioCutActivity: \u7a7a\u6001\u9009\u62e9\u97f3\u9891");
                    if (!audioCutActivity.isProcessing) {
                        StoragePermission.request(audioCutActivity, new AudioCutCallbacks(audioCutActivity, 0));
                        return;
                    }
                }
                return;
                
            case 3:
                if (StringUtils.isEmpty(audioCutActivity.sourcePath)) {
                    Logger3.log("AudioCutActivity: \u7a7a\u6001\u9009\u62e9\u97f3\u9891");
                    if (!audioCutActivity.isProcessing) {
                        StoragePermission.request(audioCutActivity, new AudioCutCallbacks(audioCutActivity, 0));
                        return;
                    }
                }
                return;
                
            case 4:
                // Unlike modes 2 and 3, this one asks for storage access even when a source is
                // already loaded, as long as nothing is processing.
                if (!audioCutActivity.isProcessing) {
                    StoragePermission.request(audioCutActivity, new AudioCutCallbacks(audioCutActivity, 0));
                    return;
                }
                return;
                
            default:
                // Preview needs a prepared player and an idle activity; a tap while already
                // previewing stops the preview instead.
                if (audioCutActivity.mainMp != null && !audioCutActivity.isProcessing) {
                    if (audioCutActivity.isPreviewing) {
                        audioCutActivity.stopPreview();
                        return;
                    }
                    // Selections shorter than minSelectionMs are refused with a tip instead of
                    // being played.
                    if (audioCutActivity.selectionEndMs - audioCutActivity.selectionStartMs < audioCutActivity.minSelectionMs) {
                        final int str_cut_tip2 = StringIds.str_cut_tip2;
                        ErrorLog.showString(str_cut_tip2, "getString(...)");
                        return;
                    }
                    audioCutActivity.isPreviewing = true;
                    audioCutActivity.updatePlayState(true);
                    // Keeps the playhead inside the selection. With a selection of 1000 to 10000,
                    // a playhead of 9950 stays 9950, which is 9920 or more, so playback restarts
                    // at 1000; a playhead of 500 clamps to 1000.
                    int newPlayheadMs = MathUtils.clamp(audioCutActivity.playheadMs, audioCutActivity.selectionStartMs, audioCutActivity.selectionEndMs);
                    // Restart from the selection start when the playhead is too close to its end.
                    if (newPlayheadMs >= audioCutActivity.selectionEndMs - 80) {
                        newPlayheadMs = audioCutActivity.selectionStartMs;
                    }
                    audioCutActivity.playheadMs = newPlayheadMs;
                    audioCutActivity.updateProgress();
                    final MediaPlayer player = audioCutActivity.mainMp;
                    if (player == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                        throw null;
                    }
                    // The seek-complete listener is installed before seeking so the seek started
                    // below reports to it.
                    player.setOnSeekCompleteListener(new SeekCompleteListener(audioCutActivity, 0));
                    try {
                        final MediaPlayer seekPlayer = audioCutActivity.mainMp;
                        if (seekPlayer == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mainMp");
                            throw null;
                        }
                        seekPlayer.seekTo(audioCutActivity.playheadMs);
                    }
                    catch (Exception ex) {
                        // A failed seek is logged with the target position, and the preview is
                        // stopped rather than left half-started.
                        Logger3.log("AudioCutActivity: seek \u5931\u8d25 start=" + audioCutActivity.playheadMs + " error=" + ex.getMessage());
                        audioCutActivity.stopPreview();
                        return;
                    }
                    final Handler mainHandler = audioCutActivity.mainHandler;
                    final ActionRunnable progressRunnable = audioCutActivity.progressRunnable;
                    // Removing pending posts first keeps a single progress loop running; its next
                    // tick comes 200 ms later.
                    mainHandler.removeCallbacks((Runnable)progressRunnable);
                    mainHandler.postDelayed((Runnable)progressRunnable, 200L);
                    return;
                }
                return;
        }
    }
}
