package com.ab.main.audio;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.main.TestKeyStore;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.server.MusicPlayerService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.AppDirs;
import app.core.MmkvStore;
import app.core.PageLauncher;
import app.core.ViewIds;
import backend.GatewayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J36: a tool's result opens in the detail screen, which shows the file; renaming it renames the file. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
public class AudioDetailTest {
    @BeforeClass
    public static void deviceKeyStore() {
        TestKeyStore.install();
    }

    @Before
    public void startBackend() throws Exception {
        MmkvStore.clearAll();
        ProbedMedia.install();
        GatewayServer.start(0);
        AudioToolSupport.grantStorage();
        AudioPickerTest.freshDatabase();
        // Robolectric creates no service on bindService: the player service the screen connects to is created and
        // its binder handed out as Android would
        player = Robolectric.buildService(MusicPlayerService.class).create();
        shadowOf(AudioToolSupport.app()).setComponentNameAndServiceForBindService(
                new ComponentName(AudioToolSupport.app(), MusicPlayerService.class),
                player.get().onBind(new Intent("androidx.media3.session.MediaSessionService")));
    }

    private ServiceController<MusicPlayerService> player;

    @After
    public void stopBackend() {
        player.destroy();
        GatewayServer.stop();
    }

    @Test
    public void theDetailScreenShowsTheFileAndRenamesIt() throws Exception {
        File audio = AudioInputs.tone(new File(AppDirs.AudioDir, "result.mp3"), 3);
        PageLauncher.launchAudioDetail(AudioToolSupport.app(), audio.getAbsolutePath()); // as each tool ends
        Intent open = AudioToolSupport.waitForStarted("the detail screen is asked for");

        AudioDetailActivity detail = Robolectric.buildActivity(AudioDetailActivity.class, open).setup().get();
        TextView name = detail.findViewById(ViewIds.fileNameTv);
        AudioToolSupport.waitFor("the file name shows", () -> "result.mp3".contentEquals(name.getText()));
        assertEquals("00:03", ((TextView) detail.findViewById(ViewIds.allTimeTv)).getText().toString());

        name.performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(ViewIds.inputET)).setText("renamed");
        rename.findViewById(ViewIds.confirmTV).performClick();

        File renamed = new File(AppDirs.AudioDir, "renamed.mp3");
        AudioToolSupport.waitFor("the screen shows the new name", () -> "renamed.mp3".contentEquals(name.getText()));
        assertTrue(renamed.isFile());
        assertFalse(audio.exists());
    }
}
