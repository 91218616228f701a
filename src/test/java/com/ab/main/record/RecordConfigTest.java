package com.ab.main.record;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.module.record.MoreTranscribeActivity;
import com.ab.main.ui.module.record.RecordConfigActivity;
import com.ab.main.ui.server.RecordService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.MmkvStore;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Record set-up (its timed-stop and silence-stop dialogs are among the common dialogs of ui/dialog), more transcribe sources. */
public class RecordConfigTest extends AppTest {
    static ShadowApplication app() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void grantDevice() {
        app().grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
    }

    static RecordConfigActivity open(Intent intent) {
        RecordConfigActivity activity = Robolectric.buildActivity(RecordConfigActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The bound view of one row of a list, as the list shows it. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Clicks the row of the source popup that reads the given label. */
    static void pickSource(String label) {
        PopupWindow popup = app().getLatestPopupWindow();
        assertNotNull("the source popup shows", popup);
        RecyclerView list = popup.getContentView().findViewById(ViewIds.recordSourceOptionRv);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (label.equals(((TextView) row).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no source row " + label);
    }

    @Test
    public void choosingTheMicrophoneStoresItAndStartStartsTheRecordService() {
        grantDevice();
        Context context = ApplicationProvider.getApplicationContext();
        RecordConfigActivity activity = open(new Intent(context, RecordConfigActivity.class)); // Home "voice record"
        activity.findViewById(ViewIds.sourceLL).performClick();
        idle();
        pickSource(context.getString(com.ab.main.R.string.str_record_mic));
        assertEquals(1, MmkvStore.getInt("RECORD_SOURCE"));
        assertEquals(context.getString(com.ab.main.R.string.str_record_mic),
                ((TextView) activity.findViewById(ViewIds.chooseSourceTV)).getText().toString());

        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        Intent started = app().getNextStartedService();
        assertNotNull("start runs the record service", started);
        assertEquals(RecordService.class.getName(), started.getComponent().getClassName());
        RecordConfigVo config = RecordConfigVo.fromServiceIntent(started);
        assertEquals(1, config.getRecordSourceType());
    }

    /** Opens a stop rule's dialog from its row, as the user taps it; the dialog shows at the bottom. */
    static Dialog openStopDialog(RecordConfigActivity activity, int row) {
        activity.findViewById(row).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the dialog shows", dialog != null && dialog.isShowing());
        assertEquals(android.view.Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        return dialog;
    }

    /** Turns a wheel of a dialog down by the given number of steps, as the arrow key does; a drawn frame runs its scroll. */
    static void turn(Dialog dialog, int picker, int steps) {
        NumberPicker wheel = dialog.findViewById(picker);
        View window = dialog.getWindow().getDecorView();
        for (int i = 0; i < steps; i++) {
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            wheel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void theTimedStopAndTheSilenceStopAreSetInTheirDialogs() {
        grantDevice();
        MmkvStore.put("RECORD_SOURCE", 1);
        RecordConfigActivity activity = open(new Intent(ApplicationProvider.getApplicationContext(), RecordConfigActivity.class));
        ((CheckBox) activity.findViewById(ViewIds.clockStopCB)).setChecked(true);
        Dialog clock = openStopDialog(activity, ViewIds.setClockLL);
        turn(clock, ViewIds.minuteNumberPicker, 1);
        clock.findViewById(ViewIds.confirmTV).performClick();
        assertEquals("00:01:00", ((TextView) activity.findViewById(ViewIds.clockTV)).getText().toString());
        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        Intent started = app().getNextStartedService();
        assertNotNull("a minute is long enough: the record service starts", started);
        RecordConfigVo config = RecordConfigVo.fromServiceIntent(started);
        assertTrue(config.isNeedClockStop());
        assertEquals(60_000L, config.getClockStopDuration());

        ((CheckBox) activity.findViewById(ViewIds.noSoundStopCB)).setChecked(true);
        Dialog silence = openStopDialog(activity, ViewIds.setAutoStopLL);
        turn(silence, ViewIds.secondNumberPicker, 5); // from the 15 s default
        silence.findViewById(ViewIds.confirmTV).performClick();
        assertEquals(20_000L, MmkvStore.getLong("AUTO_STOP_RECORD_TIME"));
        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        config = RecordConfigVo.fromServiceIntent(app().getNextStartedService());
        assertTrue(config.isNeedNoSoundStop());
        assertEquals(20_000L, config.getNoSoundStopDuration());
    }

    @Test
    public void aTimedStopUnderFiveSecondsIsRefused() {
        grantDevice();
        MmkvStore.put("RECORD_SOURCE", 1);
        Context context = ApplicationProvider.getApplicationContext();
        RecordConfigActivity activity = open(new Intent(context, RecordConfigActivity.class));
        ((CheckBox) activity.findViewById(ViewIds.clockStopCB)).setChecked(true);
        Dialog clock = openStopDialog(activity, ViewIds.setClockLL);
        turn(clock, ViewIds.secondNumberPicker, 4);
        clock.findViewById(ViewIds.confirmTV).performClick();
        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        assertEquals(context.getString(com.ab.main.R.string.str_clock_short), ShadowToast.getTextOfLatestToast());
        assertNull("nothing records", app().peekNextStartedService());
    }

    @Test
    public void moreTranscribeCardsOpenTheRecordSetUpWithTheirType() {
        Context context = ApplicationProvider.getApplicationContext();
        MoreTranscribeActivity activity = Robolectric.buildActivity(MoreTranscribeActivity.class,
                new Intent(context, MoreTranscribeActivity.class)).setup().get();
        idle();
        RecyclerView grid = activity.findViewById(ViewIds.transcribeMenuRv);
        assertEquals(3, grid.getAdapter().getItemCount());
        row(grid, 1).performClick(); // Alipay
        Intent next = app().getNextStartedActivity();
        assertEquals(RecordConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("transcribe_entry_type", -9));

        RecordConfigActivity config = open(next);
        assertEquals(context.getString(com.ab.main.R.string.str_transcribe_alipay_page_title),
                ((TextView) config.findViewById(ViewIds.pageTitleTv)).getText().toString());
        assertEquals(View.GONE, config.findViewById(ViewIds.sourceSectionCV).getVisibility());
        assertEquals(0, MmkvStore.getInt("RECORD_SOURCE"));
    }

    @Test
    public void systemAudioAsksForScreenCaptureAndTheGrantGoesToTheService() {
        grantDevice();
        Context context = ApplicationProvider.getApplicationContext();
        RecordConfigActivity activity = open(new Intent(context, RecordConfigActivity.class));
        assertEquals(0, activity.getRecordConfig().getRecordSourceType()); // system audio by default
        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        assertNull("nothing records before the capture consent", app().peekNextStartedService());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmTv).performClick();
        idle();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("the screen-capture consent is asked", capture);

        Intent grant = new Intent("grant");
        shadowOf(activity).receiveResult(capture.intent, android.app.Activity.RESULT_OK, grant);
        idle();
        Intent started = app().getNextStartedService();
        assertEquals(RecordService.class.getName(), started.getComponent().getClassName());
        RecordConfigVo config = RecordConfigVo.fromServiceIntent(started);
        assertEquals(0, config.getRecordSourceType());
        assertEquals("grant", config.getSystemRecordIntent().getAction());
    }

    @Test
    public void withoutTheMicrophonePermissionStartRecordsNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        app().grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MmkvStore.put("RECORD_SOURCE", 1);
        RecordConfigActivity activity = open(new Intent(ApplicationProvider.getApplicationContext(), RecordConfigActivity.class));
        activity.findViewById(ViewIds.startTV).performClick();
        idle();
        assertTrue(activity.getWaitingForPermission());
        assertNull(app().peekNextStartedService());
    }
}
