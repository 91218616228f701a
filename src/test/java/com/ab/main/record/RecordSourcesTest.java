/*
 * Drives the app's recording set-up screens and services on Robolectric's main looper. Each test
 * grants what its scenario needs, opens a set-up activity, taps its keys and runs the queued
 * main-thread work with idle(). It then reads the activity or service intent that was started.
 * Started intents do not run by themselves, so the tests feed results back with receiveResult and
 * build services from the captured intents with create().startCommand(0, 1). The accessibility
 * service is switched on by filling the shadow AccessibilityManager's enabled list, and the
 * microphone source a test sets is cleared after it.
 */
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
import android.provider.Settings;
import android.view.accessibility.AccessibilityManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.R;
import com.ab.main.Wait;
import com.ab.main.audio.ProbedMedia;
import com.ab.main.frame.ExportTabTest;
import com.ab.main.frame.FrameTest;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.List;

import app.core.AppDirs;
import app.core.CourseRecordIntents;
import app.core.MmkvStore;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** OCR record set-up, course recording, the accessibility helper. */
public class RecordSourcesTest extends FrameTest {
    @After
    public void clearMicrophone() {
        // Clears the tone a test gave the shadow microphone, so no later test records audio it did
        // not set up.
        ShadowAudioRecord.clearSource();
    }

