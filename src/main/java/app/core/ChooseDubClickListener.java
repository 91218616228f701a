/*
 * One listener class for three controls of the dub chooser, picked by kind. Everything it changes
 * lives on the activity (previewPlayer, isPreviewActive), and the activity's own methods do the
 * actual work.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;

/** Clicks of the dub chooser: 0 play/pause check box, 1 pick music from the phone, 2 confirm (complete or cut the chosen dub). */
public final class ChooseDubClickListener implements View.OnClickListener {
    public final ChooseDubActivity activity;
    public final int kind;

    public ChooseDubClickListener(ChooseDubActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                CheckBox box = (CheckBox) view;
                ToolbarBinding player = activity.previewPlayer;
                // With no preview player yet, the check box is reverted so it never shows playing
                // while nothing plays.
                if (player == null) {
                    box.setChecked(false);
                    return;
                }
                PreviewMediaPlayer mediaPlayer = (PreviewMediaPlayer) player.player;
                // The check box has already toggled when onClick runs, so checked means the user
                // asked to play.
                if (box.isChecked()) {
                    activity.isPreviewActive = true;
                    mediaPlayer.setPlayWhenReady(true);
                    activity.setupPreview();
                } else {
                    activity.isPreviewActive = false;
                    mediaPlayer.pause();
                }
                return;
            }
            case 1: {
                // Preview stops before leaving the screen; 10001 is both the extra and the request
                // code, so onActivityResult can match the picked file.
                activity.stopPreview();
                Intent intent = new Intent(activity, FileSelectorActivity.class);
                intent.putExtra("REQUEST_CODE", 10001);
                intent.putExtra("MULTIPLE", false);
                intent.putExtra("file_selector_copy_dir", AppDirs.COPY_DIR);
                activity.startActivityForResult(intent, 10001);
                return;
            }
            // Any kind other than 0 or 1 lands here, not only 2.
            default:
                activity.showCutDialog();
        }
    }
}
