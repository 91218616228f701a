/*
 * An interface with one callback, notifyNow, and a static helper. The helper starts the audio edit
 * processing service again in the foreground with a title and ETA text.
 */
package app.core;

import android.content.Intent;

import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import com.ab.main.ui.server.AudioEditProcessingService;

/**
 * Told when the database's changed tables are known (notifyNow). show() puts a dub render's remaining time on the
 * processing notification while the render runs.
 */
public interface Notifier {
    void notifyNow();

    static void show(AudioDubActivity activity, int percent, String etaText) {
        // Returns at once when the activity is not busy, so an update after the render ends does
        // not start the service again.
        if (!activity.busy) {
            return;
        }
        Intent intent = new Intent(activity, AudioEditProcessingService.class);
        intent.setAction("com.ab.main.audio_edit.START");
        intent.putExtra("title", activity.getString(StringIds.str_dub_processing));
        intent.putExtra("eta_text", etaText);
        // Each call sends START again with the new text. percent is not put into the intent.
        activity.startForegroundService(intent);
    }
}
