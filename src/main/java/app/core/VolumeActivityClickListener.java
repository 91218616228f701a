/*
 * Click handler for the volume screen whose action is chosen by kind: kinds 0 and 1 ask the
 * activity to confirm discarding, kind 2 asks for storage permission with an apply task attached,
 * and any other kind opens a save-as dialog with a suggested file name. Actions that start work
 * are skipped while applyInProgress is set. The suggested name joins the source's base name, a tag
 * built from the rounded volume, and the source file's extension, and the dialog targets the audio
 * directory.
 */
package app.core;

import android.view.View;

import com.ab.main.app.CxwkApplication;
import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public final class VolumeActivityClickListener implements View.OnClickListener {

    public final int kind;
    public final AudioVolumeActivity activity;

    public VolumeActivityClickListener(AudioVolumeActivity audioVolumeActivity, int kind) {
        this.kind = kind;
        this.activity = audioVolumeActivity;
    }

    @Override
    public final void onClick(View view) {
        AudioVolumeActivity audioVolumeActivity = this.activity;
        switch (this.kind) {
            case 0: {
                int defaultIndex = AudioVolumeActivity.defaultIndex;
                audioVolumeActivity.confirmDiscard();
                return;
            }
            case 1: {
                int defaultIndex = AudioVolumeActivity.defaultIndex;
                audioVolumeActivity.confirmDiscard();
                return;
            }
            case 2: {
                int defaultIndex = AudioVolumeActivity.defaultIndex;
                // Ignores the tap while an apply is running, so a second one cannot start.
                if (!audioVolumeActivity.applyInProgress) {
                    // The apply task goes to the permission request rather than running directly.
                    StoragePermission.requestPermission(audioVolumeActivity, new ApplyRunnable(audioVolumeActivity, 0));
                    return;
                }
                return;
            }
            default:
                AudioVolumeActivity currentActivity = this.activity;
                // Saving needs an idle activity and a non-empty source path; otherwise the checks
                // below the block decide.
                if (!currentActivity.applyInProgress && !StringUtils.isEmpty(currentActivity.sourcePath)) {
                    // A volume of exactly 1.0 would save an unchanged copy, so only the tip string
                    // is resolved and no dialog opens.
                    if (currentActivity.volumeValue == 1.0f) {
                        int noChangeTip = StringIds.str_volume_no_change_tip;
                        CxwkApplication cxwkApplication = CxwkApplication.instance;
                        PathUtils.resolveString(noChangeTip, "getString(...)");
                        return;
                    }
                    SaveAsDialog saveDialog = new SaveAsDialog();
                    String str = currentActivity.displayName;
                    // A non-empty display name is used as is; an empty one falls back to the file
                    // name of sourcePath.
                    String name = StringUtils.isEmpty(str) ? new File(currentActivity.sourcePath).getName() : str;
                    Intrinsics.checkNotNull(name);
                    int indexOf = StringUtils.indexOf(name, '.', 0, 6);
                    // Only an index above 0 trims, so for "song.mp3" the dot at 4 leaves "song",
                    // while a name whose dot is at 0 keeps its full text.
                    if (indexOf > 0) {
                        name = name.substring(0, indexOf);
                        Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
                    }
                    Set set = FileExtension.extensions;
                    String extension = FileExtension.getExtension(currentActivity.sourcePath);
                    float f = currentActivity.volumeValue;
                    VolumeRange.INSTANCE.getClass();
                    // The volume is snapped with roundToStep before formatting, so the tag shows
                    // the stepped value.
                    float roundedVolume = MediaPcmDecoder.roundToStep(f);
                    String format;
                    if (MathUtils.roundToInt(roundedVolume * 10.0f) % 10 == 0) {
                        Object[] objArr = {Float.valueOf(roundedVolume)};
                        format = String.format(Locale.US, "%.1f", Arrays.copyOf(objArr, objArr.length));
                    } else {
                        Object[] objArr = {Float.valueOf(roundedVolume)};
                        format = String.format(Locale.US, "%.1f", Arrays.copyOf(objArr, objArr.length));
                    }
                    // Dots become underscores, so a volume of 1.5 yields "1_5", which formatTag
                    // combines with "vol" and "x".
                    String formatTag = ErrorLog.formatTag("vol", StringReplacer.replace$default(format, '.', '_'), "x");
                    // An empty base name falls back to a fixed default word; the extension from
                    // sourcePath is appended as returned.
                    String fileName = String.valueOf(StringUtils.isEmpty(name) ? "音频" : name) + "_" + formatTag + extension;
                    String AudioDir = AppDirs.audioDir;
                    Intrinsics.checkNotNullExpressionValue(AudioDir, "AudioDir");
                    int saveTip = StringIds.str_save_audio_file_name_tip;
                    CxwkApplication cxwkApplication = CxwkApplication.instance;
                    // The dialog gets the suggested name, the audio directory and the save tip
                    // text, with AudioActionHandler kind 7 as its callback.
                    SaveAsDialog.show$default(saveDialog, currentActivity, fileName, AudioDir, null, PathUtils.getString(saveTip, "getString(...)"), false, false, new AudioActionHandler(7, currentActivity), 488);
                    return;
                }
                // With no source path there is nothing to save, so the tap discards; while an
                // apply is in progress the tap does nothing.
                if (StringUtils.isEmpty(currentActivity.sourcePath)) {
                    currentActivity.confirmDiscard();
                    return;
                }
                return;
        }
    }
}
