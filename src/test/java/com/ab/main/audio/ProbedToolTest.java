package com.ab.main.audio;

import com.ab.main.TestKeyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.MmkvStore;
import backend.GatewayServer;

/** The set-up the audio tool tests share: the backend, granted storage, the app's folders and ffprobe-read media. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
public abstract class ProbedToolTest {
    @BeforeClass
    public static void keyStore() {
        TestKeyStore.install();
    }

    @Before
    public void start() throws Exception {
        MmkvStore.clearAll();
        GatewayServer.start(0);
        AudioToolSupport.grantStorage();
        ProbedMedia.install();
        new com.ab.main.ui.utils.CheckDirExistUtil().checkDirState(); // as after the storage grant
    }

    @After
    public void stop() {
        GatewayServer.stop();
    }
}
