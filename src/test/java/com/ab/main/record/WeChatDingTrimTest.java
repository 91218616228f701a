/*
 * Checks that with the ding removal on, the OCR recording cuts out each voice message exactly. The
 * test starts the record service with that config and starts the controller. It then writes
 * synthetic PCM straight into the system recorder's output stream and raises its byte count, as
 * the read loop does. Taps and markers are placed between writes, so each falls on a known byte
 * count, and a marker closes the message opened by the tap before it. The stop tap must then cut
 * and encode what is left and shut the processor down.
 */
package com.ab.main.record;

import android.app.Activity;
import android.content.Intent;

import com.ab.main.AppTest;
import com.ab.main.Wait;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.floatball.RecordAutoFloat;
import com.ab.main.ui.server.RecordService;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import app.core.IncrementalMarkerProcessor;
import app.core.RecordController2;
import app.core.SystemAudioRecorder;
import app.core.TaskFiles;
import app.core.ViewIds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The OCR record set-up's "remove the WeChat ding" option: the recording keeps each voice message from its tap to its end. */
public class WeChatDingTrimTest extends AppTest {
    @Test
    public void theOcrRecordingKeepsEachVoiceMessageFromItsTapToItsEnd() throws Exception {
        RecordConfigTest.grantDevice();
        RecordConfigVo config = new RecordConfigVo();
        config.markOcrAutoRecordMode();
        config.setRemoveWeChatDing(true);
        // The capture result is set by hand as RESULT_OK with a "grant" intent, as the
        // screen-capture consent would leave it.
        config.setSystemRecordResultCode(Activity.RESULT_OK);
        config.setSystemRecordIntent(new Intent("grant"));
        RecordServiceTest.startMicService(config);
        RecordAutoFloat window = (RecordAutoFloat) RecordService.instance.session.window;
        RecordController2 controller = window.getRecordController();

        // the OCR run's start (RecordSession.start); the capture itself needs a device's MediaProjection
        controller.start();
        IncrementalMarkerProcessor processor = controller.incrementalProcessor;
        // what the system recorder's read loop (DispatchTask4 kind 4) writes on a device, as the OCR run taps and marks
        SystemAudioRecorder recorder = controller.systemRecorder;
        File taskDir = TaskFiles.taskDirectory(controller.taskId);
        // The folder must exist before the stream opens, since FileOutputStream throws when its
        // parent folder is missing; the file is named by the current time in milliseconds.
        taskDir.mkdirs();
        recorder.outputStream = new FileOutputStream(new File(taskDir, System.currentTimeMillis() + ".pcm"));
        capture(recorder, 0.3, 1500); // a ding
        // The 0.3 s ding is 7200 samples, or 14400 bytes, so this tap falls at byte 14400; the 1.0
        // s voice adds 48000 bytes, so the next marker falls at byte 62400.
        controller.markTap();
        byte[] voice = capture(recorder, 1.0, 440); // the first voice message
        controller.appendMarker(1, false);
        capture(recorder, 0.3, 1500); // the ding after it
        controller.markTap();
        capture(recorder, 0.6, 440); // the second voice message
        controller.appendMarker(1, false);
        capture(recorder, 0.3, 1500); // the ding after the last
        // Closing and clearing the stream ends the writes before the parts are checked.
        recorder.outputStream.close();
        recorder.outputStream = null;

        // the second marker closes the first voice message: its part holds exactly the bytes from its tap to its end
        Wait.waitFor("the first part is cut", () -> processor.pendingTasks.get() == 0);
        // seg_00000.pcm must equal the first voice's 48000 bytes, taken from byte 14400 to byte
        // 62400, with neither ding in it.
        assertArrayEquals(voice, Files.readAllBytes(new File(taskDir, "seg_00000.pcm").toPath()));
        assertTrue(new File(taskDir, "seg_00000.mp3").length() > 0);

        window.getContentView().findViewById(ViewIds.startIv).performClick(); // the start key stops the recording
        assertEquals(3, controller.state);
        // the end of the recording cut and encoded the last voice message, so the transfer takes the parts
        assertTrue(processor.executor.isTerminated());
        assertTrue("every part was written and encoded", processor.isReady());
        // After the stop the controller no longer holds the processor; the test kept its own
        // reference to it to check the shutdown.
        assertNull(controller.incrementalProcessor);
        Wait.waitFor("the window closes after the transfer", () -> !window.isWindowShowing());
    }

    /** A tone of the given seconds as 24 kHz mono 16-bit PCM, written and counted as the read loop does. */
    static byte[] capture(SystemAudioRecorder recorder, double seconds, int hz) throws IOException {
        // Sample count is seconds × 24000, at two bytes each: 0.6 s gives 14400 samples, or 28800
        // bytes.
        byte[] chunk = new byte[(int) (seconds * 24000) * 2];
        for (int i = 0; i < chunk.length / 2; i++) {
            // An amplitude of 8000 stays within a short's range, so the cast never wraps.
            short sample = (short) (8000 * Math.sin(2 * Math.PI * hz * i / 24000));
            // Each sample is stored low byte first, which is little-endian order.
            chunk[2 * i] = (byte) sample;
            chunk[2 * i + 1] = (byte) (sample >> 8);
        }
        recorder.outputStream.write(chunk);
        // The count is raised by the bytes just written, so a tap or marker that follows reads the
        // offset the stream has reached.
        recorder.bytesWritten.addAndGet(chunk.length);
        return chunk;
    }
}
