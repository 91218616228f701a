/*
 * Runs auto-record through the accessibility service. connectOnChat builds the service, calls its
 * connect hook and shows it a WeChat chat page as a node tree whose clickable rows log each click.
 * autoWindow starts a microphone recording with auto-record on and returns its float window, and
 * the tests press its start key and then check which rows were clicked, the controller state and
 * the window's keys.
 */
package com.ab.main.record;

import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.Wait;
import com.ab.main.R;
import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.floatball.RecordAutoFloat;
import com.ab.main.ui.server.RecordService;
import com.google.android.accessibilty.selecttospeak.SelectToSpeakService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.RecordController2;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The accessibility service drives auto-record, playing each voice message of the watched chat page. */
public class AutoRecordWalkTest extends AppTest {
    private ServiceController<SelectToSpeakService> accessibility;
    /**
     * Row clicks can come from the service's own threads, so the list is synchronized.
     */
    private final List<String> clicks = Collections.synchronizedList(new ArrayList<>());

    @After
    public void stop() {
        if (accessibility != null) {
            // Destroys the service the test connected so it does not act on the next test's
            // events.
            accessibility.destroy();
        }
    }

    /** The service as the system connects it, showing a WeChat chat whose rows read the given texts. */
    private SelectToSpeakService connectOnChat(String... rows) throws Exception {
        accessibility = Robolectric.buildService(SelectToSpeakService.class).create();
        SelectToSpeakService service = accessibility.get();
        // onServiceConnected is not public, so it is called by reflection as the system would on
        // connect.
        Method connected = SelectToSpeakService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service);
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        for (String shown : rows) {
            AccessibilityNodeInfo row = AccessibilityNodeInfo.obtain();
            row.setClickable(true);
            // Every action returns true, and only ACTION_CLICK is logged, by the row's text.
            shadowOf(row).setOnPerformActionListener((action, args) -> {
                if (action == AccessibilityNodeInfo.ACTION_CLICK) {
                    clicks.add(shown);
                }
                return true;
            });
            AccessibilityNodeInfo text = AccessibilityNodeInfo.obtain();
            text.setText(shown);
            // The text sits on a child of the clickable row, so the service has to read a row's
            // child to find its text.
            shadowOf(row).addChild(text);
            shadowOf(root).addChild(row);
        }
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        // A window-state change from the WeChat package with the chat page class, so the service
        // treats the tree as the watched chat.
        event.setPackageName("com.tencent.mm");
        event.setClassName(CommonContent.AutoRecordActivity.WechatChatPage);
        service.onAccessibilityEvent(event);
        return service;
    }

    /** The auto window of a microphone recording with auto-record on, started as the record set-up starts it. */
    private static RecordAutoFloat autoWindow() {
        RecordConfigTest.grantDevice();
        RecordConfigVo config = new RecordConfigVo();
        config.setRecordSourceType(CommonContent.RecordSourceType.MIC);
        config.setNeedAutoRecord(true);
        RecordServiceTest.startMicService(config);
        // The window is taken from the running service's session, so the cast requires that
        // auto-record chose the auto window.
        return (RecordAutoFloat) RecordService.instance.session.window;
    }

    /** Presses the auto window's start key and waits until the recording is complete. */
    private RecordController2 pressStartAndWait() {
        RecordAutoFloat window = autoWindow();
        window.getContentView().findViewById(ViewIds.startIv).performClick();
        RecordController2 controller = window.getRecordController();
        // Waits until the controller's state is 3 and then idles the looper once more so the
        // completed state has been shown.
        Wait.waitFor("the recording completes", () -> controller.state == 3);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void theStartKeyPlaysEachVoiceMessageOfTheWatchedChatInOrder() throws Exception {
        // The two rows ending in a quote mark, with and without a space before it, are expected to
        // be clicked in screen order; the plain "hello" row is skipped.
        connectOnChat("1\"", "hello", "1 \"");
        RecordController2 controller = pressStartAndWait();
        assertEquals(Arrays.asList("1\"", "1 \""), clicks);
        assertEquals(3, controller.state);
    }

    @Test
    public void aChatWithoutVoiceMessagesStopsTheRecordingWithTheTip() throws Exception {
        // With only a text row, nothing is clicked, the recording still reaches state 3, and the
        // auto-search tip is toasted.
        connectOnChat("hello");
        RecordController2 controller = pressStartAndWait();
        assertEquals(3, controller.state);
        assertEquals(Collections.emptyList(), clicks);
        String tip = ApplicationProvider.getApplicationContext().getString(R.string.str_auto_search_error_tip);
        Wait.waitFor("the auto-search tip shows", () -> tip.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCloseKeyFirstStopsTheRecordingWhileAVoiceMessagePlays() throws Exception {
        // A single voice row of 60, so the recording is still running when the checks below are
        // made.
        connectOnChat("60\"");
        RecordAutoFloat window = autoWindow();
        assertTrue("the auto record window shows", window.isWindowShowing());
        View content = window.getContentView();
        content.findViewById(ViewIds.startIv).performClick();
        Wait.waitFor("the voice message is clicked", () -> !clicks.isEmpty());
        assertEquals(Collections.singletonList("60\""), clicks);
        assertTrue(window.getRecordController().isRecording());
        assertEquals(View.VISIBLE, content.findViewById(ViewIds.recordingLL).getVisibility());
        assertEquals(View.GONE, content.findViewById(ViewIds.readyLL).getVisibility());
        // One second of looper time lets the timer update, and the record time must then read as
        // two digits, a colon and two digits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the record time shows", ((TextView) content.findViewById(ViewIds.recordTimeTv)).getText().toString().matches("\\d\\d:\\d\\d"));

        // Close while recording must end the recording first, leaving the controller in state 3
        // and the start key disabled.
        content.findViewById(ViewIds.closeIv).performClick(); // stops first
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, window.getRecordController().state);
        assertFalse(content.findViewById(ViewIds.startIv).isEnabled());
    }
}
