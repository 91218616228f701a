/*
 * One listener per button, told apart by kind, all acting on the shared activity. Every branch
 * returns at once while busy. Picking another source pauses the preview before asking for storage
 * access with a SpeedTask. Saving builds a default name from the source and speed, then opens the
 * name dialog.
 */
package app.core;

import android.view.View;

import com.ab.main.ui.module.audio.activity.AudioSpeedActivity;

import java.io.File;

/**
 * Buttons of the speed screen: 0 and 1 pick a source (only when none is chosen), 2 picks another
 * source, 3 asks for the output name and starts the speed change. Nothing happens while a job runs.
 */
public final class SpeedClickListener implements View.OnClickListener {
    public final AudioSpeedActivity activity;
    public final int kind;

    public SpeedClickListener(AudioSpeedActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.busy) {
            return;
        }
        switch (kind) {
            case 0:
            case 1:
                activity.ensureStoragePermission();
                break;
            case 2:
                activity.previewController.pausePreview();
                StoragePermission.requestPermission(activity, new SpeedTask(activity, 0));
                break;
            default:
                // With no source there is nothing to save, so the tap is ignored.
                if (StringUtils.isEmpty(activity.sourcePath)) {
                    return;
                }
                activity.previewController.pausePreview();
                String name = StringUtils.isEmpty(activity.displayName) ? new File(activity.sourcePath).getName() : activity.displayName;
                int dot = name.lastIndexOf('.');
                // dot > 0 keeps names that only start with a dot whole: song.mp3 gives song,
                // .hidden stays .hidden, and a dotless name is used as is.
                String base = dot > 0 ? name.substring(0, dot) : name;
                // Dots become underscores so the name keeps a single extension dot; if
                // formatTrimmed gives 1.5, the tag is 1_5x.
                String tag = FormatUtils.formatTrimmed(activity.speed).replace('.', '_') + "x";
                DialogState.show(new DialogState(), activity, base + "_" + tag + FileNameUtils.getExtensionIncludeDot(activity.sourcePath), AppDirs.AudioDir, null,
                        activity.getString(StringIds.str_save_audio_file_name_tip), false, false, new AudioActionHandler(6, activity), 488);
                break;
        }
    }
}
