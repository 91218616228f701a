/*
 * Handles clicks on the format screen's buttons: kind picks the action, and a running conversion
 * blocks all of them.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;

/**
 * Buttons of the format screen: 0 picks a source (only when none is chosen), 1 plays or pauses the
 * preview, 2 picks another source, 3 starts the conversion (asks for the output name). Nothing
 * happens while a conversion runs.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AudioChangeTypeActivity activity;
    public final int kind;

    public ButtonClickListener(AudioChangeTypeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Checked first, so no kind acts while isBusy is set.
        if (activity.isBusy) {
            return;
        }
        AudioPreviewController preview = activity.previewController;
        switch (kind) {
            case 0:
                activity.chooseAudioFile();
                break;
            case 1:
                // Toggles on the playing flag: a playing preview is paused, otherwise start is
                // called.
                if (preview.playing) {
                    preview.pausePreview();
                } else {
                    preview.start();
                }
                break;
            case 2:
                // The preview is paused first, so it does not keep playing while the permission
                // flow runs.
                preview.pausePreview();
                StoragePermission.requestPermission(activity, new ActionListener(activity, 2));
                break;
            // Any kind other than 0, 1 or 2 lands here, not only kind 3.
            default:
                // With no source path the click does nothing; otherwise playback pauses before the
                // save dialog opens.
                if (!StringUtils.isEmpty(activity.sourcePath)) {
                    preview.pausePreview();
                    activity.showSaveDialog();
                }
                break;
        }
    }
}
