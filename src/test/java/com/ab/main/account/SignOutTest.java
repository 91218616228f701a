/*
 * Signs in, opens MainActivity with tab 2, finds MineFragment among its fragments, and signs out
 * through the footer's bottom sheet and its confirmation dialog. It then checks that the stored
 * user id and token are cleared, that UserSession is logged out, and that the success toast
 * showed. Before the test, the analytics refresh time is reset and the stored agreement version is
 * set to the current time. dialogWith polls until the latest dialog is showing and holds a given
 * view, because each sheet and dialog appears asynchronously.
 */
package com.ab.main.account;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.AppTest;
import com.ab.main.network.Gateway;
import com.ab.main.ui.module.frameset.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.Analytics;
import app.core.MineFragment;
import app.core.MmkvStore;
import app.core.StringIds;
import app.core.UserSession;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's bottom sheet signs the user out (SettingsMenuClickListener 11, SettingsFragmentHandler). */
public class SignOutTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        Analytics.lastRefreshMillis = 0L;
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
    }

    static Dialog dialogWith(int viewId) {
        Gateway.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(viewId) != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d.findViewById(viewId));
        return d;
    }

    @Test
    public void signingOutClearsTheStoredSession() {
        Gateway.signIn("13800000001", "pass1234");
        MainActivity activity = VipRefreshTest.openMain(2);
        // Any notice shown when main opens that has a cancel button is dismissed first, so that
        // the later dialog lookups find the sign-out sheet.
        Gateway.await(() -> false);
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing() && notice.findViewById(ViewIds.cancelTv) != null) notice.findViewById(ViewIds.cancelTv).performClick();
        MineFragment mine = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mine = (MineFragment) f;
        assertNotNull(mine);
        mine.binding.footerLayout.performClick();
        RecyclerView list = (RecyclerView) dialogWith(ViewIds.recyclerView).findViewById(ViewIds.recyclerView);
        // The sheet's list is measured and laid out by hand at 1080 by 1920, so that its first row
        // exists as a child to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(com.ab.main.R.id.contentTV).performClick(); // "sign out"
        Dialog confirm = dialogWith(ViewIds.contentTv);
        assertEquals(activity.getString(StringIds.str_tip9), ((android.widget.TextView) confirm.findViewById(ViewIds.contentTv)).getText().toString());
        confirm.findViewById(ViewIds.confirmTv).performClick();
        // Idles the main looper so the sign-out work and its toast have run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", MmkvStore.getString2("USER_ID", ""));
        assertEquals("", MmkvStore.getString2("TOKEN", ""));
        assertFalse(UserSession.loggedIn);
        assertEquals(activity.getString(StringIds.str_logout_success), ShadowToast.getTextOfLatestToast());
    }
}
