/*
 * Drives the sample-rate tool. A stereo 44.1 kHz MP3 is picked, and the smallest setting is chosen
 * and confirmed. The output opened in the detail screen must be 8 kHz mono.
 */
package com.ab.main.audio;

import android.content.Intent;
import android.widget.TextView;

import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.ViewIds;

import static com.ab.main.audio.AudioToolSupport.*;
import static org.junit.Assert.assertEquals;

/** Re-encode with a new sample rate and channel count. */
public class AudioHzSetTest extends ProbedToolTest {
    @Test
    public void smallestSettingWritesAn8kMonoFileAndOpensTheDetail() throws Exception {
        // Two channels at 44100 Hz, so both the rate and the channel count must change in the
        // output.
        File source = make("stereo.mp3", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-ac", "2", "-ar", "44100");
        // Home's "zip audio" opens the screen with no file
        AudioHzSetActivity hz = Robolectric.buildActivity(AudioHzSetActivity.class, new Intent(app(), AudioHzSetActivity.class))
                .setup().get();
        // The file is picked through the screen's add-file area.
        pickThrough(hz, ViewIds.addFileLL, source);
        // The source's rate is shown once the file is read.
        assertEquals("44100Hz", ((TextView) hz.findViewById(ViewIds.sampleTV)).getText().toString());

        // The smallest setting sets the target rate to 8000 Hz.
        hz.findViewById(ViewIds.maxSetTV).performClick();
        assertEquals("8000Hz", ((TextView) hz.findViewById(ViewIds.sample2TV)).getText().toString());
        hz.findViewById(ViewIds.confirmTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmTV).performClick();

        Intent detail = waitForStarted("the new file opens in the detail screen");
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(detail.getStringExtra("ENABLE_PATH"));
        // ffprobe prints one key=value per line, the rate first and then the channels.
        assertEquals("sample_rate=8000\nchannels=1", probe(out, "stream=sample_rate,channels"));
    }
}
