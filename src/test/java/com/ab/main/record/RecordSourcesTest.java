package com.ab.main.record;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.accessibility.AccessibilityManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.floatball.RecordAutoFloat;
import com.ab.main.ui.module.courserecord.CourseRecordConfigActivity;
import com.ab.main.ui.module.courserecord.CourseRecordConfigVo;
import com.ab.main.ui.module.record.OcrRecordConfigActivity;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.server.CourseRecordService;
import com.ab.main.ui.server.RecordService;
import com.google.android.accessibilty.selecttospeak.SelectToSpeakService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.core.AppDirs;
import app.core.CourseRecordIntents;
import app.core.MmkvStore;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42 OCR record set-up, J43 course recording, J44 the accessibility helper. */
public class RecordSourcesTest extends AppTest {
    @After
    public void stopBackend() {
        ShadowAudioRecord.clearSource();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user turns the app's accessibility service on in the system settings. */
    static void enableSelectToSpeak() {
        Context context = ApplicationProvider.getApplicationContext();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        ReflectionHelpers.callInstanceMethod(info, "setComponentName",
                ReflectionHelpers.ClassParameter.from(ComponentName.class, new ComponentName(context, SelectToSpeakService.class)));
        shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }

    @Test
    public void theAccessibilityServiceIsDeclaredAndOnceEnabledTheSetUpSeesIt() {
        Context context = ApplicationProvider.getApplicationContext();
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(context.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(SelectToSpeakService.class.getName(), found.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE", found.get(0).serviceInfo.permission);
        assertEquals(R.xml.accessibility_service_config, found.get(0).serviceInfo.metaData.getInt("android.accessibilityservice"));

        RecordConfigTest.grantDevice();
        RecordConfigActivity douyin = RecordConfigTest.open(new Intent(context, RecordConfigActivity.class).putExtra("transcribe_entry_type", 3));
        TextView status = douyin.findViewById(ViewIds.accessibilityReadinessRow).findViewById(ViewIds.readinessStatusTv);
        assertEquals(context.getString(R.string.str_ocr_record_go_enable), status.getText().toString());
        enableSelectToSpeak();
        assertTrue(MmkvStore.isSelectToSpeakEnabled(context));
        douyin.refreshPermissionStatus();
        assertEquals(context.getString(R.string.str_permission_enabled), status.getText().toString());
        assertEquals(context.getString(R.string.str_transcribe_permission_all_ready),
                ((TextView) douyin.findViewById(ViewIds.permissionProgressTv)).getText().toString());
    }

    @Test
    public void ocrStartAsksForScreenCaptureAndTheGrantRunsTheRecordingWindow() {
        RecordConfigTest.grantDevice();
        enableSelectToSpeak();
        Context context = ApplicationProvider.getApplicationContext();
        OcrRecordConfigActivity activity = Robolectric.buildActivity(OcrRecordConfigActivity.class,
                new Intent(context, OcrRecordConfigActivity.class)).setup().get();
        idle();
        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull("the capture consent tip shows", tip);
        tip.findViewById(ViewIds.confirmTv).performClick();
        idle();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(capture);
        shadowOf(activity).receiveResult(capture, android.app.Activity.RESULT_OK, new Intent("grant"));
        idle();

        Intent started = shadowOf(activity).getNextStartedService();
        assertNotNull("the grant starts the record service", started);
        RecordConfigVo config = RecordConfigVo.fromServiceIntent(started);
        assertTrue(config.isNeedOcrAutoRecord());
        assertEquals("grant", config.getSystemRecordIntent().getAction());
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, started).create().startCommand(0, 1);
        idle();
        RecordAutoFloat window = (RecordAutoFloat) RecordService.instance.session.window;
        assertTrue("the OCR record window shows", window.isWindowShowing());
        assertEquals(View.VISIBLE, window.getContentView().findViewById(ViewIds.readyLL).getVisibility());
        assertEquals(0, window.getRecordController().state);
        service.destroy();
    }

    @Test
    public void courseRecordingOfTheMicrophoneRunsUntilTheTaskIsRemoved() throws Exception {
        RecordConfigTest.grantDevice();
        // the record root is a constant from the first application of this run, outside this test's files dir: the
        // app then writes there only with the audio-files permission
        RecordConfigTest.app().grantPermissions("android.permission.READ_MEDIA_AUDIO");
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++) {
                    buffer[i] = (byte) (60 * Math.sin(i / 5.0));
                }
                return size;
            }
        });
        Context context = ApplicationProvider.getApplicationContext();
        CourseRecordConfigActivity activity = Robolectric.buildActivity(CourseRecordConfigActivity.class,
                new Intent(context, CourseRecordConfigActivity.class)).setup().get();
        idle();
        activity.findViewById(ViewIds.micSourceOptionLL).performClick();
        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        Intent started = shadowOf(activity).getNextStartedService();
        assertNotNull("start runs the course record service", started);
        assertEquals(CourseRecordService.class.getName(), started.getComponent().getClassName());
        CourseRecordConfigVo config = CourseRecordIntents.readFromIntent(started);
        assertEquals(0, config.getSourceType());

        ServiceController<CourseRecordService> service = Robolectric.buildService(CourseRecordService.class, started).create().startCommand(0, 1);
        idle();
        CourseRecordService running = service.get();
        assertNotNull(running.session);
        String taskId = running.session.taskId;
        assertEquals(1, running.session.recorder.state);
        File dir = new File(AppDirs.root + taskId);
        long bytes = 0;
        for (int i = 0; i < 100 && bytes == 0; i++) {
            Thread.sleep(20);
            File[] files = dir.listFiles();
            bytes = 0;
            if (files != null) for (File f : files) bytes += f.length();
        }
        assertTrue("the microphone samples are written under the task folder", bytes > 0);

        running.onTaskRemoved(new Intent());
        idle();
        assertNull(running.session);
        assertTrue(shadowOf(running).isStoppedBySelf());
    }
}
