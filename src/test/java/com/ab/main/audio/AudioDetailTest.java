/*
 * Checks the detail screen every tool ends on. The launcher's intent is turned into the screen,
 * which shows the file's name and length, renames the file on disk through a dialog, and plays it
 * through the real player service. Before each test the service is created by hand and its binder
 * registered, so the screen's bind reaches that instance. The test then reads both the screen's
 * controller and the service's own player to see that they agree. The service is destroyed after
 * each test.
 */
package com.ab.main.audio;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.ab.main.AppTest;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.server.MusicPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AppDirs;
import app.core.PageLauncher;
import app.core.PlaybackController;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ab.main.Wait.waitFor;

/** A tool's result opens in the detail screen, which shows the file, plays it through the player service and renames it. */
@Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
public class AudioDetailTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        ProbedMedia.install();
        AudioToolSupport.grantStorage();
        // Drops any database handle an earlier test left open, so the screen works against this
        // test's application.
        AudioPickerTest.freshDatabase();
        // Robolectric creates no service on bindService: the player service the screen connects to is created and
        // its binder handed out as Android would
        player = Robolectric.buildService(MusicPlayerService.class).create();
        shadowOf(AudioToolSupport.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AudioToolSupport.app(), MusicPlayerService.class),
                player.get().onBind(new Intent("androidx.media3.session.MediaSessionService")));
    }

    // The service instance shared by setup, the tests and teardown; its player is what the play
    // test inspects.
    private ServiceController<MusicPlayerService> player;

    @After
    public void stopBackend() {
        // Ends the service created in setup so it does not carry into the next test.
        player.destroy();
    }

    @Test
    public void theDetailScreenShowsTheFileAndRenamesIt() throws Exception {
        File audio = AudioInputs.tone(new File(AppDirs.AudioDir, "result.mp3"), 3);
        PageLauncher.launchAudioDetail(AudioToolSupport.app(), audio.getAbsolutePath()); // as each tool ends
        Intent open = AudioToolSupport.waitForStarted("the detail screen is asked for");

        AudioDetailActivity detail = Robolectric.buildActivity(AudioDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(ViewIds.fileNameTv);
        // The name is filled in asynchronously, so it is polled rather than read once.
        waitFor("the file name shows", () -> "result.mp3".contentEquals(name.getText()));
        // The 3 s tone shows as minutes and seconds.
        assertEquals("00:03", ((TextView) detail.findViewById(ViewIds.allTimeTv)).getText().toString());

        // Tapping the name opens the rename dialog.
        name.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(ViewIds.inputET)).setText("renamed");
        rename.findViewById(ViewIds.confirmTV).performClick();

        // Only the base name is typed; the old file's extension is kept, so the result is
        // renamed.mp3.
        File renamed = new File(AppDirs.AudioDir, "renamed.mp3");
        waitFor("the screen shows the new name", () -> "renamed.mp3".contentEquals(name.getText()));
        assertTrue(renamed.isFile());
        // The file is moved, not copied, so the old path is gone.
        assertFalse(audio.exists());
    }

    @Test
    public void playPlaysTheFileAndTheSpeedDialogSetsTheSpeed() throws Exception {
        File audio = AudioInputs.tone(new File(AppDirs.AudioDir, "song.mp3"), 3);
        PageLauncher.launchAudioDetail(AudioToolSupport.app(), audio.getAbsolutePath());
        AudioDetailActivity detail = Robolectric.buildActivity(AudioDetailActivity.class,
                AudioToolSupport.waitForStarted("the detail screen is asked for")).setup().get();
        // The controller connects to the service asynchronously. The wait ends once the controller
        // exists and holds the one queued item.
        waitFor("the player service takes the file",
                () -> detail.getViewModel().playerController.controller != null && detail.getViewModel().playerController.controller.getItemCount() == 1);
        PlaybackController controller = detail.getViewModel().playerController.controller;
        // The queued item's id is the file's absolute path.
        assertEquals(audio.getAbsolutePath(), controller.getCurrentItem().mediaId);
        // The service's underlying player is read directly, to check that the service itself, not
        // only the controller, got the file's URI.
        Player servicePlayer = (Player) player.get().player.delegate;
        assertEquals(Uri.fromFile(audio), servicePlayer.getCurrentMediaItem().localConfiguration.uri);

        List<String> playedItems = new ArrayList<>();
        // Records the current item each time playback starts, to show that the one file is played
        // and nothing else is.
        controller.bridge.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) playedItems.add(controller.bridge.getCurrentMediaItem().mediaId);
            }
        });
        detail.findViewById(ViewIds.playCheckBox).performClick();
        // Waits for the ended state, which the 3 s file reaches only by being played through.
        waitFor("the service's player plays the file to its end",
                () -> controller.getPlaybackState() == Player.STATE_ENDED);
        assertEquals(List.of(audio.getAbsolutePath()), playedItems);
        assertEquals(3000, servicePlayer.getDuration(), 100); // the 3 s file as the player read it
        // At the end, the position has reached the full duration.
        assertTrue(servicePlayer.getCurrentPosition() >= servicePlayer.getDuration());

        detail.findViewById(ViewIds.speedSetTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.speed1_5TV).performClick();
        // Choosing 1.5x in the speed dialog must reach the service's player; it is polled because
        // the change arrives asynchronously.
        waitFor("the player runs at 1.5x", () -> servicePlayer.getPlaybackParameters().speed == 1.5f);
    }
}
