package com.ab.main.audio;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ab.main.AppTest;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioJoinActivity;
import com.ab.main.ui.server.AudioEditProcessingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AppDirs;
import app.core.StringIds;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Two picked files are joined, in list order, into one file of the first file's format, which opens in the detail screen. */
@Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
public class AudioJoinTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        ProbedMedia.install();
        AudioToolSupport.grantStorage();
        AudioPickerTest.freshDatabase();
    }

    @Test
    public void twoPickedFilesAreJoinedIntoOneMp3() throws Exception {
        File first = AudioToolSupport.tone("first.mp3", 440, 2);
        File second = AudioToolSupport.tone("second.mp3", 660, 3);

        AudioJoinActivity join = Robolectric.buildActivity(AudioJoinActivity.class).setup().get();
        join.findViewById(ViewIds.addAudioTv).performClick();
        Intent pick = shadowOf(join).getNextStartedActivityForResult().intent;
        assertTrue("the join screen picks several files", pick.getBooleanExtra("MULTIPLE", false));
        shadowOf(AudioToolSupport.app()).clearNextStartedActivities();
        shadowOf(join).receiveResult(pick, 10001, new Intent().putStringArrayListExtra("FILE_PATH",
                new ArrayList<>(List.of(first.getAbsolutePath(), second.getAbsolutePath()))));
        assertEquals(2, join.joinItems.size());

        join.findViewById(ViewIds.confirmBtn).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(ViewIds.inputET)).setText("joined");
        name.findViewById(ViewIds.confirmTV).performClick();

        Intent detail = AudioToolSupport.waitForStarted("the joined file opens in the detail screen");
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(AppDirs.AudioDir, "joined.mp3");
        assertEquals(out.getAbsolutePath(), detail.getStringExtra("ENABLE_PATH"));
        assertEquals(5.0, AudioToolSupport.duration(out), 0.2);
        assertTrue(AudioToolSupport.probe(out, "stream=codec_name").contains("mp3"));
        Intent service = shadowOf(AudioToolSupport.app()).getNextStartedService();
        assertEquals(AudioEditProcessingService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void oneFileIsNotJoined() throws Exception {
        File only = AudioToolSupport.tone("only.mp3", 440, 1);
        AudioJoinActivity join = Robolectric.buildActivity(AudioJoinActivity.class).setup().get();
        join.findViewById(ViewIds.addAudioTv).performClick();
        Intent pick = shadowOf(join).getNextStartedActivityForResult().intent;
        shadowOf(join).receiveResult(pick, 10001, new Intent().putStringArrayListExtra("FILE_PATH",
                new ArrayList<>(List.of(only.getAbsolutePath()))));

        join.findViewById(ViewIds.confirmBtn).performClick();
        assertEquals(join.getString(StringIds.str_error_join_tip), ShadowToast.getTextOfLatestToast());
        assertNull("no name is asked for", ShadowDialog.getLatestDialog());
    }

    @Test
    public void joiningMoreThan800MiBOfDecodedAudioIsBlocked() throws Exception {
        // 80 minutes of 24 kHz stereo decode to about 461 MB; two of them pass 800 MiB
        File part = AudioToolSupport.make("part.mp3", "-f", "lavfi", "-i", "anullsrc=r=24000:cl=stereo", "-t", "10", "-b:a", "32k");
        File first = AudioToolSupport.make("long1.mp3", "-stream_loop", "479", "-i", part.getAbsolutePath(), "-c", "copy");
        File second = AudioToolSupport.make("long2.mp3", "-stream_loop", "479", "-i", part.getAbsolutePath(), "-c", "copy");

        AudioJoinActivity join = Robolectric.buildActivity(AudioJoinActivity.class).setup().get();
        join.findViewById(ViewIds.addAudioTv).performClick();
        Intent pick = shadowOf(join).getNextStartedActivityForResult().intent;
        shadowOf(join).receiveResult(pick, 10001, new Intent().putStringArrayListExtra("FILE_PATH",
                new ArrayList<>(List.of(first.getAbsolutePath(), second.getAbsolutePath()))));
        assertEquals(2, join.joinItems.size());

        join.findViewById(ViewIds.confirmBtn).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(ViewIds.inputET)).setText("long");
        name.findViewById(ViewIds.confirmTV).performClick();

        Dialog blocked = ShadowDialog.getLatestDialog();
        assertEquals(join.getString(StringIds.str_audio_edit_export_blocked_pcm_too_large),
                ((android.widget.TextView) blocked.findViewById(ViewIds.contentTv)).getText().toString());
        assertNull("no join is started", shadowOf(AudioToolSupport.app()).getNextStartedService());
    }
}
