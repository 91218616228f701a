/*
 * Checks that the Mine tab's mini-program row opens nothing on a device without WeChat: after the
 * main screen is open and its notice closed, earlier activity starts are drained, the row is
 * clicked, and the started-activity queue must stay empty while the main activity keeps running.
 */
package com.ab.main.frame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.ui.module.frameset.main.MainActivity;

import org.junit.Test;

import app.core.MineFragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's mini-program row goes to WeChat (GoToMiniProgram); with WeChat absent nothing opens. */
public class MiniProgramTest extends FrameTest {
    @Test
    public void withoutWechatTheMiniProgramRowOpensNothing() {
        com.ab.main.network.Gateway.online();
        MainActivity activity = MainScreen.open(2);
        MainScreen.closeNotice();
        MineFragment mine = MainScreen.page(activity, MineFragment.class);
        Application app = ApplicationProvider.getApplicationContext();
        // getNextStartedActivity removes each queued intent, so the loop empties the queue and the
        // null check below sees only what the click started.
        while (shadowOf(app).getNextStartedActivity() != null) { /* drain earlier starts */ }

        mine.binding.bottomLayout.performClick(); // miniProgramLL
        // One settle round of about 50 ms gives any posted start a chance to run before the check.
        SignIn.settle();
        assertNull("no WeChat: no screen is started", shadowOf(app).getNextStartedActivity());
        // The failed jump leaves the main activity open rather than finishing it.
        assertFalse(activity.isFinishing());
    }
}
