/*
 * Drives the scanned WeChat voice list into its forward action and checks the floating
 * forward-play window that Robolectric's window manager holds. The checks cover the window's rows,
 * the countdown before a row plays, stopping a play, the auto-play switch and closing the window.
 * They also cover the permission dialog that shows in place of the window when overlays are
 * refused. Each test seeds two voices of two friends in setUp, selects and forwards both through
 * forwardBoth, and then finds the window with floatingWindow. Play time is advanced by idling the
 * main looper for fixed spans, not by real waiting.
 */
package com.ab.main.export;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.module.export.old.activity.VoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static com.ab.main.export.ChatVoiceFolders.WECHAT_ACCOUNT;
import static com.ab.main.export.ChatVoiceFolders.idle;
import static com.ab.main.Wait.waitFor;
import static com.ab.main.export.ChatVoiceFolders.weChatVoice;
import static com.ab.main.export.VoiceScanTest.db;
import static com.ab.main.export.VoiceScanTest.list;
import static com.ab.main.export.VoiceScanTest.scannedWeChatVoices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The selected voices in the floating forward-play window, played one by one, with its auto-play switch. */
public class ForwardPlayTest extends AppTest {
    /**
     * Assigned only by forwardBoth, so tearDown can destroy the list activity; it stays null if a
     * test fails before the list opens.
     */
    private ActivityController<VoiceActivity> controller;

    @Before
    public void setUp() throws Exception {
        ChatVoiceFolders.setUp();
        // Two voices of different friends, 2 and 3 seconds long by the last argument, which is why
        // a window row shows either 2" or 3" below.
        weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 1, 2);
        weChatVoice(WECHAT_ACCOUNT, "d4e5f6", 2, 3);
    }

    @After
    public void tearDown() {
        // Guarded because a test can fail before forwardBoth assigns the controller.
        if (controller != null) {
            controller.destroy();
        }
    }

    /** The scanned list with both voices selected (their lengths decoded) and "forward" pressed. */
    private VoiceActivity forwardBoth() {
        controller = scannedWeChatVoices(2);
        VoiceActivity activity = controller.get();
        // Polls until no stored WeChat voice still has the duration "0", meaning the shown rows
        // have decoded and stored their lengths. The window can then show real seconds. A limit of
        // 10 easily covers the two voices.
        waitFor("durations decoded", () -> db().chatVoiceDao().queryBySourceTypeOrderCreateTimeDesc(com.ab.main.ui.common.CommonContent.ChatVoiceSource.SOURCE_WECHAT, 10).stream()
                .noneMatch(v -> "0".equals(v.getDuration())));
        // chooseTv switches the list to selection, and idle runs the main-looper work that the
        // switch posted before the rows are tapped.
        activity.findViewById(R.id.chooseTv).performClick();
        idle();
        // In selection mode a row tap selects that row; both are selected, so the window must list
        // 2 rows.
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.forwardTv).performClick();
        idle();
        return activity;
    }

    /**
     * Scans every view added to this activity's window manager and returns the root that contains
     * autoStartSw; null means no forward window is showing, which the close and permission checks
     * rely on.
     */
    private static View floatingWindow(VoiceActivity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        for (View view : views) {
            if (view.findViewById(R.id.autoStartSw) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theWindowListsTheSelectedVoicesAndPlaysOneAfterItsCountdown() {
        // Overlay drawing is allowed here, so forwarding opens the window instead of the
        // permission dialog that the last test expects.
        ShadowSettings.setCanDrawOverlays(true);
        VoiceActivity activity = forwardBoth();
        View window = floatingWindow(activity);
        assertTrue("the floating window shows", window != null);
        RecyclerView rows = window.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so the window's
        // list is idled first.
        idle();
        assertEquals(2, rows.getAdapter().getItemCount());

        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        String seconds = ((TextView) row.findViewById(R.id.durationTv)).getText().toString();
        // The order of the two voices isn't fixed, so row 0 may be either the 2-second or the
        // 3-second voice.
        assertTrue(seconds, seconds.equals("2\"") || seconds.equals("3\""));
        row.findViewById(R.id.voiceRl).performClick();
        // A tap starts a countdown whose first shown value is "3"; nothing plays yet.
        assertEquals("3", ((TextView) row.findViewById(R.id.tipTv)).getText().toString());
        // After 1300 ms of looper time the countdown has ended and the row is playing: its
        // progress bar shows and its play box is checked.
        ShadowLooper.idleMainLooper(1300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, row.findViewById(R.id.progressBar).getVisibility());
        assertTrue(((CheckBox) row.findViewById(R.id.playCheckBox)).isChecked());
        // played to its end, the row stops
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        // INVISIBLE rather than GONE is what the row uses once playback ends.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.progressBar).getVisibility());

        // One tap on the whole auto-play row checks the switch, so the row, not only the switch,
        // handles the tap.
        window.findViewById(R.id.autoPlayLL).performClick();
        assertTrue(((Switch) window.findViewById(R.id.autoStartSw)).isChecked());
        window.findViewById(R.id.closeTv).performClick();
        // Closing removes the window's root from the window manager, so the search finds nothing.
        assertNull(floatingWindow(activity));
    }

    @Test
    public void aSecondTapDuringTheCountdownStopsThePlay() {
        ShadowSettings.setCanDrawOverlays(true);
        View window = floatingWindow(forwardBoth());
        RecyclerView rows = window.findViewById(R.id.recyclerView);
        idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.voiceRl).performClick();
        // The second tap comes while the countdown is still running and cancels it, so after the
        // same 1300 ms the row neither plays nor shows progress.
        row.findViewById(R.id.voiceRl).performClick();
        ShadowLooper.idleMainLooper(1300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(((CheckBox) row.findViewById(R.id.playCheckBox)).isChecked());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void withoutTheOverlayPermissionItIsAskedForAndNoWindowShows() {
        // With overlays refused, forwarding must not add a window and must ask for the permission
        // instead.
        ShadowSettings.setCanDrawOverlays(false);
        VoiceActivity activity = forwardBoth();
        assertNull(floatingWindow(activity));
        // The latest dialog is the permission request; it must show a how-to-open link and a
        // non-empty explanation.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(ask.findViewById(R.id.howOpenTv) != null);
        assertFalse(((TextView) ask.findViewById(R.id.contentTv)).getText().toString().isEmpty());
    }
}
