/*
 * Passes every argument through to RecordAudioPermission.requestPermission unchanged and adds no
 * logic of its own.
 */
package app.core;

import android.app.Activity;

/** Asks for the microphone before a recording starts (see {@link RecordAudioPermission}); null tip and title take the defaults. */
public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static void request(Activity activity, String tipMessage, String dialogTitle, Action2 resultCallback) {
        RecordAudioPermission.requestPermission(activity, tipMessage, dialogTitle, resultCallback);
    }
}
