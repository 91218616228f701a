/*
 * Handles a result callback for the audio volume screen and picks its action by callbackType. Type
 * 0 reads the result as a permission flag and may open the file selector; any other type reads it
 * as an index and passes it on to the UI thread.
 */
package app.core;

import android.app.Activity;

import com.ab.main.ui.module.audio.activity.AudioVolumeActivity;
import com.ab.main.ui.module.base.fileselector.FileSelectorActivity;
import kotlin.Unit;

public final class ApplyRunnable implements ProgressListener {

    public final int callbackType;
    public final AudioVolumeActivity activity;

    public ApplyRunnable(AudioVolumeActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public final Object onResult(Object result) {
        Unit k = Unit.INSTANCE;
        Activity activity=this.activity;
        switch (callbackType) {
            case 0:
                boolean hasPermission = (Boolean) result;
                int index = AudioVolumeActivity.defaultIndex;
                if (hasPermission) {
                    int requestCode = FileSelectorActivity.DEFAULT_REQUEST_CODE;
                    // The file selector is opened only when the permission result is true, and it
                    // is opened for a result with request code 10001.
                    Event2.startForResult(activity, 10001, false, 12);
                }
                break;
            default:
                int index2 = (Integer) result;
                // The index is not applied here; it is posted to the activity's UI thread inside a
                // UiRunnable built with mode 4.
                activity.runOnUiThread(new UiRunnable((AudioVolumeActivity) activity, index2, 4));
                break;
        }
        // Kotlin's Unit is returned for every callback type, so callers never get a value back.
        return k;
    }
}
