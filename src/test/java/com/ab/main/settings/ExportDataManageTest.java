/*
 * Exercises the search-again row of the export-data screen. After a confirm dialog it copies audio
 * from the export folder under external storage into AppDirs.AudioDir and reports this with a
 * toast. Each test writes kept.mp3 into the public folder and first deletes any copy in the app's
 * folder, so only the search can bring it back. One run holds READ_MEDIA_AUDIO and expects the
 * exact bytes copied; the other holds no access and expects the toast but no copy.
 */
package com.ab.main.settings;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.module.set.activity.ExportDataManageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.core.AppDirs;
import app.core.AudioExportUtil;
import app.core.StringIds;
import app.core.ViewIds;

import com.ab.main.Wait;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Search again" on the export-data screen copies audio from the public export folder back into the app. */
public class ExportDataManageTest extends AppTest {
    @Test
    public void searchAgainAsksThenCopiesSavedAudioBack() throws Exception {
        File saved = new File(new File(Environment.getExternalStorageDirectory(), AudioExportUtil.getExportDirectory()), "kept.mp3");
        saved.getParentFile().mkdirs();
        // Four distinct bytes let the copy be compared byte for byte at the end.
        byte[] audio = {9, 8, 7, 6};
        Files.write(saved.toPath(), audio);
        File back = new File(AppDirs.AudioDir, "kept.mp3");
        // Any copy left by an earlier run is removed, so the final comparison sees only this
        // search's output.
        back.delete();

        Application app = ApplicationProvider.getApplicationContext();
        // the public folder is read only with the storage access the user granted earlier
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        new com.ab.main.ui.utils.CheckDirExistUtil().checkDirState(); // as after the storage grant
        // The screen opens only after the grant and the folder check, so it starts with access to
        // the public folder already in place.
        ExportDataManageActivity screen = Robolectric.buildActivity(ExportDataManageActivity.class,
                new Intent(app, ExportDataManageActivity.class)).setup().get();
        screen.findViewById(ViewIds.researchLL).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue("asks first", ask.isShowing());
        ask.findViewById(ViewIds.confirmTv).performClick();

        String done = screen.getString(StringIds.str_export_in_tip);
        // The toast is polled for because the copy is not finished when the tap returns; the bytes
        // are compared only after it shows.
        assertTrue(Wait.until(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        assertArrayEquals(audio, Files.readAllBytes(back.toPath()));
    }

    /** Without storage access the public folder is out of reach: the search still ends, but nothing is copied. */
    @Test
    public void withoutStorageAccessNothingIsCopied() throws Exception {
        File saved = new File(new File(Environment.getExternalStorageDirectory(), AudioExportUtil.getExportDirectory()), "kept.mp3");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), new byte[]{1, 2});
        File back = new File(AppDirs.AudioDir, "kept.mp3");
        // Deleting the copy first means its absence at the end shows that nothing was copied.
        back.delete();
        new File(AppDirs.AudioDir).mkdirs(); // the app's own folder is there; only the public one is out of reach

        Application app = ApplicationProvider.getApplicationContext();
        ExportDataManageActivity screen = Robolectric.buildActivity(ExportDataManageActivity.class,
                new Intent(app, ExportDataManageActivity.class)).setup().get();
        screen.findViewById(ViewIds.researchLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.confirmTv).performClick();

        String done = screen.getString(StringIds.str_export_in_tip);
        // The same done toast shows although no file moved, so the search ends normally without
        // access.
        assertTrue(Wait.until(() -> done.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(back.exists());
    }
}
