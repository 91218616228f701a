package com.ab.main.record;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.R;
import com.ab.main.Wait;
import com.ab.main.audio.ProbedMedia;
import com.ab.main.frame.ExportTabTest;
import com.ab.main.frame.FrameTest;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.floatball.FreeRecordFloat;
import com.ab.main.ui.module.audio.activity.RecordMicActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.server.RecordService;
import com.ab.main.ui.utils.record.RecordByMicUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppDirs;
import app.core.ExportFragment;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The record service and its floating window, the microphone record screen. */
public class RecordServiceTest extends FrameTest {
    @After
    public void clearMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /** The service started from the intent the set-up screen builds for a microphone recording. */
    static ServiceController<RecordService> startMicService(RecordConfigVo config) {
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(context, RecordService.class);
        RecordConfigVo.putExtras(intent, config);
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    static File[] pcmFiles(String taskId) {
        File[] files = new File(CommonContent.PrivatelyFileDir.MicPcmFileDir + taskId).listFiles((dir, name) -> name.endsWith(".pcm"));
        return files == null ? new File[0] : files;
    }

    /**
     * The device grants for a recording; the record root is a constant from the first application of this run,
     * outside a later test's files dir: the app then writes there only with the audio-files permission.
     */
    static void grantRecording() {
        RecordConfigTest.grantDevice();
        RecordConfigTest.app().grantPermissions("android.permission.READ_MEDIA_AUDIO");
    }

    /**
     * The microphone hears a tone of the given seconds (24 kHz mono 16-bit, as the app records), then nothing more:
     * later reads wait a little and bring no samples.
     */
    static void microphoneHears(double seconds, int hz) {
        microphoneHears(seconds, hz, false);
    }

    /** As above; a paced microphone hands out its samples in real time, as a device's does. */
    static void microphoneHears(double seconds, int hz, boolean paced) {
        byte[] tone = new byte[(int) (seconds * 24000) * 2];
        for (int i = 0; i < tone.length / 2; i++) {
            short sample = (short) (8000 * Math.sin(2 * Math.PI * hz * i / 24000));
            tone[2 * i] = (byte) sample;
            tone[2 * i + 1] = (byte) (sample >> 8);
        }
        int[] read = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                int n = Math.min(size, tone.length - read[0]);
                if (n <= 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return 0;
                }
                System.arraycopy(tone, read[0], buffer, offset, n);
                read[0] += n;
                if (paced) {
                    try {
                        Thread.sleep(n / 48);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                return n;
            }
        });
    }

    /** The MP3s of the app's audio library (a folder of the run's first application, shared by later tests). */
    static List<File> exportedMp3() {
        File[] files = new File(AppDirs.AudioDir).listFiles((dir, name) -> name.endsWith(".mp3"));
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }

    /** The one MP3 added to the audio library since the earlier listing. */
    static File newMp3(List<File> earlier) {
        List<File> added = exportedMp3();
        added.removeAll(earlier);
        assertEquals(1, added.size());
        return added.get(0);
    }

    /** The exported-files tab lists the export record of the file. */
    static void listedInTheExportTab(File mp3) {
        ExportFragment tab = ExportTabTest.openTab();
        Wait.waitFor("the export record is listed", () -> ExportTabTest.list(tab).getItemCount() == 1);
        assertEquals(mp3.getName(), ExportTabTest.name(tab, 0));
    }

    @Test
    @Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
    public void aFreeMicrophoneRecordingEndsInAnMp3ListedInTheExportTab() throws Exception {
        ProbedMedia.install();
        grantRecording();
        List<File> earlier = exportedMp3();
        microphoneHears(2.0, 440);
        Context context = ApplicationProvider.getApplicationContext();
        RecordConfigActivity setUp = RecordConfigTest.open(new Intent(context, RecordConfigActivity.class)); // Home "voice record"
        setUp.findViewById(ViewIds.sourceLL).performClick();
        RecordConfigTest.idle();
        RecordConfigTest.pickSource(context.getString(R.string.str_record_mic));
        setUp.findViewById(ViewIds.startTV).performClick();
        RecordConfigTest.idle();
        Intent started = RecordConfigTest.app().getNextStartedService();
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, started).create().startCommand(0, 1);
        RecordConfigTest.idle();

