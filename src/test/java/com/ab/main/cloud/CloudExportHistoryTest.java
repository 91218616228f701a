/*
 * Tests the export history screen against the seeded backend. openFromCloudExport reaches the
 * screen the way a user does: it grants permissions, opens the cloud export screen, waits for its
 * steps header and clicks the header's history link. It then builds the history activity from the
 * intent that click started. One test checks the seeded tasks' row states and that downloading the
 * ready task passes through a name dialog to a progress dialog. The other opens the screen
 * directly while signed out and expects the server's refusal.
 */
package com.ab.main.cloud;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.module.export.wechat.activity.CloudExportHistoryActivity;
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ab.main.cloud.CloudExportWechatTest.row;
import static com.ab.main.Wait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The export history, opened from the cloud export header, lists the user's past tasks by state and re-downloads a ready one. */
public class CloudExportHistoryTest extends AppTest {
    static CloudExportHistoryActivity openFromCloudExport() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.POST_NOTIFICATIONS");
        CloudExportWechatActivity cloud = CloudExportWechatTest.open();
        RecyclerView steps = cloud.binding.recyclerView;
        // The header is the adapter's first item; once it exists, row 0 can be laid out and
        // clicked.
        waitFor("the steps header", () -> steps.getAdapter().getItemCount() >= 1);
        row(steps, 0).findViewById(R.id.historyLL).performClick();
        Intent history = shadowOf(cloud).getNextStartedActivity();
        assertEquals(CloudExportHistoryActivity.class.getName(), history.getComponent().getClassName());
        return Robolectric.buildActivity(CloudExportHistoryActivity.class, history).setup().get();
    }

    @Test
    public void pastTasksByStateAndReDownload() throws Exception {
        SignedInUser.byWechat("wx-open-100002"); // the seeded super VIP: T2001 ready, T2002 failed
        CloudExportHistoryActivity activity = openFromCloudExport();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Unlike the cloud export list, this list has no header row, so two items means exactly
        // the two tasks.
        waitFor("the user's two tasks", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.emptyLL).getVisibility());

        View failed = row(list, 1); // newest first: T2001, then T2002
        // A failed task hides the download action and offers error help instead.
        assertEquals(View.GONE, failed.findViewById(R.id.downloadTv).getVisibility());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.errorHelpTv).getVisibility());

        View download = row(list, 0).findViewById(R.id.downloadTv);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // Idling lets the click's dialog be shown before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog name = ShadowDialog.getLatestDialog();
        // The expected name is the dialog's prefilled input plus ".mp3"; the progress dialog must
        // be titled with exactly that.
        String fileName = ((TextView) name.findViewById(R.id.inputET)).getText() + ".mp3";
        name.findViewById(R.id.confirmTV).performClick();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(fileName, ((TextView) progress.findViewById(R.id.titleTv)).getText().toString());
    }

    @Test
    public void signedOutTheServersRefusalIsShown() {
        // The network is up but no user is signed in, so the backend itself refuses the request.
        com.ab.main.network.Gateway.online();
        Application app = ApplicationProvider.getApplicationContext(); // the intent the cloud export header builds
        CloudExportHistoryActivity activity = Robolectric.buildActivity(CloudExportHistoryActivity.class,
                new Intent(app, CloudExportHistoryActivity.class)).setup().get();
        waitFor("the refusal as a toast", () -> "not signed in or sign-in expired".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the list is empty and the empty-state view is shown.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyLL).getVisibility());
    }
}
