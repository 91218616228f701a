/*
 * Runs the dub tool on real WAV files and checks the encoded result with ffprobe. The pre-screen
 * passes the picked main track to the dub screen, whose intro or background slot opens the dub
 * library. The test answers the library with a TITLE and an ENABLE_PATH. It then completes,
 * confirms and waits for the processing service's output to open in the detail screen. The output
 * takes the main track's base name with an .mp3 extension.
 */
package com.ab.main.audio;

import android.content.Intent;

import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioDubActivity;
import com.ab.main.ui.module.audio.activity.AudioDubPreActivity;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.ab.main.ui.server.AudioEditProcessingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.ViewIds;

import static com.ab.main.Wait.waitFor;
import static com.ab.main.audio.AudioToolSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An intro from the dub library put before the main track, or background music mixed under it, written as MP3. */
public class AudioDubTest extends ProbedToolTest {
    @Test
    public void introBeforeTheMainTrackIsWrittenAsMp3AndOpensTheDetail() throws Exception {
        // Distinct frequencies tell the two parts apart: a 3 s voice at 440 Hz and a 2 s intro at
        // 660 Hz.
        File voice = tone("voice.wav", 440, 3);
        File intro = tone("intro.wav", 660, 2);
        AudioDubPreActivity pre = Robolectric.buildActivity(AudioDubPreActivity.class,
                new Intent(app(), AudioDubPreActivity.class)).setup().get();
        pickThrough(pre, voice);
        Intent toDub = shadowOf(pre).getNextStartedActivity();
        assertEquals(AudioDubActivity.class.getName(), toDub.getComponent().getClassName());

        AudioDubActivity dub = Robolectric.buildActivity(AudioDubActivity.class, toDub).setup().get();
        // The length is read asynchronously, so the test waits until it is positive before
        // choosing a slot.
        waitFor("the main track is read", () -> dub.durationSec > 0);
        dub.findViewById(ViewIds.changeHeadRl).performClick();
        Intent library = shadowOf(dub).getNextStartedActivity();
        assertEquals(ChooseDubActivity.class.getName(), library.getComponent().getClassName());
        // The intro slot asks the library with TYPE 1.
        assertEquals(1, library.getIntExtra("TYPE", 0));
        // the dub library answers as its finishWithResult does
        shadowOf(dub).receiveResult(library, 1, new Intent().putExtra("TITLE", "Soft start").putExtra("ENABLE_PATH", intro.getPath()));
        // The answered result fills the intro slot.
        assertTrue(dub.hasHead());

        dub.findViewById(ViewIds.completeTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmTV).performClick();
        // The work is handed to the processing service with its START action rather than done on
        // the screen.
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(AudioEditProcessingService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.ab.main.audio_edit.START", service.getAction());

        Intent detail = waitForStarted("the dubbed file opens in the detail screen");
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(detail.getStringExtra("ENABLE_PATH"));
        assertEquals("voice.mp3", out.getName());
        assertEquals("codec_name=mp3", probe(out, "stream=codec_name"));
        // An intro put before the track adds its length: 3 s + 2 s = 5 s, within 0.3 s.
        assertEquals(5.0, duration(out), 0.3);
    }

    @Test
    public void backgroundMusicIsMixedUnderTheMainTrackAtItsVolume() throws Exception {
        // A silent take means all of the output's sound is the music's, so its level can be
        // compared with the music file alone.
        File take = make("take.wav", "-f", "lavfi", "-i", "anullsrc=r=44100:cl=mono", "-t", "3"); // a silent take
        File music = tone("music.wav", 880, 2);
        AudioDubPreActivity pre = Robolectric.buildActivity(AudioDubPreActivity.class,
                new Intent(app(), AudioDubPreActivity.class)).setup().get();
        pickThrough(pre, take);
        AudioDubActivity dub = Robolectric.buildActivity(AudioDubActivity.class, shadowOf(pre).getNextStartedActivity()).setup().get();
        waitFor("the main track is read", () -> dub.durationSec > 0);
        dub.findViewById(ViewIds.changeBgRL).performClick();
        Intent library = shadowOf(dub).getNextStartedActivity();
        assertEquals(ChooseDubActivity.class.getName(), library.getComponent().getClassName());
        shadowOf(dub).receiveResult(library, 1, new Intent().putExtra("TITLE", "Calm").putExtra("ENABLE_PATH", music.getPath()));
        assertTrue(dub.hasBgAudio());

        dub.findViewById(ViewIds.completeTv).performClick(); // background volume left at its 30 %
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmTV).performClick();

        Intent detail = waitForStarted("the mixed file opens in the detail screen");
        File out = new File(detail.getStringExtra("ENABLE_PATH"));
        assertEquals("take.mp3", out.getName());
        assertEquals("codec_name=mp3", probe(out, "stream=codec_name"));
        // The output keeps the main track's 3 s length, although the music is only 2 s.
        assertEquals(3.0, duration(out), 0.3);
        // the looped music under the silent take, at 30 %: 20 * log10(0.3) = -10.5 dB
        assertEquals(-10.5, meanVolume(out) - meanVolume(music), 1.5);
    }
}
