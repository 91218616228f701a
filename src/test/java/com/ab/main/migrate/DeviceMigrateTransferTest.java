/*
 * Runs a whole migration between two phones inside one process. setUp points the app context at
 * the test application, drops any open database so the app opens it again, gives the files folder
 * free space and collects uncaught thread exceptions; tearDown restores the handler and stops the
 * send controller. In the transfer test the old phone's record and a generated audio file are
 * served by the send screen, whose QR content is taken from the controller state and rewritten to
 * use loopback; the receive screen is fed that text as a decoded scan, and the copied file, the
 * stored record and both screens' statuses are checked. Two further tests cover the refusals: no
 * signed-in user and a code of another account.
 */
package com.ab.main.migrate;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.base.database.entity.ExportRecordEntity;
import com.ab.main.cloud.SignedInUser;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateReceiveActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateSendActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.core.AppContextHolder;
import app.core.AppDatabase;
import app.core.DatabaseManager;
import app.core.DeviceMigrateSendController;
import app.core.QrReadyState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import com.ab.main.Wait;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The old phone serves its export records and files over its local server and shows the QR code;
 * the new phone scans it, downloads through that server and stores the records. Both phones run in
 * this one process, so the new phone reaches the old one over loopback.
 */
public class DeviceMigrateTransferTest extends AppTest {
    private Application app;
    /** What the app's threads threw uncaught (on a phone, each ends the app). */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    /**
     * The handler in place before the test, restored in tearDown so later tests get their normal
     * crash handling back.
     */
    private Thread.UncaughtExceptionHandler systemHandler;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        AppContextHolder.context = app;
        AppContextHolder.appContext = app;
        // Closes and clears the database singleton so the app opens a fresh one for this test's
        // context.
        if (DatabaseManager.database != null) DatabaseManager.database.close();
        DatabaseManager.database = null;
        // The phone's storage has room: 400 MB free where the app keeps its files.
        ShadowStatFs.registerStats(app.getFilesDir(), 100_000, 100_000, 100_000);
        systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Any uncaught exception on any thread is collected instead of ending the run; the tests
        // then assert the list is empty.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(systemHandler);
        // The controller is a singleton, so without this its state would carry into the next test.
        DeviceMigrateSendController.INSTANCE.stop();
    }

    /** The old phone's Wi-Fi as its connectivity service reports it (a documentation address, never contacted). */
    private static void onWifi() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService("connectivity");
        LinkProperties lp = new LinkProperties();
        // A /24 link address on the active network, so the send side finds a Wi-Fi address to put
        // in its QR code.
        lp.addLinkAddress(new LinkAddress(InetAddress.getByName("192.0.2.10"), 24));
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), lp);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static File tone(File path) throws Exception {
        path.getParentFile().mkdirs();
        // Generates a one-second 440 Hz sine tone with the ffmpeg binary, which must be on the
        // PATH of the machine running the tests.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "sine=frequency=440:sample_rate=44100:duration=1", path.getAbsolutePath()).redirectErrorStream(true).start();
        // Fails unless ffmpeg finished within 60 s with exit code 0 and wrote the file.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0 && path.isFile());
        return path;
    }

    private DeviceMigrateReceiveActivity receiveScreen() {
        // The camera permission is granted before the screen is created, so it opens its scanner
        // instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        DeviceMigrateReceiveActivity receive = Robolectric.buildActivity(DeviceMigrateReceiveActivity.class,
                new Intent(app, DeviceMigrateReceiveActivity.class)).setup().get();
        // Runs whatever the screen posted during setup, so the scanner is ready before a scan is
        // fed in.
        shadowOf(Looper.getMainLooper()).idle();
        return receive;
    }

    /** The camera's decoder hands the decoded text to the barcode view, which passes it to the callback the screen set. */
    private static void scan(DeviceMigrateReceiveActivity receive, String qr) {
        DecoratedBarcodeView view = receive.findViewById(R.id.barcodeView);
        // resultHandler is the barcode view's private handler for decoder messages; sending
        // zxing_decode_succeeded to it with a QR_CODE result takes the same path as a real decode.
        Handler decoded = ReflectionHelpers.getField(view.getBarcodeView(), "resultHandler");
        decoded.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(qr, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        // The callback runs from the handler, so idling the looper delivers it before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNewPhoneReceivesTheOldPhonesRecordAndAudio() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        onWifi();
        File audio = tone(new File(app.getCacheDir(), "old_phone/meeting.mp3"));
        // Inserts one export record for the audio file, its length as the size and create time
        // 1000, through the DAO's suspend function run blocking.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> AppDatabase.INSTANCE.getInstance().exportRecordDao()
                .insertRecord(new ExportRecordEntity(0L, audio.getAbsolutePath(), audio.length(), 1000L, 0L, 0, 2000L), c));

        DeviceMigrateSendActivity send = Robolectric.buildActivity(DeviceMigrateSendActivity.class,
                new Intent(app, DeviceMigrateSendActivity.class)).setup().get();
        // Waits for both the QR state and the waiting status, since the state can be set before
        // the screen shows it.
        assertTrue(Wait.until(() -> DeviceMigrateSendController.INSTANCE.getState().getValue() instanceof QrReadyState
                && text(send, R.id.statusTv).equals(app.getString(R.string.str_device_migrate_waiting))));
        String qr = ((QrReadyState) DeviceMigrateSendController.INSTANCE.getState().getValue()).qrContent;
        // The code is "abmig1:" followed by JSON; the seven-character prefix is what substring(7)
        // strips below.
        assertTrue(qr.startsWith("abmig1:"));
        String detail = text(send, R.id.detailTv), size = Formatter.formatFileSize(app, audio.length());
        // The detail must contain the formatted total size and, with that size removed, a
        // standalone 1 for the file count; removing the size first keeps a 1 inside, for example,
        // "1.1 MB" from passing.
        assertTrue(detail, detail.contains(size) && detail.replace(size, "").matches("(?s).*\\b1\\b.*"));

        // In this one process the old phone's server is reached on loopback, not on its Wi-Fi address.
        JsonObject payload = JsonParser.parseString(qr.substring(7)).getAsJsonObject();
        // The old phone's Wi-Fi address is never reachable, so primaryIp becomes the loopback
        // address before the JSON is prefixed again.
        payload.addProperty("primaryIp", InetAddress.getLoopbackAddress().getHostAddress());
        DeviceMigrateReceiveActivity receive = receiveScreen();
        scan(receive, "abmig1:" + payload);

        // The status must show two standalone 1s and the done key must be visible before the file
        // and record are checked.
        assertTrue(text(receive, R.id.statusTv), Wait.until(() -> text(receive, R.id.statusTv).matches("(?s).*\\b1\\b.*\\b1\\b.*")
                && receive.findViewById(R.id.doneTv).getVisibility() == android.view.View.VISIBLE));
        // The received file keeps its name but lands under files/ab on the new phone.
        File moved = new File(app.getFilesDir(), "ab/meeting.mp3");
        assertArrayEquals(Files.readAllBytes(audio.toPath()), Files.readAllBytes(moved.toPath()));
        // The record is looked up by its new path; size and create time are carried over from the
        // old phone's record.
        try (Cursor c = AppDatabase.INSTANCE.getInstance().getOpenHelper().getReadableDatabase()
                .query("SELECT size, create_time FROM export_record WHERE path = ?", new Object[]{moved.getAbsolutePath()})) {
            assertTrue(c.moveToFirst());
            assertEquals(audio.length(), c.getLong(0));
            assertEquals(1000L, c.getLong(1));
        }
        // The old phone also learns that the transfer finished.
        assertTrue(Wait.until(() -> text(send, R.id.statusTv).equals(app.getString(R.string.str_device_migrate_send_done))));

        receive.findViewById(R.id.doneTv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Scanning and resetting the scanner must not have thrown on any thread.
        assertEquals("the scan reset runs on the main thread", List.of(), crashes);
    }

    @Test
    public void theOldPhoneRefusesWithoutASignedInUser() throws Exception {
        // No SignedInUser call here: the send screen has to refuse to serve without an account.
        onWifi();
        DeviceMigrateSendActivity send = Robolectric.buildActivity(DeviceMigrateSendActivity.class,
                new Intent(app, DeviceMigrateSendActivity.class)).setup().get();
        assertTrue(text(send, R.id.statusTv), Wait.until(() -> text(send, R.id.statusTv).equals(app.getString(R.string.str_login_required_tip))));
        assertEquals(android.view.View.VISIBLE, send.findViewById(R.id.retryTv).getVisibility());
    }

    @Test
    public void theNewPhoneRefusesACodeOfAnotherAccountAndRetryReadsTheNextCode() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        DeviceMigrateReceiveActivity receive = receiveScreen();
        // A well-formed code with this app's package but a userId other than the signed-in one;
        // its address and port are not used because the account check refuses it.
        String other = "abmig1:{\"version\":1,\"userId\":\"someone-else\",\"appId\":\"" + app.getPackageName()
                + "\",\"primaryIp\":\"\",\"candidateIps\":[],\"port\":1,\"token\":\"t\",\"fileCount\":1,\"totalBytes\":1}";
        String mismatch = app.getString(R.string.str_device_migrate_account_mismatch);
        scan(receive, other);
        assertTrue(Wait.until(() -> text(receive, R.id.statusTv).equals(mismatch)));
        assertEquals(android.view.View.VISIBLE, receive.findViewById(R.id.retryTv).getVisibility());

        receive.findViewById(R.id.retryTv).performClick();
        // Retry shows the scan panel again and hides the retry key.
        assertEquals(android.view.View.VISIBLE, receive.findViewById(R.id.scanPanel).getVisibility());
        assertEquals(android.view.View.GONE, receive.findViewById(R.id.retryTv).getVisibility());
        // The second scan proves the scanner reads again after retry; the same mismatch then
        // brings retry back.
        scan(receive, other); // the next code shown is read too
        assertTrue(Wait.until(() -> receive.findViewById(R.id.retryTv).getVisibility() == android.view.View.VISIBLE));
        assertEquals(mismatch, text(receive, R.id.statusTv));
        assertEquals("the scan reset runs on the main thread", List.of(), crashes);
    }
}
