/*
 * Base for the audio tool tests. The Config line installs the Retriever and Extractor shadows, and
 * start runs before each test to grant storage, reset ProbedMedia and create the app's folders, in
 * that order.
 */
package com.ab.main.audio;

import com.ab.main.AppTest;

import org.junit.Before;
import org.robolectric.annotation.Config;

/** The set-up the audio tool tests share: granted storage, the app's folders and ffprobe-read media. */
@Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
public abstract class ProbedToolTest extends AppTest {
    @Before
    public void start() throws Exception {
        AudioToolSupport.grantStorage();
        ProbedMedia.install();
        new com.ab.main.ui.utils.CheckDirExistUtil().checkDirState(); // as after the storage grant
    }
}
