/*
 * Handles taps on the audio settings screen, with the constructor's position choosing the action:
 * a storage permission request, one of two fixed presets, or a save dialog. Every action except
 * the permission request first checks the activity's path and shows an empty-file tip instead when
 * it is empty. Presets write straight into the activity's fields and then call refreshSummary.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.ab.main.app.CxwkApplication;
import com.ab.main.databinding.ActivityAudioSetHzBinding;
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity;

import java.util.ArrayList;

public final class AudioHzClickListener implements View.OnClickListener {
    public final AudioHzSetActivity activity;
    /**
     * Fixed at construction; 0, 1 and 2 pick their own branch, and any other value falls to the
     * save dialog.
     */
    public final int position;

    public AudioHzClickListener(AudioHzSetActivity audioHzSetActivity, int i) {
        this.position = i;
        this.activity = audioHzSetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                AudioHzSetActivity activity = this.activity;
                int i = AudioHzSetActivity.ZERO_INDEX;
                ArrayList arrayList = StoragePermission.pendingRequests;
                // No path check here, so this branch runs even before a file has been chosen.
                StoragePermission.request(activity, new AdapterCallback(2, activity));
                return;
            case 1:
                if (TextUtils.isEmpty(this.activity.path)) {
                    Logger3.show(StringIds.str_empty_file_tip, false);
                    return;
                }
                AudioHzSetActivity audioHzSetActivity = this.activity;
                // Preset one sets bitsValue 1, bit rate 8000 and a single channel, all before
                // refreshSummary is called.
                audioHzSetActivity.bitsValue = 1;
                audioHzSetActivity.bitRateValue = 8000;
                audioHzSetActivity.channelsValue = 1;
                audioHzSetActivity.refreshSummary();
                return;
            case 2:
                if (TextUtils.isEmpty(this.activity.path)) {
                    Logger3.show(StringIds.str_empty_file_tip, false);
                    return;
                }
                AudioHzSetActivity audioHzSetActivity2 = this.activity;
                // Differs from preset one only in bit rate 24000 and two channels.
                audioHzSetActivity2.bitsValue = 1;
                audioHzSetActivity2.bitRateValue = 24000;
                audioHzSetActivity2.channelsValue = 2;
                audioHzSetActivity2.refreshSummary();
                return;
            default:
                AudioHzSetActivity audioHzSetActivity3 = this.activity;
                if (TextUtils.isEmpty(audioHzSetActivity3.path)) {
                    Logger3.show(StringIds.str_empty_file_tip, false);
                    return;
                }
                DialogState dialog = new DialogState();
                ActivityAudioSetHzBinding binding = audioHzSetActivity3.binding;
                if (binding != null) {
                    // The name currently shown in fileNameTv becomes the dialog's starting name,
                    // with AudioDir as the target folder.
                    String obj = binding.fileNameTv.getText().toString();
                    String str = AppDirs.AudioDir;
                    NullChecks.checkNotNullValue(str, "AudioDir");
                    CxwkApplication application = CxwkApplication.instance;
                    DialogState.show(dialog, audioHzSetActivity3, obj, str, null, PathUtils.getString(StringIds.str_save_audio_file_name_tip, "getString(...)"), false, false, new AudioActionHandler(4, audioHzSetActivity3), 488);
                    return;
                }
                // Reached only when binding was never set; throwUninitialized reports that, and
                // the throw null keeps the method from falling through.
                NullChecks.throwUninitialized("binding");
                throw null;
        }
    }
}
