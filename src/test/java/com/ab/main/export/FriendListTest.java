/*
 * Checks the friend list reached from the scanned WeChat voice list: the title counting friends
 * and voices, opening one friend's voices, and deleting one friend's voices through a long-press
 * menu and a confirmation. setUp seeds three voices, two of friend a1b2c3 and one of d4e5f6, so
 * every test starts from two friends and three voices. openFriends runs the scan, follows the
 * started intent into FriendListActivity and waits for its two rows. rowOf locates a friend by its
 * shown id because row order isn't fixed, and popupList with find digs the menu's ListView out of
 * the newest window.
 */
package com.ab.main.export;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.base.database.entity.WechatFriendEntity;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.export.old.activity.FriendListActivity;
import com.ab.main.ui.module.export.old.activity.VoiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import static com.ab.main.export.ChatVoiceFolders.WECHAT_ACCOUNT;
import static com.ab.main.export.ChatVoiceFolders.app;
import static com.ab.main.export.ChatVoiceFolders.idle;
import static com.ab.main.Wait.waitFor;
import static com.ab.main.export.ChatVoiceFolders.weChatVoice;
import static com.ab.main.export.VoiceScanTest.db;
import static com.ab.main.export.VoiceScanTest.list;
import static com.ab.main.export.VoiceScanTest.scannedWeChatVoices;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The WeChat friends found by the scan, one friend's voices, and deleting a friend's voices. */
public class FriendListTest extends AppTest {
    /**
     * The scanned voice list, destroyed in tearDown; the FriendListActivity and VoiceActivity
     * built inside the tests are not tracked here.
     */
    private ActivityController<VoiceActivity> voices;

    @Before
    public void setUp() throws Exception {
        ChatVoiceFolders.setUp();
        weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 1, 2);
        weChatVoice(WECHAT_ACCOUNT, "a1b2c3", 2, 3);
        // Two voices for a1b2c3 and one for d4e5f6 give the 2-friend, 3-voice title and the
        // 2-voice delete warning checked below.
        weChatVoice(WECHAT_ACCOUNT, "d4e5f6", 3, 2);
    }

    @After
    public void tearDown() {
        if (voices != null) {
            voices.destroy();
        }
    }

    /** The friend list as the WeChat voice list's "friends" entry opens it, once its rows are loaded. */
    private FriendListActivity openFriends() {
        // The friends come from the scan, so all three voices must be stored and shown before the
        // friends entry is tapped.
        voices = scannedWeChatVoices(3);
        voices.get().findViewById(R.id.friendTv).performClick();
        // getNextStartedActivity consumes the intent the tap recorded; building the activity from
        // that same intent keeps any extras it carries.
        Intent intent = shadowOf(voices.get()).getNextStartedActivity();
        assertEquals(FriendListActivity.class.getName(), intent.getComponent().getClassName());
        FriendListActivity friends = Robolectric.buildActivity(FriendListActivity.class, intent).setup().get();
        // Three voices collapse into 2 rows, one per distinct friend.
        waitFor("the friends are listed", () -> list(friends).getAdapter().getItemCount() == 2);
        idle();
        return friends;
    }

    /**
     * Linear search comparing each row's authorTv to the id, so rows must already be laid out,
     * which the idle in openFriends provides. A friend that isn't shown fails the test with its id
     * in the message.
     */
    private static int rowOf(FriendListActivity friends, String friendId) {
        RecyclerView rows = list(friends);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            TextView author = rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.authorTv);
            if (friendId.equals(author.getText().toString())) {
                return i;
            }
        }
        throw new AssertionError(friendId + " not listed");
    }

    /** The list of the pop-up menu last shown over the screen. */
    private static ListView popupList(FriendListActivity friends) {
        List<View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl)
                org.robolectric.shadow.api.Shadow.extract(friends.getWindowManager())).getViews();
        ListView found = find(windows.get(windows.size() - 1));
        if (found == null) {
            throw new AssertionError("no pop-up menu shows");
        }
        return found;
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree
     * holds none.
     */
    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theFriendsAreListedWithTheVoiceCountAndOneOpensItsVoices() {
        FriendListActivity friends = openFriends();
        // The title is formatted with 2 friends and 3 voices, matching the seeded data.
        assertEquals(app().getString(R.string.str_friend_num_tip, 2, 3L),
                ((TextView) friends.findViewById(R.id.toolbarTitleTv)).getText().toString());

        // Opening d4e5f6 must start VoiceActivity with that id as FRIEND_ID; the opened list then
        // shows only its single voice and uses the id as its title.
        list(friends).findViewHolderForAdapterPosition(rowOf(friends, "d4e5f6")).itemView.performClick();
        Intent intent = shadowOf(friends).getNextStartedActivity();
        assertEquals(VoiceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("d4e5f6", intent.getStringExtra(VoiceActivity.FRIEND_ID));
        VoiceActivity one = Robolectric.buildActivity(VoiceActivity.class, intent).setup().get();
        waitFor("the friend's voices are listed", () -> list(one).getAdapter().getItemCount() == 1);
        assertEquals("d4e5f6", ((TextView) one.findViewById(R.id.toolbarTitleTv)).getText().toString());
    }

    @Test
    public void deletingAFriendRemovesItsVoicesAndItsRow() {
        FriendListActivity friends = openFriends();
        // a1b2c3 is the friend with two voices, so the warning and the remaining counts below tell
        // its voices apart from the other friend's.
        list(friends).findViewHolderForAdapterPosition(rowOf(friends, "a1b2c3")).itemView.performLongClick();
        idle();
        ListView menu = popupList(friends);
        menu.performItemClick(null, 0, 0); // the menu's one item: delete
        idle();
        AlertDialog confirm = (AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The warning counts only this chat's 2 voices, not all 3.
        assertEquals("the chat's own voice count", app().getString(R.string.str_delete_source_warning_tip, 2L),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(app().getString(R.string.str_delete_success), ShadowToast.getTextOfLatestToast());
        // One row is left, the friend table holds only d4e5f6, and 3 - 2 = 1 WeChat voice remains
        // stored.
        assertEquals(1, list(friends).getAdapter().getItemCount());
        List<String> left = db().wechatFriendDao().queryAll().stream().map(WechatFriendEntity::getFriendId)
                .collect(Collectors.toList());
        assertEquals(List.of("d4e5f6"), left);
        assertEquals(1L, db().chatVoiceDao().queryCountBySourceType(CommonContent.ChatVoiceSource.SOURCE_WECHAT));
    }
}
