/*
 * Checks the scan that the WeChat voice list runs when it first opens, and what the stored rows
 * hold afterwards. The package-level helpers db, openWeChatVoices, list and scannedWeChatVoices
 * are also imported by the other export tests. A test writes voice files through ChatVoiceFolders,
 * opens the list the way the export menu does, and waits until both the adapter and the database
 * report the expected count. It then checks friends, the account and its nickname, and decoded
 * durations. Further checks cover paging across two accounts, which files a scan skips, and that a
 * rescan keeps a deleted voice out.
 */
package com.ab.main.export;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.base.database.DatabaseDao;
import com.ab.main.base.database.DatabaseManager;
import com.ab.main.base.database.entity.ChatAccountEntity;
import com.ab.main.base.database.entity.ChatVoiceEntity;
import com.ab.main.base.database.entity.WechatFriendEntity;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.export.old.activity.VoiceActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import com.ab.main.base.utils.SharedPreferenceUtil;

import static com.ab.main.export.ChatVoiceFolders.WECHAT_ACCOUNT;
import static com.ab.main.export.ChatVoiceFolders.app;
import static com.ab.main.export.ChatVoiceFolders.idle;
import static com.ab.main.Wait.waitFor;
import static com.ab.main.export.ChatVoiceFolders.weChatVoice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat voice list scans the voice folders into the database on its first opening; what a scan keeps. */
public class VoiceScanTest extends AppTest {
    /**
     * Assigned by each test that opens the list, so tearDown can destroy it; null when a test
     * failed earlier.
     */
    private ActivityController<VoiceActivity> controller;

    @Before
    public void setUp() throws Exception {
        ChatVoiceFolders.setUp();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * The app's shared database; every test reads and seeds it through this one instance.
     */
    static DatabaseDao db() {
        return DatabaseManager.INSTANCE.getDb();
    }

    /** The WeChat voice list as the export menu opens it. */
    static ActivityController<VoiceActivity> openWeChatVoices() {
        // intentThis needs only some activity to start from, so a throwaway one is used with the
        // WeChat source and an empty string. The intent it records on the application then builds
        // the real list.
        VoiceActivity.Companion.intentThis(Robolectric.buildActivity(Activity.class).setup().get(),
                CommonContent.ChatVoiceSource.SOURCE_WECHAT, "");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ActivityController<VoiceActivity> controller = Robolectric.buildActivity(VoiceActivity.class, intent).setup();
        idle();
        return controller;
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycleView);
    }

    /** Opens the list and waits until the first scan has stored and shown the given number of voices. */
    static ActivityController<VoiceActivity> scannedWeChatVoices(int count) {
        ActivityController<VoiceActivity> controller = openWeChatVoices();
        RecyclerView list = list(controller.get());
        waitFor("the scan lists " + count + " voices", () -> list.getAdapter().getItemCount() == count
                && db().chatVoiceDao().queryCountBySourceType(CommonContent.ChatVoiceSource.SOURCE_WECHAT) == count);
        return controller;
    }

    /**
     * Maps each stored WeChat voice's file name to its duration string; the limit of 100 covers
     * these small scans.
     */
    private static Map<String, String> durations() {
        Map<String, String> byName = new TreeMap<>();
        for (ChatVoiceEntity e : db().chatVoiceDao().queryBySourceTypeOrderCreateTimeDesc(
                CommonContent.ChatVoiceSource.SOURCE_WECHAT, 100)) {
            byName.put(e.getFileName(), e.getDuration());
        }
        return byName;
    }

