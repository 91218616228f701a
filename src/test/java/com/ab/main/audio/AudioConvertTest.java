/*
 * Converts a three-second WAV tone to MP3 through AudioChangeTypeActivity. The file is picked, the
 * convert button opens a name dialog, and confirming starts AudioDetailActivity on the output file
 * in AppDirs.AudioDir. Before the test, MediaPlayer is set up to read files and storage access is
 * granted. The test also checks the name dialog's layout and the output's length.
 */
package com.ab.main.audio;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;
import android.widget.TextView;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.AppDirs;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.ab.main.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** A WAV picked in the convert screen is saved as an MP3 under the chosen name and opens in the detail screen. */
public class AudioConvertTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        AudioInputs.mediaPlayerReadsFiles();
        AudioToolSupport.grantStorage();
    }

    @Test
    public void aWavIsConvertedToMp3UnderTheChosenName() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Writes a three-second tone to the app's files directory as the source to pick.
        File source = AudioInputs.tone(new File(app.getFilesDir(), "in/voice.wav"), 3);

        AudioChangeTypeActivity activity = Robolectric.buildActivity(AudioChangeTypeActivity.class).setup().get();
        AudioToolSupport.pickThrough(activity, ViewIds.emptyAudioInfoLL, source);
        // sourcePath stays empty until the picked file has been copied.
        waitFor("a copy of the pick", () -> !activity.sourcePath.isEmpty());

        activity.findViewById(ViewIds.convertBtn).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name.isShowing());
        assertEquals(".mp3", ((TextView) name.findViewById(ViewIds.extensionTV)).getText().toString());
        // Idles the main looper so the dialog is laid out before its views' sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        View cancel = name.findViewById(ViewIds.cancelTV), confirm = name.findViewById(ViewIds.confirmTV);
        // A clear key with a height above zero can be seen. Cancel and Confirm must not overlap
        // vertically, so one must end at or above where the other begins.
        assertTrue("the name's clear key can be seen", name.findViewById(ViewIds.clearIV).getHeight() > 0);
        assertTrue("Cancel lies apart from Confirm", cancel.getBottom() <= confirm.getTop() || confirm.getBottom() <= cancel.getTop());
        ((EditText) name.findViewById(ViewIds.inputET)).setText("converted");
        name.findViewById(ViewIds.confirmTV).performClick();

        Intent detail = AudioToolSupport.waitForStarted("the converted file opens");
        assertNotNull("the converted file opens in the detail screen", detail);
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(AppDirs.AudioDir, "converted.mp3");
        // ENABLE_PATH carries the absolute path of the chosen name plus ".mp3".
        assertEquals(out.getAbsolutePath(), detail.getStringExtra("ENABLE_PATH"));
        // The MP3 must last 3 seconds, give or take 0.2.
        assertEquals(3.0, AudioToolSupport.duration(out), 0.2);
    }
}
