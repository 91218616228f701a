package com.ab.main.record;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import com.ab.main.AppTest;
import com.ab.main.Wait;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.floatball.RecordAutoFloat;
import com.ab.main.ui.server.RecordService;
import com.google.android.accessibilty.selecttospeak.SelectToSpeakService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import app.core.Logger3;
import app.core.OcrCapture;
import app.core.ScreenshotCallback;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OCR auto-transcribe: the auto window's start key plays the voice rows of the screen one by one while recording. */
public class OcrAutoTranscribeTest extends AppTest {
    /**
     * The app's accessibility service; Robolectric's screenshot is a fixed 1x1 buffer with no pixels to set, so this
     * one keeps the capture in flight and the test hands it the screen it draws (in place of the hardware-buffer copy).
     */
    public static class HeldScreenService extends SelectToSpeakService {
        TakeScreenshotCallback pending;

        @Override
        public void takeScreenshot(int displayId, Executor executor, TakeScreenshotCallback callback) {
            pending = callback;
        }
    }

    @After
    public void disconnect() {
        SelectToSpeakService connected = Logger3.selectToSpeakService();
        if (connected != null) {
            connected.onDestroy();
        }
    }

    /** A white chat page with two light-gray voice bars. */
    static Bitmap chatWithTwoVoiceBars() {
        int width = 540, height = 1200;
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.eraseColor(Color.WHITE);
        int[] bar = new int[270 * 50];
        Arrays.fill(bar, Color.rgb(225, 225, 225));
        screen.setPixels(bar, 0, 270, 60, 300, 270, 50);
        screen.setPixels(bar, 0, 270, 60, 700, 270, 50);
        return screen;
    }

    /** Connects the service as the system does and presses the start key of an OCR recording's auto window. */
    static RecordAutoFloat pressStartWith(SelectToSpeakService service) {
        RecordConfigTest.grantDevice();
        ReflectionHelpers.callInstanceMethod(service, "onServiceConnected");
        RecordConfigVo config = new RecordConfigVo();
        // system-audio capture needs a device's MediaProjection (Robolectric's is null): the microphone records
        config.setRecordSourceType(CommonContent.RecordSourceType.MIC);
        config.setNeedOcrAutoRecord(true);
        RecordServiceTest.startMicService(config);
        RecordAutoFloat window = (RecordAutoFloat) RecordService.instance.session.window;
        window.getContentView().findViewById(ViewIds.startIv).performClick();
        return window;
    }

    @Test
    public void theStartKeyTapsEachVoiceBarInTurnWhileRecordingAndThenStops() throws Exception {
        HeldScreenService service = Robolectric.setupService(HeldScreenService.class);
        RecordAutoFloat window = pressStartWith(service);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the recording runs", window.getRecordController().isRecording());
        assertNotNull("a screenshot is asked of the accessibility service", service.pending);
        ScreenshotCallback capture = (ScreenshotCallback) service.pending;
        OcrCapture.finish(capture.completed, capture.callback, chatWithTwoVoiceBars());

        List<ShadowAccessibilityService.GestureDispatch> taps = shadowOf(service).getGesturesDispatched();
        Wait.waitFor("the upper bar is tapped", () -> !taps.isEmpty());
        assertEquals("the upper bar is tapped first", 1, taps.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("after its wait the next one", 2, taps.size());
        assertEquals(325f, tapY(taps.get(0)), 1f);
        assertEquals(725f, tapY(taps.get(1)), 1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("the run ends the recording", 3, window.getRecordController().state);
        assertEquals(View.GONE, window.getContentView().findViewById(ViewIds.recordingLL).getVisibility());
    }

    @Test
    public void aFailedScreenshotEndsTheRunAndTheRecording() throws Exception {
        // the service's own screenshot: Robolectric's 1x1 buffer lacks GPU_SAMPLED_IMAGE usage, so it cannot be
        // wrapped as a bitmap and the capture fails
        SelectToSpeakService service = Robolectric.setupService(SelectToSpeakService.class);
        RecordAutoFloat window = pressStartWith(service);
        Wait.waitFor("the recording ends", () -> window.getRecordController().state == 3);
        assertTrue("nothing is tapped", shadowOf(service).getGesturesDispatched().isEmpty());
    }

    static float tapY(ShadowAccessibilityService.GestureDispatch tap) {
        RectF bounds = new RectF();
        tap.description().getStroke(0).getPath().computeBounds(bounds, true);
        return bounds.top;
    }
}
