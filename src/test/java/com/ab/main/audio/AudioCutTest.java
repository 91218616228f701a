/*
 * Drives the cut tool end to end on a real 4 s WAV. The pre-screen hands the picked file to the
 * cut screen through ENABLE_PATH, and the end of the kept range is stepped down to 2 s. The keep
 * is then confirmed and named, and the written file's length is checked once the detail screen is
 * started. The media player reports the file's own length, so the cut screen works with the tone's
 * real duration.
 */
package com.ab.main.audio;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.module.audio.activity.AudioCutActivity;
import com.ab.main.ui.module.audio.activity.AudioCutPreActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** The cut tool picks a file, keeps a range of it and writes the cut file, then opens its detail. */
public class AudioCutTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        // Without this, Robolectric's media player knows no length for the file, and the cut
        // screen would read no duration.
        AudioInputs.mediaPlayerReadsFiles();
        AudioToolSupport.grantStorage();
    }

    @Test
    public void keepingARangeWritesTheCutFileAndOpensItsDetail() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File source = AudioInputs.tone(new File(app.getFilesDir(), "in/tone.wav"), 4);

        AudioCutPreActivity pre = Robolectric.buildActivity(AudioCutPreActivity.class).setup().get();
        AudioToolSupport.pickThrough(pre, source);
        Intent cut = AudioToolSupport.waitForStarted("the cut screen opens");
        assertEquals(AudioCutActivity.class.getName(), cut.getComponent().getClassName());
        assertEquals(source.getAbsolutePath(), cut.getStringExtra("ENABLE_PATH"));

        AudioCutActivity activity = Robolectric.buildActivity(AudioCutActivity.class, cut).setup().get();
        // Runs the main looper's queued work, so the player's preparation has delivered the
        // duration before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4000, activity.durationMs);
        // Each tap moves the range end back 100 ms. The first takes 4000 to 3900, and twenty taps
        // in all give 4000 - 20 * 100 = 2000.
        activity.findViewById(ViewIds.selectionEndMinusBtn).performClick(); // 3.9 s
        for (int i = 0; i < 19; i++) {
            activity.findViewById(ViewIds.selectionEndMinusBtn).performClick();
        }
        assertEquals(2000, activity.selectionEndMs);
        activity.findViewById(ViewIds.keepBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(ViewIds.confirmTv).performClick();
        // The name dialog appears only after the queued work from the confirmation has run.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(ViewIds.inputET)).setText("part");
        name.findViewById(ViewIds.confirmTV).performClick();

        Intent detail = AudioToolSupport.waitForStarted("the cut file opens");
        assertNotNull("the cut file opens in the detail screen", detail);
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(AppDirs.AudioDir, "part.wav");
        assertTrue(out.isFile());
        // The written file is measured by ffprobe, not by the screen, so the cut itself is
        // checked, with 0.15 s of slack.
        assertEquals(2.0, AudioToolSupport.duration(out), 0.15);
    }
}
