/*
 * Covers the cloud export screen against the seeded backend and users. row forces a layout so view
 * holders exist, open builds the screen from a plain intent, and both are reused by the history
 * test. The list holds the steps header at position 0 and then the signed-in user's tasks, newest
 * first; tests wait on the item count to know loading is done. One test downloads a ready task
 * through FileDownloader bound in-process, then checks the detail screen, the saved file, the
 * export_record row and that reopening drops the task. The others check the VIP and signed-out
 * cases.
 */
package com.ab.main.cloud;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.core.AppDatabase;
import app.core.MmkvStore;
import app.core.SdkInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ab.main.Wait.waitFor;

/** The cloud export screen shows the service account steps and the user's tasks; a ready task downloads, is noticed, recorded and opened; the VIP and sign-in gates. */
public class CloudExportWechatTest extends AppTest {
    /**
     * Measures and lays out the list at exactly 1080 by 20000 pixels so every row of these short
     * lists gets a holder. A position outside the adapter or the laid-out area gives null and
     * fails the assertion.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " shown", holder);
        return holder.itemView;
    }

    static CloudExportWechatActivity open() {
        Context context = ApplicationProvider.getApplicationContext();
        return Robolectric.buildActivity(CloudExportWechatActivity.class, new Intent(context, CloudExportWechatActivity.class))
                .setup().get();
    }

    @Test
    public void stepsAndTasks() throws Exception {
        String userId = SignedInUser.byWechat("wx-open-100002"); // the seeded super VIP
        Application app = ApplicationProvider.getApplicationContext();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS");
        CloudExportWechatActivity activity = open();
        RecyclerView list = activity.binding.recyclerView;
        // Three items are the header plus this user's two tasks; a lower count means loading has
        // not finished.
        waitFor("header + the two tasks of this user", () -> list.getAdapter().getItemCount() == 3);

        View head = row(list, 0);
        TextView bind = head.findViewById(R.id.bindContentTv);
        // The bind text arrives separately from the list and must read "BIND>" followed by the id
        // byWechat returned.
        waitFor("bind text from the server", () -> ("BIND>" + userId).equals(bind.getText().toString()));
        assertEquals("demo_wx_service", ((TextView) head.findViewById(R.id.wechatIdTv)).getText().toString());
        head.findViewById(R.id.copyBindInfoTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the same bind text on the clipboard as the first item of its
        // primary clip.
        assertEquals("BIND>" + userId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        View ready = row(list, 1); // newest first: T2001 (DOWNLOAD), then T2002 (ERROR)
        View download = ready.findViewById(R.id.downloadTv);
        assertEquals(View.VISIBLE, download.getVisibility());
        // The ERROR task at position 2 has no download action.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.downloadTv).getVisibility());
    }

    @Test
    public void aDownloadedTaskIsNoticedRecordedAndOpened() throws Exception {
        SignedInUser.byWechat("wx-open-100002"); // the seeded super VIP: T2001 ready with its loopback audioPath
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS");
        new com.ab.main.ui.utils.CheckDirExistUtil().checkDirState(); // as after the storage grant
        // the user has agreed (as IndexCallback2 stores it): the SDKs, FileDownloader among them, start
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
        SdkInitializer.init(app);
        Class<FileDownloadService.SeparateProcessService> service = FileDownloadService.SeparateProcessService.class;
        IBinder binder = Robolectric.setupService(service).onBind(new Intent(app, service));
        // As in the dub test, the downloader's separate-process service is bound in-process so the
        // download can run.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service), binder);

        RecyclerView list = open().binding.recyclerView;
        waitFor("header + T2001 + T2002", () -> list.getAdapter().getItemCount() == 3);
        View ready = row(list, 1);
        ready.findViewById(R.id.downloadTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        // The target path is built from the dialog's prefilled name before confirming, since
        // confirming dismisses that dialog.
        File saved = new File(CommonContent.PrivatelyFileDir.AudioDir, ((TextView) name.findViewById(R.id.inputET)).getText() + ".mp3");
        name.findViewById(R.id.confirmTV).performClick();

        // Up to 100 rounds of 100 ms looper time plus a 100 ms real sleep, about 10 s in all. The
        // looper runs the main-thread work, and the sleep gives the downloader's threads time to
        // finish.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertNotNull("the detail screen opens", detail);
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(saved.getPath(), detail.getStringExtra("ENABLE_PATH"));
        // The file must sit in the app's files/ab/audio folder and be longer than 44 bytes.
        assertTrue(saved.getPath().endsWith("/files/ab/audio/" + saved.getName()) && saved.length() > 44);
        // The same row view, laid out before the click, now hides its download action.
        assertEquals(View.GONE, ready.findViewById(R.id.downloadTv).getVisibility());
        // The database is queried directly by path and must hold a row whose size equals the
        // file's length. The cursor is closed on every poll.
        waitFor("the export record", () -> {
            try (Cursor c = AppDatabase.INSTANCE.getInstance().getOpenHelper().getReadableDatabase()
                    .query("SELECT size FROM export_record WHERE path = ?", new Object[]{saved.getPath()})) {
                return c.moveToFirst() && c.getLong(0) == saved.length();
            }
        });
        // the backend took the notice: T2001 is complete and no longer among the new tasks
        RecyclerView again = open().binding.recyclerView;
        // Only the header and T2002 are left.
        waitFor("header + T2002 only", () -> again.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aTaskWithoutAudioPathShowsTheBuyVipPrompt() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234"); // a normal user: the server leaves audioPath blank
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        CloudExportWechatActivity activity = open();
        RecyclerView list = activity.binding.recyclerView;
        // This user's seeded tasks are listed newest first: T1002, then T1001.
        waitFor("header + T1002 + T1001", () -> list.getAdapter().getItemCount() == 3);
        View ready = row(list, 2); // T1001, DOWNLOAD
        assertEquals(View.VISIBLE, ready.findViewById(R.id.downloadTv).getVisibility());
        ready.findViewById(R.id.downloadTv).performClick();
        // Without an audioPath, the click shows the VIP dialog with the str_vip_power_tip2 text
        // instead of the name dialog.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip.isShowing());
        assertEquals(activity.getString(R.string.str_vip_power_tip2),
                ((TextView) vip.findViewById(R.id.tipClickPlayTv)).getText().toString());
    }

    @Test
    public void signedOutTheListStaysEmpty() {
        // The network is up and no user is signed in.
        com.ab.main.network.Gateway.online();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        CloudExportWechatActivity activity = open();
        // Two seconds of looper time let the request finish. Afterwards the list still holds only
        // the header, and the refresh indicator has stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("only the steps header", 1, activity.binding.recyclerView.getAdapter().getItemCount());
        assertFalse(activity.binding.refreshLayout.isRefreshing());
    }
}
