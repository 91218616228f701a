/*
 * Checks that the old export-files screen hosts an ExportFragment that lists the single record
 * made by ExportTabTest.exported, and that it hides that fragment's own title bar. The screen is
 * started from the intent its intentThis builds on a throwaway caller activity, and that captured
 * intent is replayed into Robolectric, so the real launch path is covered.
 */
package com.ab.main.frame;

import android.app.Activity;
import android.content.Intent;

import com.ab.main.R;
import com.ab.main.ui.module.export.old.activity.ExportFilesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.core.ExportFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.ab.main.Wait.waitFor;

/** The old export-files screen hosts the exported-files list and shows the export records. */
public class ExportFilesScreenTest extends FrameTest {
    @Test
    public void opensAndListsTheExportRecords() throws Exception {
        ExportTabTest.exported("kept.mp3", 1);
        com.ab.main.network.Gateway.online();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExportFilesActivity.Companion.intentThis(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ExportFilesActivity screen = Robolectric.buildActivity(ExportFilesActivity.class, intent).setup().get();
        ExportFragment list = screen.getFragment();
        // The list fills asynchronously, so the count is polled rather than read once.
        waitFor("the record listed", () -> ExportTabTest.list(list).getItemCount() == 1);
        assertEquals(android.view.View.GONE, list.requireView().findViewById(R.id.titleBarRl).getVisibility());
    }
}
