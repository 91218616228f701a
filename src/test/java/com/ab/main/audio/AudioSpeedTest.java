package com.ab.main.audio;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioSpeedActivity;
import com.ab.main.ui.module.audio.activity.AudioSpeedPreActivity;
import com.ab.main.ui.server.AudioEditProcessingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.AudioEditTask;
import app.core.ProgressListener;
import app.core.ProgressSink;
import app.core.ViewIds;

import static com.ab.main.Wait.waitFor;
import static com.ab.main.audio.AudioToolSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Speed change rendered to a file. */
public class AudioSpeedTest extends ProbedToolTest {
    @Test
    public void pickedFileAtOnePointFiveIsWrittenAndOpensTheDetail() throws Exception {
        File source = tone("tone.wav", 440, 3);
        AudioSpeedPreActivity pre = Robolectric.buildActivity(AudioSpeedPreActivity.class,
                new Intent(app(), AudioSpeedPreActivity.class)).setup().get();
        pickThrough(pre, source);
        Intent toSpeed = shadowOf(pre).getNextStartedActivity();
        assertEquals(AudioSpeedActivity.class.getName(), toSpeed.getComponent().getClassName());
        assertTrue(pre.isFinishing());

        AudioSpeedActivity speed = Robolectric.buildActivity(AudioSpeedActivity.class, toSpeed).setup().get();
        TextView estimate = speed.findViewById(ViewIds.durationEstimateTv);
        waitFor("the source's length is read", () -> estimate.getVisibility() == View.VISIBLE);
        SeekBar bar = speed.findViewById(ViewIds.speedFineSeekBar);
        bar.setProgress(20); // the user drags to 0.5 + 20 * 0.05 = 1.5
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 20, true);
        assertEquals(1.5f, speed.speed, 0.001f);
        assertTrue(estimate.getText().toString(), estimate.getText().toString().contains("00:02"));

        speed.findViewById(ViewIds.speedApplyBtn).performClick();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        nameDialog.findViewById(ViewIds.confirmTV).performClick();
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AudioEditProcessingService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.ab.main.audio_edit.START", service.getAction());

        Intent detail = waitForStarted("the rendered file opens in the detail screen");
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(detail.getStringExtra("ENABLE_PATH"));
        assertTrue(out.getPath(), out.getName().endsWith("_1_5x.wav"));
        assertEquals(2.0, duration(out), 0.2);
    }

    @Test
    public void shortStereoMp3AtOnePointFiveIsWritten() throws Exception {
        File source = make("stereo.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-ac", "2");
        File out = new File(source.getParentFile(), "stereo_1_5x.mp3");
        ProgressListener progress = new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                return null;
            }
        };
        assertEquals(true, new AudioEditTask(source.getPath(), out.getPath(), 1.5f, progress, new ProgressSink(0), 1).call());
        assertEquals(2.0, duration(out), 0.2);
    }
}
