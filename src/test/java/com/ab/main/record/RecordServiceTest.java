package com.ab.main.record;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.floatball.RecordFreeFloat;
import com.ab.main.ui.module.audio.activity.RecordMicActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.server.RecordService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J40 the record service and its floating window, J41 the microphone record screen. */
public class RecordServiceTest extends AppTest {
    @After
    public void stopBackend() {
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
        File[] files = new File(CommonContent.PrivatelyFileDir.MicPcmFileDir + taskId).listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void theFloatWindowRecordsTheMicrophoneIntoTheTaskFolder() throws Exception {
        RecordConfigTest.grantDevice();
        // the microphone hears a steady tone
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short sample = (short) (8000 * Math.sin(i / 8.0));
                    buffer[i] = (byte) sample;
                    buffer[i + 1] = (byte) (sample >> 8);
                }
                return size;
            }
        });
        RecordConfigVo config = new RecordConfigVo();
        config.setRecordSourceType(CommonContent.RecordSourceType.MIC);
        ServiceController<RecordService> service = startMicService(config);

        RecordService running = RecordService.instance;
        assertTrue(running.isRecording());
        RecordFreeFloat floatUi = (RecordFreeFloat) running.session.window;
        assertTrue("the floating record window shows", floatUi.isWindowShowing());
        String taskId = (String) running.session.startTime;

        floatUi.getContentView().findViewById(ViewIds.startIv).performClick();
        assertEquals(CommonContent.RecordStatus.RECORDING.intValue(), floatUi.getRecordController().getRecordStatus());
        long bytes = 0;
        for (int i = 0; i < 100 && bytes < 4800; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            File[] files = pcmFiles(taskId);
            bytes = files.length == 1 ? files[0].length() : 0;
        }
        assertTrue("the samples land in files/ab/mic/<taskId>/*.pcm", bytes >= 4800);
        assertEquals(View.VISIBLE, floatUi.getContentView().findViewById(ViewIds.recordingLL).getVisibility());

        floatUi.getContentView().findViewById(ViewIds.startIv).performClick(); // stop
        assertEquals(CommonContent.RecordStatus.COMPLETE.intValue(), floatUi.getRecordController().getRecordStatus());
        for (int i = 0; i < 100 && floatUi.isWindowShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // the conversion of the task folder has run (the MP3 step needs the command text the native stand-in withholds)
        assertFalse("the window closes after the conversion", floatUi.isWindowShowing());
        assertEquals(0, pcmFiles(taskId).length);
        assertTrue(shadowOf(running).isStoppedBySelf());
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
