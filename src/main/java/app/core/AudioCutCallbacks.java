/*
 * Routes the callbacks of AudioCutActivity through one class, with the kind fixed at construction
 * choosing which body runs. Kinds 0 to 2 act only when the Boolean argument is true: kind 0 opens
 * a selector, and kinds 1 and 2 set keepMode to REMOVE or KEEP and then open the save dialog. Kind
 * 3 forwards a back press, and kind 4 handles the answer to the quit dialog. Any other kind treats
 * the argument as a CutProgress and posts it to the UI thread. Every branch returns Unit.INSTANCE.
 */
package app.core;

import com.ab.main.ui.module.audio.activity.AudioCutActivity;

import java.io.File;
import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * Each instance serves one callback; create one per kind with the activity whose state it changes.
 */
public final class AudioCutCallbacks implements Action2 {
    public final AudioCutActivity activity;
    public final int kind;

    public AudioCutCallbacks(AudioCutActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AudioCutActivity activity = this.activity;

        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    Event2.launchSelector(activity, 10001, false, 12);
                }
                return unit;
            case 1:
                if (((Boolean) obj).booleanValue()) {
                    activity.keepMode = TrimMode.REMOVE;
                    activity.showSaveDialog();
                }
                return unit;
            case 2:
                if (((Boolean) obj).booleanValue()) {
                    activity.keepMode = TrimMode.KEEP;
                    activity.showSaveDialog();
                }
                return unit;
            case 3:
                // The argument must be a non-null Task5; only the check uses it, and handleBack
                // does the work.
                ParamChecks.requireNotNull((Task5) obj, "$this$addCallback");
                activity.handleBack();
                return unit;
            case 4:
                // Quit confirmation: on true, cancel the preview, delete the output and finish.
                boolean quit = ((Boolean) obj).booleanValue();
                // The shown-flag is cleared on either answer, so declining also lets the dialog
                // appear again.
                activity.quitDialogShown = false;
                if (quit) {
                    ErrorLog.log("AudioCutActivity: 用户放弃剪辑 out=", activity.outputName);
                    // Cancelling and then clearing previewJob stops the preview before its output
                    // file is removed.
                    Job job = activity.previewJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    activity.previewJob = null;
                    // The delete is skipped when outputName is blank, and a failed delete is
                    // ignored.
                    if (!(StringUtils.isBlank(activity.outputName))) {
                        new File(activity.outputName).delete();
                    }
                    // The name, the processing flag and keep-screen-on are all reset before
                    // finish, so the activity ends idle.
                    activity.outputName = "";
                    activity.isProcessing = false;
                    activity.setKeepScreenOn(false);
                    activity.finish();
                }
                return unit;
            default:
                // The argument must be a CutProgress; TaskRunner3 kind 2 applies it on the UI
                // thread, so this callback may arrive from any thread.
                activity.runOnUiThread(new TaskRunner3(activity, 2, (CutProgress) obj));
                return unit;
        }
    }

}
