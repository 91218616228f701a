/*
 * Drives the app update from the Mine tab end to end: the backend is made to offer release 840,
 * the SDKs are started as after user consent, and the file-download service is bound by hand
 * because Robolectric does not start it for a bind. Clicking the update row shows an AlertDialog;
 * its positive button starts the download, and the test waits until an install intent is started.
 * The intent is then checked for the APK type, the FileProvider authority and the read grant, and
 * the file at the app's cache folder is checked to have been written.
 */
package com.ab.main.frame;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.Wait;
import com.ab.main.ui.common.CommonContent;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.MineFragment;
import app.core.MmkvStore;
import app.core.SdkInitializer;
import backend.GatewayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app update from the Mine tab's update row: "Update now" downloads the newer version into files/ab/cache and hands it to the
 * installer through the FileProvider. One test in this class: the app's folders are fixed at their first use in a
 * process (CommonContent.PrivatelyFileDir), and each test has its own files folder.
 */
public class MineUpdateTest extends FrameTest {
    /**
     * Single test of the class; a second one would see the folders fixed by this one's files
     * directory.
     */
    @Test
    public void updateNowDownloadsTheNewVersionAndOpensTheInstaller() {
        // The app sends requests only while the network reports INTERNET, and the version check is
        // one of them.
        com.ab.main.network.Gateway.online();
        // Publishes release 840 on the backend; 840 is also the number in the APK file name
        // asserted at the end.
        GatewayServer.release(840, "8.4.0", "6.0.0");
        // the user has agreed (as IndexCallback2 stores it): the SDKs, FileDownloader among them, start
        Application app = ApplicationProvider.getApplicationContext();
        // Stores the consent time under AGREEMENT_VERSION so SdkInitializer.init below treats the
        // agreement as accepted.
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
        SdkInitializer.init(app);
        MainActivity activity = MainScreen.open(2); // the player service is bound by default, the downloader by its intent
        // The downloader runs as a separate-process service, so its bind is answered here: the
        // binder comes from a Robolectric-built service and is registered for exactly this intent,
        // making the app's bindService receive it.
        Intent downloader = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(downloader);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(downloader, downloader.getComponent(), binder);
        MainScreen.closeNotice();
        // Clears dialogs shown so far, so the latest dialog read below can only be the update
        // offer.
        ShadowDialog.reset();

        MainScreen.page(activity, MineFragment.class).binding.centerInner.performClick(); // updateLL
        // Wait.until polls until the latest dialog is an AlertDialog; the assert after it reports
        // a missing offer.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the new version is offered", offer);
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Update now"

        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line takes the same one.
        Wait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull("the downloaded APK goes to the installer", install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI's authority is the package name plus ".fileProvider", so the installer
        // reads the file through the app's FileProvider, not a file path.
        assertEquals(app.getPackageName() + ".fileProvider", install.getData().getAuthority());
        // Without the read grant the installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File apk = new File(CommonContent.PrivatelyFileDir.CacheDir, "app-840.apk");
        // Checks that CommonContent's cache folder resolves to files/ab/cache under this test's
        // files directory, the value fixed at first use.
        assertEquals(new File(app.getFilesDir(), "ab/cache/app-840.apk").getPath(), apk.getPath());
        // A non-zero length shows the served bytes were written, not only that an empty file was
        // created.
        assertTrue("the served APK is saved", apk.length() > 0);
    }
}
