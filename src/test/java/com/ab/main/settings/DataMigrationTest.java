/*
 * Places an empty mp3 and a non-empty mp3 in the app's music folder, then reaches the storage ask
 * through the add-file row on the audio frequency screen. With READ_MEDIA_AUDIO granted before the
 * confirm tap, the move must delete the empty file and keep the one with content. It must also
 * store the version code under NewVersionTransferNum.
 */
package com.ab.main.settings;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.audio.activity.AudioHzSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.core.AppVersion;
import app.core.MmkvStore;
import app.core.ViewIds;

import com.ab.main.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The once-per-version data move runs when storage access is granted (ActionTask 18, recoverMediaStore). */
public class DataMigrationTest extends AppTest {
    @Test
    public void theStorageGrantDropsEmptySavedFilesOnceAndMarksTheVersion() throws Exception {
        File dir = new File(CommonContent.AppSaveFilePath.MUSIC);
        dir.mkdirs();
        File empty = new File(dir, "broken.mp3");
        // Zero bytes marks the file the move drops; the three-byte file must stay.
        Files.write(empty.toPath(), new byte[0]);
        File kept = new File(dir, "song.mp3");
        Files.write(kept.toPath(), new byte[]{1, 2, 3});

        Application app = ApplicationProvider.getApplicationContext();
        AudioHzSetActivity hz = Robolectric.buildActivity(AudioHzSetActivity.class, new Intent(app, AudioHzSetActivity.class))
                .setup().get();
        hz.findViewById(ViewIds.addFileLL).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue("storage access is asked for first", tip.isShowing());
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO"); // the user's answer to the system ask
        // The confirm comes after the grant, so the request it makes finds the permission already
        // held.
        tip.findViewById(ViewIds.confirmTv).performClick();

        assertTrue("the empty file is dropped", Wait.until(() -> !empty.exists()));
        // The stored number must equal AppVersion.versionCode, and it is polled because the move
        // is not done when the tap returns; the next line fixes that code at 830.
        assertTrue(Wait.until(() -> MmkvStore.getInt("NewVersionTransferNum") == AppVersion.versionCode));
        assertEquals(830, AppVersion.versionCode);
        assertTrue("a file with content stays", kept.exists());
    }
}
