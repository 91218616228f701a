/*
 * Checks the voice-export settings screen against data that earlier scans would leave behind.
 * Resetting wipes every stored voice, the friend and all six last-scan times, while cancelling
 * keeps them. The QQ duplicate checkbox is saved to preferences and clears only QQ's voices and
 * QQ's scan time. setUp seeds the preferences through SharedPreferenceUtil and the database
 * through the DAOs. Each test then opens a fresh activity with open, so every assertion compares
 * against this known starting state.
 */
package com.ab.main.export;

import android.widget.CheckBox;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.base.database.entity.ChatVoiceEntity;
import com.ab.main.base.database.entity.WechatFriendEntity;
import com.ab.main.base.utils.SharedPreferenceUtil;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.set.activity.VoiceExportSetActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ab.main.export.ChatVoiceFolders.app;
import static com.ab.main.export.ChatVoiceFolders.idle;
import static com.ab.main.Wait.waitFor;
import static com.ab.main.export.VoiceScanTest.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The voice-export settings reset the scanned data and times, and the QQ duplicate switch. */
public class VoiceExportSetTest extends AppTest {
    /**
     * The last-scan-time preference keys, one per chat source; all are seeded with the same
     * nonzero value, so a later 0 shows a reset.
     */
    private static final String[] TIMES = {"REFRESH_TIME_LAST_WECHAT", "REFRESH_TIME_LAST_WORK_WECHAT", "REFRESH_TIME_LAST_QQ",
            "REFRESH_TIME_LAST_QQ_FAVOURITE", "REFRESH_TIME_LAST_TIM", "REFRESH_TIME_LAST_TIM_COLLECT"};

    /** What earlier scans left: the last scan times, a WeChat and a QQ voice, a friend. */
    @Before
    public void setUp() throws Exception {
        ChatVoiceFolders.setUp();
        for (String key : TIMES) {
            SharedPreferenceUtil.INSTANCE.push(key, 1_700_000_000_000L);
        }
        // One WeChat and one QQ voice of the same friend, so the duplicate switch can be seen
        // dropping QQ while WeChat stays.
        db().chatVoiceDao().insert(voice("/wechat/msg_1.amr", CommonContent.ChatVoiceSource.SOURCE_WECHAT),
                voice("/qq/1.slk", CommonContent.ChatVoiceSource.SOURCE_QQ));
        WechatFriendEntity friend = new WechatFriendEntity();
        friend.setFriendId("a1b2c3");
        db().wechatFriendDao().insert(friend);
    }

    /**
     * Builds a minimal stored voice; the file name is the path after its last '/', for example
     * "/qq/1.slk" gives "1.slk".
     */
    private static ChatVoiceEntity voice(String path, int sourceType) {
        ChatVoiceEntity voice = new ChatVoiceEntity();
        voice.setSourcePath(path);
        voice.setFileName(path.substring(path.lastIndexOf('/') + 1));
        voice.setSourceType(sourceType);
        voice.setFriendId("a1b2c3");
        return voice;
    }

    /**
     * Number of stored voices of one source, read straight from the DAO.
     */
    private static long count(int sourceType) {
        return db().chatVoiceDao().queryCountBySourceType(sourceType);
    }

    private static VoiceExportSetActivity open() {
        VoiceExportSetActivity set = Robolectric.buildActivity(VoiceExportSetActivity.class).setup().get();
        // Lets main-looper work posted during setup run before the test taps anything.
        idle();
        return set;
    }

    @Test
    public void resettingClearsTheScannedVoicesAndEveryScanTime() {
        VoiceExportSetActivity set = open();
        set.findViewById(R.id.resetDataLL).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        // The wipe isn't finished after one click, so the test polls until both sources have no
        // voices and the friend table is empty.
        waitFor("the scanned data is gone", () -> count(CommonContent.ChatVoiceSource.SOURCE_WECHAT) == 0
                && count(CommonContent.ChatVoiceSource.SOURCE_QQ) == 0 && db().wechatFriendDao().queryAll().isEmpty());
        for (String key : TIMES) {
            // Every one of the six keys, not only WeChat's, must be back to 0.
            assertEquals(key, 0L, SharedPreferenceUtil.INSTANCE.getValueLong(key));
        }
        assertEquals(app().getString(R.string.str_tip4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheResetKeepsEverything() {
        VoiceExportSetActivity set = open();
        set.findViewById(R.id.resetDataLL).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelTv).performClick();
        idle();
        // After cancelling, the seeded voice and time are untouched.
        assertEquals(1L, count(CommonContent.ChatVoiceSource.SOURCE_WECHAT));
        assertEquals(1_700_000_000_000L, SharedPreferenceUtil.INSTANCE.getValueLong("REFRESH_TIME_LAST_WECHAT"));
    }

    @Test
    public void theQqDuplicateSwitchIsKeptAndDropsOnlyTheQqVoicesAndScanTime() {
        CheckBox repetition = open().findViewById(R.id.qqRepetitionCB);
        // Off by default because the preference was never set.
        assertFalse(repetition.isChecked());
        repetition.performClick();
        idle();
        assertTrue(SharedPreferenceUtil.INSTANCE.getValueBoolean("QQ_VOICE_REPETITION_STATE", false));
        assertEquals(app().getString(R.string.str_qq_voice_repetition_open_tip), ShadowToast.getTextOfLatestToast());
        // Turning the switch on removes the QQ voice and zeroes only QQ's scan time; the WeChat
        // voice and time stay.
        assertEquals(0L, count(CommonContent.ChatVoiceSource.SOURCE_QQ));
        assertEquals(1L, count(CommonContent.ChatVoiceSource.SOURCE_WECHAT));
        assertEquals(0L, SharedPreferenceUtil.INSTANCE.getValueLong("REFRESH_TIME_LAST_QQ"));
        assertEquals(1_700_000_000_000L, SharedPreferenceUtil.INSTANCE.getValueLong("REFRESH_TIME_LAST_WECHAT"));

        // shown again the next time; switching off is kept too
        CheckBox again = open().findViewById(R.id.qqRepetitionCB);
        // A newly opened screen reads the saved state back from preferences.
        assertTrue(again.isChecked());
        again.performClick();
        idle();
        assertFalse(SharedPreferenceUtil.INSTANCE.getValueBoolean("QQ_VOICE_REPETITION_STATE", false));
        assertEquals(app().getString(R.string.str_qq_voice_repetition_close_tip), ShadowToast.getTextOfLatestToast());
    }
}
