/*
 * Checks two stored switches and a hidden manager dialog. It uses the same setup as
 * SuperscriptTest: keys installed once per class and MmkvStore cleared before each test. Each
 * switch starts checked on an empty store, and one click must store false under its key, read back
 * through SharedPreferenceUtil. The dialog test taps moreToolsTv nine times to see only a toast. A
 * tenth tap opens the dialog, and a wrong password entered there must leave MANAGE_FUNCTION unset.
 */
package com.ab.main.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.TestKeyStore;
import com.ab.main.base.utils.SharedPreferenceUtil;
import com.ab.main.ui.module.set.activity.MessageManageActivity;
import com.ab.main.ui.module.set.activity.RecommendManageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.core.MmkvStore;
import app.core.StringIds;
import com.ab.main.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The message and recommendation switches are stored; the hidden manager box refuses a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class SwitchesTest {
    @BeforeClass
    public static void keys() {
        TestKeyStore.install();
    }

    @Before
    public void clean() {
        MmkvStore.clearAll();
    }

    private static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    @Test
    public void switchesAreStored() {
        MessageManageActivity messages = Robolectric.buildActivity(MessageManageActivity.class,
                new Intent(context(), MessageManageActivity.class)).setup().get();
        CheckBox push = messages.findViewById(R.id.checkBox);
        // The store was just cleared, so checked is the state shown when PUSH_MESSAGE_MANAGE is
        // absent.
        assertTrue(push.isChecked());
        push.performClick();
        // The default passed is true, so reading false shows the click stored a value rather than
        // the key being missing.
        assertFalse(SharedPreferenceUtil.INSTANCE.getValueBoolean("PUSH_MESSAGE_MANAGE", true));

        RecommendManageActivity recommend = Robolectric.buildActivity(RecommendManageActivity.class,
                new Intent(context(), RecommendManageActivity.class)).setup().get();
        CheckBox box = recommend.findViewById(R.id.checkBox);
        assertTrue(box.isChecked());
        box.performClick();
        // The recommendation switch is checked both for the key being present and for its stored
        // value.
        assertTrue(SharedPreferenceUtil.INSTANCE.containsKey("RECOMMEND_MANAGE"));
        assertFalse(SharedPreferenceUtil.INSTANCE.getValueBoolean("RECOMMEND_MANAGE", true));
    }

    @Test
    public void hiddenManagerBoxOpensOnlyAfterManyQuickTapsAndRefusesAWrongPassword() {
        RecommendManageActivity activity = Robolectric.buildActivity(RecommendManageActivity.class,
                new Intent(context(), RecommendManageActivity.class)).setup().get();
        // Nine taps in quick succession, with no idling in between, stay below the count that
        // opens the dialog.
        for (int i = 0; i < 9; i++) activity.findViewById(R.id.moreToolsTv).performClick();
        // Relies on no dialog having been shown earlier in this test.
        assertNull("nine taps only say there are no more tools", ShadowDialog.getLatestDialog());
        // The latest toast after the nine taps is str_no_more_tools.
        assertEquals(activity.getString(StringIds.str_no_more_tools), ShadowToast.getTextOfLatestToast());
        // The tenth tap opens the password dialog.
        activity.findViewById(R.id.moreToolsTv).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        assertNotNull(box);
        ((EditText) box.findViewById(R.id.mobileEt)).setText("not-the-password");
        box.findViewById(R.id.confirmTv).performClick();
        assertEquals(activity.getString(StringIds.str_open_pwd_error), ShadowToast.getTextOfLatestToast());
        // MANAGE_FUNCTION is read with default false, so it must still be unset or false after the
        // refusal.
        assertFalse(SharedPreferenceUtil.INSTANCE.getValueBoolean("MANAGE_FUNCTION", false));
    }
}
