/*
 * Walks the main frame through its navigation. Opened with tab extra 2, it must show the server
 * notice and resume the Mine page; the second bottom menu then moves to page 1. The first back
 * press returns to Home at page 0, and a second one moves the task to the back.
 */
package com.ab.main.frame;

import android.app.Dialog;
import android.widget.TextView;

import com.ab.main.ui.module.frameset.main.MainActivity;

import org.junit.Test;

import app.core.MineFragment;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The main frame: the tab its intent asks for, the server notice, the bottom tabs, back to Home and then away. */
public class MainFrameTest extends FrameTest {
    @Test
    public void opensOnTheTabOfItsExtraShowsTheServerNoticeAndBackGoesHomeThenAway() {
        SignIn.as("13800000001", "pass1234");
        MainActivity activity = MainScreen.open(2);
        Dialog notice = MainScreen.closeNotice();
        assertNotNull("the user notice of WS_QUERY_NOTICE shows", notice);
        assertEquals("Cloud export is available for members.",
                ((TextView) notice.findViewById(ViewIds.contentTv)).getText().toString());
        // closeNotice has already clicked the notice's cancel view, so the dialog must be
        // dismissed.
        assertFalse(notice.isShowing());

        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        assertTrue(MainScreen.page(activity, MineFragment.class).isResumed());
        activity.binding.menu2LL.performClick();
        assertEquals(1, activity.binding.viewPager.getCurrentItem());

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        // Back from page 1 only changes the page; the task stays in front until back is pressed
        // again on Home.
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