    static void idle() {
        // Runs every task queued on the main looper until none is left; taps and results post
        // their follow-up work there, so the tests call this before each read of the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user turns the app's accessibility service on in the system settings. */
    static void enableSelectToSpeak() {
        Context context = ApplicationProvider.getApplicationContext();
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // The component-name setter is not public in the SDK, so it is reached through
        // ReflectionHelpers; the entry must name SelectToSpeakService to count as the app's own
        // service.
        ReflectionHelpers.callInstanceMethod(info, "setComponentName",
                ReflectionHelpers.ClassParameter.from(ComponentName.class, new ComponentName(context, SelectToSpeakService.class)));
        // Replaces the enabled list with this single entry, so any services enabled before are
        // dropped.
        shadowOf((AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }

    @Test
    public void theAccessibilityServiceIsDeclaredAndOnceEnabledTheSetUpSeesIt() {
        Context context = ApplicationProvider.getApplicationContext();
        // Querying the package's own services for the accessibility action checks the manifest:
        // exactly one match, guarded by the accessibility bind permission, with its meta-data
        // pointing at the service config xml.
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent(AccessibilityService.SERVICE_INTERFACE).setPackage(context.getPackageName()), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        assertEquals(SelectToSpeakService.class.getName(), found.get(0).serviceInfo.name);
        assertEquals("android.permission.BIND_ACCESSIBILITY_SERVICE", found.get(0).serviceInfo.permission);
        assertEquals(R.xml.accessibility_service_config, found.get(0).serviceInfo.metaData.getInt("android.accessibilityservice"));

        RecordConfigTest.grantDevice();
        // Entry type 3 opens the set-up that shows the accessibility readiness row; before the
        // service is enabled, its status asks the user to go and enable it.
        RecordConfigActivity douyin = RecordConfigTest.open(new Intent(context, RecordConfigActivity.class).putExtra("transcribe_entry_type", 3));
        TextView status = douyin.findViewById(ViewIds.accessibilityReadinessRow).findViewById(ViewIds.readinessStatusTv);
        assertEquals(context.getString(R.string.str_ocr_record_go_enable), status.getText().toString());
        enableSelectToSpeak();
        assertTrue(MmkvStore.isSelectToSpeakEnabled(context));
        // The status is read again through refreshPermissionStatus; with the service in the
        // enabled list, both the row and the overall progress line turn to ready.
        douyin.refreshPermissionStatus();
        assertEquals(context.getString(R.string.str_permission_enabled), status.getText().toString());
        assertEquals(context.getString(R.string.str_transcribe_permission_all_ready),
                ((TextView) douyin.findViewById(ViewIds.permissionProgressTv)).getText().toString());
    }

    @Test
    public void ocrStartAsksForScreenCaptureAndTheGrantRunsTheRecordingWindow() {
        RecordConfigTest.grantDevice();
        // Both prerequisites are in place before the screen opens, so the start tap goes straight
        // to the screen-capture consent tip.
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
        // The confirm starts the system capture request for a result; the shadow records it
        // instead of running it, and receiveResult plays back an OK answer whose data intent has
        // the action "grant".
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(capture);
        shadowOf(activity).receiveResult(capture, android.app.Activity.RESULT_OK, new Intent("grant"));
        idle();

        Intent started = shadowOf(activity).getNextStartedService();
        assertNotNull("the grant starts the record service", started);
        // The service intent carries the whole config, including the OCR auto-record flag and the
        // capture grant itself, which shows in its "grant" action coming back unchanged.
        RecordConfigVo config = RecordConfigVo.fromServiceIntent(started);
        assertTrue(config.isNeedOcrAutoRecord());
        assertEquals("grant", config.getSystemRecordIntent().getAction());
        // Flags 0 and start id 1 stand for the service's first start; after it, the window and its
        // controller are read through RecordService.instance.
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, started).create().startCommand(0, 1);
        idle();
        RecordAutoFloat window = (RecordAutoFloat) RecordService.instance.session.window;
        assertTrue("the OCR record window shows", window.isWindowShowing());
        assertEquals(View.VISIBLE, window.getContentView().findViewById(ViewIds.readyLL).getVisibility());
        // State 0 is the controller's value while the ready panel shows, before any recording has
        // begun.
        assertEquals(0, window.getRecordController().state);
        service.destroy();
    }

    @Test
    @Config(shadows = {ProbedMedia.Retriever.class, ProbedMedia.Extractor.class})
    public void aCourseRecordingOfTheMicrophoneEndsInAnMp3ListedInTheExportTab() throws Exception {
        // The ProbedMedia shadows and install let the exported mp3's length be read back in the
        // last check.
        ProbedMedia.install();
        RecordServiceTest.grantRecording();
        // The mp3 files already exported are listed first, so newMp3 can pick out the one this run
        // adds.
        List<File> earlier = RecordServiceTest.exportedMp3();
        // The shadow microphone is given a 2.0 s tone at 440 Hz, and both the recording and the
        // final mp3 are measured against that length.
        RecordServiceTest.microphoneHears(2.0, 440);
        Context context = ApplicationProvider.getApplicationContext();
        CourseRecordConfigActivity activity = Robolectric.buildActivity(CourseRecordConfigActivity.class,
                new Intent(context, CourseRecordConfigActivity.class)).setup().get();
        idle();
        // Choosing the microphone option before start makes the config's source type 0, as
        // asserted below.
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
        String taskId = running.session.taskId;
        // State 1 is the recorder's value while it records; the float's root view must be attached
        // to a window as soon as the service starts.
        assertEquals(1, running.session.recorder.state);
        View floatUi = running.session.controller.window.rootView;
        assertTrue("the course float shows", floatUi.isAttachedToWindow());
        Wait.waitFor("the tone is recorded", () -> {
            // The recording goes to a .pcm file inside the task folder under AppDirs.root. The
            // wait ends only when exactly one such file holds at least 96000 bytes, that is 48000
            // bytes for each of the tone's 2.0 seconds.
            File[] pcm = new File(AppDirs.root + taskId).listFiles((dir, name) -> name.endsWith(".pcm"));
            return pcm != null && pcm.length == 1 && pcm[0].length() >= 96000;
        });
        idle();
        // The time label must read as two digits, a colon and two digits, such as 00:02.
        assertTrue("the record time shows", ((TextView) floatUi.findViewById(ViewIds.recordTimeTv)).getText().toString().matches("\\d\\d:\\d\\d"));

        floatUi.findViewById(ViewIds.startIv).performClick(); // the float's key stops the recording
        // The stop tap sets state 3 at once while the export goes on; only after the export does
        // the float detach, the service stop itself and the task folder disappear.
        assertEquals(3, running.session.recorder.state);
        Wait.waitFor("the float closes after the export", () -> !floatUi.isAttachedToWindow());
        assertTrue(shadowOf(running).isStoppedBySelf());
        assertFalse("the task folder is cleared", new File(AppDirs.root + taskId).exists());

        File mp3 = RecordServiceTest.newMp3(earlier);
        // The new mp3 must last the tone's 2.0 s within 0.1 s, so a cut-short or padded encode
        // fails here.
        assertEquals("as long as the recording", 2.0, ExportTabTest.seconds(mp3), 0.1);
        service.destroy();
        RecordServiceTest.listedInTheExportTab(mp3);
    }

    /** The transcribe wizard goes on from the granted overlay step to the accessibility step. */
    @Test
    public void theTranscribeWizardAsksForAccessibilityOnceTheOverlayIsGranted() {
        RecordConfigTest.grantDevice();
        // Overlay drawing is refused first, so the start tap's tip leads to the overlay settings
        // screen as the wizard's first step.
        ShadowSettings.setCanDrawOverlays(false);
        Context context = ApplicationProvider.getApplicationContext();
        ActivityController<RecordConfigActivity> controller = Robolectric.buildActivity(RecordConfigActivity.class,
                new Intent(context, RecordConfigActivity.class).putExtra("transcribe_entry_type", 3)).setup();
        RecordConfigActivity douyin = controller.get();
        idle();
        douyin.findViewById(ViewIds.startTV).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmTv).performClick();
        idle();
        Intent settings = shadowOf(douyin).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The grant is set before the result comes back, and the pause and resume replay a return
        // from settings; after them the wizard must show its second step.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(douyin).receiveResult(settings, android.app.Activity.RESULT_OK, null);
        idle();
        controller.pause().resume();
        idle();
        Dialog next = ShadowDialog.getLatestDialog();
        assertTrue("the accessibility step shows", next.isShowing());
        // The expected message is step 2 of 2, then a blank line, then the accessibility tip.
        assertEquals(context.getString(R.string.str_transcribe_permission_step, 2, 2) + "\n\n" + context.getString(R.string.str_apply_accessibility_tip),
                ((TextView) next.findViewById(android.R.id.message)).getText().toString());
    }

    /** The course float draws over other apps: without that permission the start asks for it and records nothing. */
    @Test
    public void withoutTheOverlayPermissionTheCourseStartAsksForIt() {
        RecordServiceTest.grantRecording();
        ShadowSettings.setCanDrawOverlays(false);
        Context context = ApplicationProvider.getApplicationContext();
        CourseRecordConfigActivity activity = Robolectric.buildActivity(CourseRecordConfigActivity.class,
                new Intent(context, CourseRecordConfigActivity.class)).setup().get();
        idle();
        // The latest dialog is noted before the tap, so a dialog shown during set-up cannot pass
        // for the overlay ask.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("the overlay permission is asked", ask != before && ask.isShowing());
        assertEquals(context.getString(R.string.str_apply_float, context.getString(R.string.app_name)),
                ((TextView) ask.findViewById(R.id.contentTv)).getText().toString());
        // With the ask showing, no service has been started, so nothing records.
        assertNull("nothing records", shadowOf(activity).getNextStartedService());
    }
}
