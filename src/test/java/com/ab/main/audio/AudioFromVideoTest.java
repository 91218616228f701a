package com.ab.main.audio;

import android.content.Intent;

import com.ab.main.TestKeyStore;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.audio.activity.AudioFormVideoActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

import app.core.MmkvStore;
import app.core.MultiWrapper;
import backend.GatewayServer;

import static com.ab.main.audio.AudioToolSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J35: the sound of a picked video extracted to MP3. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
public class AudioFromVideoTest {
    @BeforeClass
    public static void keyStore() {
        TestKeyStore.install();
    }

    @Before
    public void start() throws Exception {
        MmkvStore.clearAll();
        GatewayServer.start(0);
        grantStorage();
        ProbedMedia.install();
        new com.ab.main.ui.utils.CheckDirExistUtil().checkDirState(); // as after the storage grant
    }

    @After
    public void stop() {
        GatewayServer.stop();
    }

    @Test
    public void pickedVideoIsExtractedToMp3AndOpensTheDetail() throws Exception {
        File video = make("clip.mp4", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10:duration=2",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-c:v", "mpeg4", "-c:a", "aac", "-shortest");
        AudioFormVideoActivity activity = Robolectric.buildActivity(AudioFormVideoActivity.class,
                new Intent(app(), AudioFormVideoActivity.class)).setup().get();
        // the system gallery (PictureSelector) answers the listener the screen gave it
        LocalMedia picked = LocalMedia.generateLocalMedia(app(), video.getAbsolutePath());
        picked.setRealPath(video.getAbsolutePath());
        new MultiWrapper(27, activity).onResult(new ArrayList<>(java.util.List.of(picked)));

        Intent detail = waitForStarted("the extracted audio opens in the detail screen");
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        File out = new File(detail.getStringExtra("ENABLE_PATH"));
        assertEquals("clip.mp3", out.getName());
        assertEquals("codec_name=mp3", probe(out, "stream=codec_name"));
        assertEquals(2.0, duration(out), 0.3);
        assertTrue(activity.isFinishing());
    }
}
