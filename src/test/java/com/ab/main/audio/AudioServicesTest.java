/*
 * Runs the two app services inside Robolectric's ServiceController rather than a separate process.
 * The first test builds the audio-edit service from a START intent, sends a second START with new
 * text to the same instance, and ends with STOP. After each command it reads the foreground
 * notification back through the service's shadow. The second test only checks that a bind carrying
 * the media library action returns a binder.
 */
package com.ab.main.audio;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.server.AudioEditProcessingService;
import com.ab.main.ui.server.MusicPlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The audio-edit service keeps a render in the foreground; the playback service answers the media bind. */
public class AudioServicesTest extends AppTest {
    @Test
    public void startShowsTheProgressNotificationAndStopEndsTheService() {
        Application app = ApplicationProvider.getApplicationContext();
        // the intent the join/dub/volume screens send
        Intent start = new Intent(app, AudioEditProcessingService.class).setAction("com.ab.main.audio_edit.START")
                .putExtra("title", "Joining").putExtra("eta_text", "");
        // create() then startCommand(flags 0, startId 1). Later commands on this controller use
        // start ids 2 and 3 and reach the same service instance, so the second START updates the
        // notification already shown.
        ServiceController<AudioEditProcessingService> service = Robolectric.buildService(AudioEditProcessingService.class, start)
                .create().startCommand(0, 1);
        Notification shown = shadowOf(service.get()).getLastForegroundNotification();
        assertNotNull("the render runs in the foreground", shown);
        assertEquals("Joining", shadowOf(shown).getContentTitle().toString());
        // The ongoing flag must be set on the render's notification.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // the dub screen passes its remaining time as a whole line (Notifier.show)
        service.withIntent(new Intent(start).putExtra("eta_text", "About 00:15 left")).startCommand(0, 2);
        assertEquals("About 00:15 left", shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentText().toString());

        service.withIntent(new Intent(app, AudioEditProcessingService.class).setAction("com.ab.main.audio_edit.STOP"))
                .startCommand(0, 3);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void thePlaybackServiceAnswersTheMediaLibraryBind() {
        Intent bind = new Intent("androidx.media3.session.MediaLibraryService");
        ServiceController<MusicPlayerService> service = Robolectric.buildService(MusicPlayerService.class, bind).create();
        assertNotNull(service.get().onBind(bind));
        // destroy runs the service's teardown before the test ends.
        service.destroy();
    }
}
