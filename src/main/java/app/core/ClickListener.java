/*
 * Handles clicks on the audio-joining screen, with the branch chosen by the variant given at
 * construction. Variants 0 and 1 both request storage permission with an ActionListener of kind 1.
 * Any other variant inspects the activity's join list. An empty list repeats that permission
 * request, a single item shows an error toast, and two or more items open a save dialog prefilled
 * with the last item's file name and the audio directory. Every branch does nothing while the
 * activity's isProcessing flag is true.
 */
package app.core;

import android.view.View;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

public final class ClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 and 1 behave identically, and any other value takes
     * the join-and-save path.
     */
    public final int variant;
    public final AudioJoinActivity activity;

    public ClickListener(AudioJoinActivity audioJoinActivity, int i) {
        this.variant = i;
        this.activity = audioJoinActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int i = AudioJoinActivity.DEFAULT_FLAG;
                AudioJoinActivity audioJoinActivity = this.activity;
                if (!audioJoinActivity.isProcessing) {
                    StoragePermission.requestPermission(audioJoinActivity, new ActionListener(audioJoinActivity, 1));
                    return;
                }
                return;
            case 1:
                int i2 = AudioJoinActivity.DEFAULT_FLAG;
                AudioJoinActivity audioJoinActivity2 = this.activity;
                if (!audioJoinActivity2.isProcessing) {
                    StoragePermission.requestPermission(audioJoinActivity2, new ActionListener(audioJoinActivity2, 1));
                    return;
                }
                return;
            default:
                AudioJoinActivity audioJoinActivity3 = this.activity;
                if (!audioJoinActivity3.isProcessing) {
                    ArrayList arrayList = audioJoinActivity3.joinItems;
                    // Joining needs at least two items. With zero items the click behaves like
                    // variants 0 and 1; with exactly one it only shows the join error tip.
                    if (arrayList.size() < 2) {
                        if (arrayList.isEmpty()) {
                            if (!audioJoinActivity3.isProcessing) {
                                StoragePermission.requestPermission(audioJoinActivity3, new ActionListener(audioJoinActivity3, 1));
                                return;
                            }
                            return;
                        }
                        int i3 = StringIds.str_error_join_tip;
                        CxwkApplication application = CxwkApplication.instance;
                        PathUtils.showToast(i3, "getString(...)");
                        return;
                    }
                    DialogState dialogState = new DialogState();
                    // The suggested name comes from the last list item. A null item, file or path
                    // becomes an empty string, so the dialog then opens with an empty name.
                    AudioJoinListItem audioJoinListItem = (AudioJoinListItem) ListUtils2.last(arrayList);
                    File file = audioJoinListItem != null ? audioJoinListItem.file : null;
                    String absolutePath = file != null ? file.getAbsolutePath() : null;
                    if (absolutePath == null) {
                        absolutePath = "";
                    }
                    Set set = FileExtension.KNOWN_EXTENSIONS;
                    String lastPath = null;
                    if (!StringUtils.isBlank(absolutePath)) {
                        lastPath = absolutePath;
                    }
                    // A blank path gives an empty name; otherwise FileNameUtils.getFileName
                    // derives the name from the last item's full path.
                    String fileName = "".concat(lastPath != null && !StringUtils.isBlank(lastPath) ? FileNameUtils.getFileName(lastPath) : "");
                    String audioDir = AppDirs.AUDIO_DIR;
                    Intrinsics.checkNotNullExpressionValue(audioDir, "AudioDir");
                    int i4 = StringIds.str_save_audio_file_name_tip;
                    CxwkApplication application2 = CxwkApplication.instance;
                    // The dialog's outcome is routed to an AudioActionHandler of kind 5 bound to
                    // the same activity, with the audio directory as the target folder.
                    DialogState.show(dialogState, audioJoinActivity3, fileName, audioDir, null,
                            PathUtils.getString(i4, "getString(...)"), false, false,
                            new AudioActionHandler(5, audioJoinActivity3), 488);
                    return;
                }
                return;
        }
    }
}
