/*
 * Turns a picked video's soundtrack into an MP3. ffmpeg makes a 2 s MPEG-4 clip carrying a 440 Hz
 * AAC tone, and the clip is handed to the screen as a gallery result. The extracted file must be
 * an MP3 of about 2 s that opens in the detail screen, and the screen must finish.
 */
package com.ab.main.audio;

import android.content.Intent;

import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;

import app.core.MultiWrapper;

import static com.ab.main.audio.AudioToolSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sound of a picked video extracted to MP3. */
public class AudioFromVideoTest extends ProbedToolTest {
    @Test
    public void pickedVideoIsExtractedToMp3AndOpensTheDetail() throws Exception {
        // -shortest ends the clip with the shorter of its two inputs, both 2 s here.
        File video = make("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=2",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-c:v", "mpeg4", "-c:a", "aac", "-shortest");
        AudioFormVideoActivity activity = Robolectric.buildActivity(AudioFormVideoActivity.class,
                new Intent(app(), AudioFormVideoActivity.class)).setup().get();
        // the system gallery (PictureSelector) answers the listener the screen gave it
        LocalMedia picked = LocalMedia.generateLocalMedia(app(), video.getAbsolutePath());
        picked.setRealPath(video.getAbsolutePath());
        // The picked list is passed as a mutable ArrayList.
        new MultiWrapper(27, activity).onResult(new ArrayList<>(java.util.List.of(picked)));

        Intent detail = waitForStarted("the extracted audio opens in the detail screen");
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(detail.getStringExtra("ENABLE_PATH"));
        // The output is named after the video, with an .mp3 extension.
        assertEquals("clip.mp3", out.getName());
        assertEquals("codec_name=mp3", probe(out, "stream=codec_name"));
        assertEquals(2.0, duration(out), 0.3);
        // The screen closes itself once the result is handed on.
        assertTrue(activity.isFinishing());
    }
}