    @Test
    public void firstOpeningScansTheWeChatVoicesWithFriendsAccountAndDurations() throws Exception {
        String a1 = weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 1, 2).getName();
        String a2 = weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 2, 3).getName();
        String b3 = weChatVoice(WECHAT_ACCOUNT, "d4e5f6", 3, 2).getName();

        controller = scannedWeChatVoices(3);
        // The scan's toast must contain 3 as a whole number; \b keeps 13 from matching, and (?s)
        // lets the pattern cross line breaks.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().matches("(?s).*\\b3\\b.*"));

        Set<String> friends = db().wechatFriendDao().queryAll().stream().map(WechatFriendEntity::getFriendId)
                .collect(Collectors.toCollection(TreeSet::new));
        // Two distinct friends out of three voices; a TreeSet makes the comparison independent of
        // query order.
        assertEquals(Set.of("a1b2c3", "d4e5f6"), friends);
        List<ChatAccountEntity> accounts = db().chatAccountDao().queryBySourceType(CommonContent.ChatVoiceSource.SOURCE_WECHAT);
        // All three files sit under one account folder, so a single WeChat account is stored.
        assertEquals(1, accounts.size());
        assertEquals(app().getString(R.string.str_account_name_wechat) + "bcdef", accounts.get(0).getNickname());
        assertEquals(app().getString(R.string.str_account_name_wechat) + "bcdef",
                ((TextView) controller.get().findViewById(R.id.accountTv)).getText().toString());

        // the shown rows decode their voices' lengths and store them
        waitFor("durations decoded", () -> !durations().containsValue("0"));
        // Each stored duration equals the seconds passed last to weChatVoice, kept as a string.
        assertEquals(Map.of(a1, "2", a2, "3", b3, "2"), durations());
    }

    @Test
    public void anotherAccountLoadsItsLaterPagesAfterOneWasReadToItsEnd() {
        // Two accounts with 120 voices each are written straight to the database without files.
        // The duration "1" means nothing is left to decode, and createTime rises with i.
        for (String account : List.of("account-a", "account-b")) {
            ChatAccountEntity entity = new ChatAccountEntity();
            entity.setChatAccountId(account);
            entity.setSourceType(CommonContent.ChatVoiceSource.SOURCE_WECHAT);
            db().chatAccountDao().insert(entity);
            for (int i = 0; i < 120; i++) {
                ChatVoiceEntity voice = new ChatVoiceEntity();
                voice.setSourcePath(account + "/" + i + ".amr");
                voice.setFileName(i + ".amr");
                voice.setFriendId("a1b2c3");
                voice.setChatAccountId(account);
                voice.setSourceType(CommonContent.ChatVoiceSource.SOURCE_WECHAT);
                voice.setDuration("1");
                voice.setCreateTime(1_000_000L + i);
                db().chatVoiceDao().insert(voice);
            }
        }
        controller = openWeChatVoices();
        VoiceActivity activity = controller.get();
        RecyclerView rows = list(activity);
        SmartRefreshLayout more = activity.findViewById(R.id.smartRefresh);
        // The list pages in 100s: the first page shows 100 and one load-more adds the remaining
        // 20, giving 120.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 100);
        // autoLoadMore reports true when it started a load.
        assertTrue(more.autoLoadMore());
        waitFor("the first account's last page", () -> rows.getAdapter().getItemCount() == 120);
        idle();

        TextView shown = activity.findViewById(R.id.accountTv);
        String first = shown.getText().toString();
        activity.findViewById(R.id.chooseSourceLL).performClick();
        idle();
        // The account picker is the latest popup window; the loop taps whichever of its two rows
        // isn't the account shown now.
        RecyclerView accounts = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.accountRecycleView);
        for (int i = 0; i < 2; i++) {
            View item = accounts.findViewHolderForAdapterPosition(i).itemView;
            if (!first.equals(((TextView) item.findViewById(R.id.titleTv)).getText().toString())) {
                item.findViewById(R.id.itemLL).performClick();
            }
        }
        // The other account must start again at its own first page of 100, even though the first
        // account had been read to its end.
        waitFor("the other account's first page", () -> !first.equals(shown.getText().toString())
                && rows.getAdapter().getItemCount() == 100);
        assertTrue(more.autoLoadMore());
        waitFor("the other account's last page", () -> rows.getAdapter().getItemCount() == 120);
    }

    @Test
    public void aScanSkipsOtherFilesAndDeletedVoicesAndARescanKeepsItsTime() throws Exception {
        java.io.File dir = weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 1, 2).getParentFile();
        weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 2, 2);
        weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 3, 1);
        // too small, not a voice, and outside a 32-character account folder
        ChatVoiceFolders.amr(new java.io.File(dir, "msg_0000000000009a1b2c3tiny.amr"), 0, 9);
        // A real voice renamed to .txt is skipped on its extension alone.
        assertTrue(weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 4, 1).renameTo(new java.io.File(dir, "msg_note.txt")));
        // The folder name here isn't 32 characters long, so this voice is skipped too.
        weChatVoice("short-account", "a1b2c3", 5, 2);

        // Only 3 of the 7 written files are kept.
        controller = scannedWeChatVoices(3);
        VoiceActivity activity = controller.get();
        // The first scan leaves the WeChat refresh time at 0; the rescan below is what sets it,
        // which is how the test sees it end.
        assertEquals(0L, SharedPreferenceUtil.INSTANCE.getValueLong("REFRESH_TIME_LAST_WECHAT"));

        // delete one voice through the list's selection
        activity.findViewById(R.id.chooseTv).performClick();
        idle();
        // Selects the third row for deletion.
        list(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.deleteTv).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmTv).performClick();
        // Two stored names left confirm that the deletion reached the database.
        waitFor("the voice is deleted", () -> durations().size() == 2);
        Set<String> left = durations().keySet();

        // a full rescan leaves it out and keeps the refresh time
        activity.findViewById(R.id.refreshTv).performClick();
        idle();
        // search2Tv starts the full rescan; it has ended once the refresh time is above 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.search2Tv).performClick();
        waitFor("the rescan ends", () -> SharedPreferenceUtil.INSTANCE.getValueLong("REFRESH_TIME_LAST_WECHAT") > 0L);
        idle();
        // The same file names as before the rescan show that the deleted voice's file wasn't
        // stored again.
        assertEquals(left, durations().keySet());
    }
}