        RecordService running = RecordService.instance;
        FreeRecordFloat floatUi = (FreeRecordFloat) running.session.window;
        assertTrue("the floating record window shows", floatUi.isWindowShowing());
        View start = floatUi.getContentView().findViewById(ViewIds.startIv), close = floatUi.getContentView().findViewById(ViewIds.closeIv);
        assertTrue("the record key lies apart from the close key", start.getBottom() <= close.getTop() || close.getBottom() <= start.getTop());
        String taskId = (String) running.session.startTime;
        floatUi.getContentView().findViewById(ViewIds.startIv).performClick();
        assertEquals(1, floatUi.getRecordController().state);
        assertEquals(View.VISIBLE, floatUi.getContentView().findViewById(ViewIds.recordingLL).getVisibility());
        Wait.waitFor("the tone is recorded", () -> pcmFiles(taskId).length == 1 && pcmFiles(taskId)[0].length() >= 96000);

        floatUi.getContentView().findViewById(ViewIds.startIv).performClick(); // stop
        assertEquals(3, floatUi.getRecordController().state);
        Wait.waitFor("the window closes after the export", () -> !floatUi.isWindowShowing());
        assertTrue(shadowOf(running).isStoppedBySelf());
        assertEquals("the task folder is cleared", 0, pcmFiles(taskId).length);

        File mp3 = newMp3(earlier);
        assertEquals("as long as the recording", 2.0, ExportTabTest.seconds(mp3), 0.1);
        service.destroy();
        listedInTheExportTab(mp3);
    }

    /** The microphone recorder's PCM file holds just the samples heard, nothing for reads that brought none. */
    @Test
    public void theMicrophonePcmHoldsOnlyTheSamplesHeard() throws Exception {
        grantRecording();
        microphoneHears(0.5, 440);
        String taskId = "mic" + System.currentTimeMillis();
        RecordByMicUtil mic = new RecordByMicUtil(taskId);
        mic.startRecord(ApplicationProvider.getApplicationContext(), (started, message) -> kotlin.Unit.INSTANCE);
        Wait.waitFor("the tone is recorded", () -> pcmFiles(taskId).length == 1 && pcmFiles(taskId)[0].length() >= 24000);
        Thread.sleep(200); // the microphone brings no more samples
        mic.stop();
        assertEquals(24000, pcmFiles(taskId)[0].length());
    }

    /** The set-up's timed stop ends the recording by itself, and the MP3 holds what was heard until then. */
    @Test
    @Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
    public void theTimedStopEndsTheFreeRecordingByItself() throws Exception {
        ProbedMedia.install();
        grantRecording();
        List<File> earlier = exportedMp3();
        microphoneHears(5.0, 440, true);
        RecordConfigVo config = new RecordConfigVo();
        config.setRecordSourceType(CommonContent.RecordSourceType.MIC);
        config.setNeedClockStop(true);
        config.setClockStopDuration(1000);
        startMicService(config);
        FreeRecordFloat floatUi = (FreeRecordFloat) RecordService.instance.session.window;
        floatUi.getContentView().findViewById(ViewIds.startIv).performClick();
        Wait.waitFor("the recording stops at its time", () -> floatUi.getRecordController().state == 3);
        Wait.waitFor("the window closes after the export", () -> !floatUi.isWindowShowing());
        double seconds = ExportTabTest.seconds(newMp3(earlier));
        assertTrue("about the stop time: " + seconds, seconds >= 1.0 && seconds < 3.0);
    }

    @Test
    public void theMicScreenSendsAnInvalidSignInBackToLogin() {
        RecordConfigTest.grantDevice();
        Context context = ApplicationProvider.getApplicationContext();
        RecordMicActivity activity = Robolectric.buildActivity(RecordMicActivity.class,
                new Intent(context, RecordMicActivity.class)).setup().get();
        activity.findViewById(ViewIds.startIv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(context.getString(R.string.str_re_login_tip), ShadowToast.getTextOfLatestToast());
        assertNull("no recording starts", shadowOf(activity).getNextStartedService());
    }
}
