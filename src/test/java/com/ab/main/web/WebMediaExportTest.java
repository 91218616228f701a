/*
 * Checks that media links a page reports through its JavaScript bridge are listed by
 * HtmlContentExportActivity. An audio item must download into the app's audio folder and open
 * AudioDetailActivity, while a video item shows the VIP purchase dialog. setUp starts an
 * HttpServer on loopback that serves one MP3 body, then grants storage permissions and all-files
 * access. It also prepares the app's folders and SDKs and binds FileDownloadService in this
 * process, so downloads run inside the test. Tests call the bridge's onMedia directly, then idle
 * the main looper and lay out the result list so its rows exist.
 */
package com.ab.main.web;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.module.audio.activity.AudioDetailActivity;
import com.ab.main.ui.module.export.web.activity.HtmlContentExportActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.core.JsBridge;
import app.core.MmkvStore;
import app.core.SdkInitializer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ab.main.Wait.waitFor;

/** The page's media links reported through the page bridge are listed; audio downloads, video needs VIP. */
public class WebMediaExportTest extends AppTest {
    /**
     * The download test compares the saved file's length with this array's length of 3000.
     */
    private static final byte[] AUDIO = new byte[3000];
    private HttpServer site;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, read back below into base; a backlog of 0
        // takes the system default.
        site = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Only this path has a handler, so any other path gets a 404 from HttpServer.
        site.createContext("/media/song.mp3", ex -> {
            ex.getResponseHeaders().add("Content-Type", "audio/mpeg");
            // The exact body length is sent as Content-Length, so the client knows the full size
            // and the saved file must match it.
            ex.sendResponseHeaders(200, AUDIO.length);
            ex.getResponseBody().write(AUDIO);
            ex.close();
        });
        site.start();
        base = "http://127.0.0.1:" + site.getAddress().getPort();
        Application app = app();
        // Granted before any screen starts, so the app's permission checks pass without a prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        // the user has allowed all-files access in the system settings
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
        android.app.AppOpsManager ops = app.getSystemService(android.app.AppOpsManager.class);
        // The app-op is set to allowed as well as the permission, since all-files access on newer
        // Android is read from the app-op mode.
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Runs after the grants above, so its check of the app's folders sees storage as allowed.
        new com.ab.main.ui.utils.CheckDirExistUtil().checkDirState();
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
        SdkInitializer.init(app);
        // The downloader's separate-process service is created in this process. Its binder is
        // registered for that component, so the app's bindService connects to it directly.
        Class<FileDownloadService.SeparateProcessService> service = FileDownloadService.SeparateProcessService.class;
        IBinder binder = Robolectric.setupService(service).onBind(new Intent(app, service));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service), binder);
    }

    @After
    public void tearDown() {
        // Stops with no delay, which frees the port.
        site.stop(0);
    }

    @Test
    public void aFoundAudioIsListedAndDownloadedIntoTheAudioFolder() {
        HtmlContentExportActivity export = openPage();
        // the page script reports its <audio> (kind 0) by a relative link, as the page would
        bridge(export).onMedia("media/song.mp3", 0);
        // Idles before reading the count, so any work the callback posts to the main looper has
        // run.
        idle();
        assertEquals(1, export.mediaCollection.getAudioCount());

        // Switches the results to audio. The layout that follows creates the row as child 0.
        export.findViewById(R.id.findAudioRl).performClick();
        RecyclerView list = export.findViewById(R.id.resultRecycleView);
        layout(list);
        View row = list.getChildAt(0);
        // The relative link is resolved against the page at base + /article.html, giving base +
        // /media/song.mp3, which the row exposes as its content description.
        assertEquals(base + "/media/song.mp3", row.getContentDescription());
        row.findViewById(R.id.downloadTv).performClick();
        idle();
        Dialog name = ShadowDialog.getLatestDialog();
        // Accepts the name the dialog proposes. The saved file below is expected as song.mp3.
        name.findViewById(R.id.confirmTV).performClick();

        // files/ab/audio of the app (its dir is fixed when the app's constants load, once per test class)
        File saved = new File(com.ab.main.ui.common.CommonContent.PrivatelyFileDir.AudioDir, "song.mp3");
        assertTrue(saved.getPath().endsWith("/files/ab/audio/song.mp3"));
        // The download runs on the in-process service, so the test polls until the app starts the
        // detail screen.
        waitFor("the audio is downloaded and opened",
                () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(AudioDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(saved.getPath(), detail.getStringExtra("ENABLE_PATH"));
        // Checked after the start has been seen; by then all 3000 bytes must be on disk.
        assertEquals(AUDIO.length, saved.length());
    }

    @Test
    public void aVideoItemAsksANonVipUserToBuyVip() {
        HtmlContentExportActivity export = openPage();
        // Kind 1 is the video kind here, reported with an absolute link on the same server.
        bridge(export).onMedia(base + "/media/clip.mp4", 1);
        idle();
        export.findViewById(R.id.findVideoRl).performClick();
        RecyclerView list = export.findViewById(R.id.resultRecycleView);
        layout(list);
        list.getChildAt(0).findViewById(R.id.downloadTv).performClick();
        idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        // A buyTv button marks the VIP prompt, unlike the file name dialog of the audio case.
        assertNotNull(tip.findViewById(R.id.buyTv));
        assertTrue(tip.isShowing());
    }

    private HtmlContentExportActivity openPage() {
        // The page address given in CONTENT is base + /article.html, the base that relative media
        // links are resolved against.
        Intent intent = new Intent(app(), HtmlContentExportActivity.class).putExtra("CONTENT", base + "/article.html");
        HtmlContentExportActivity export = Robolectric.buildActivity(HtmlContentExportActivity.class, intent).setup().get();
        // Idles so the WebView and its bridge are set up before a test uses them.
        idle();
        return export;
    }

    /** The object the page's script reaches as local_obj. */
    private static JsBridge bridge(HtmlContentExportActivity export) {
        WebView web = export.findViewById(R.id.urlLoadWebView);
        // Robolectric's WebView shadow keeps each object passed to addJavascriptInterface under
        // its name, so this is the same JsBridge the page's script would call.
        return (JsBridge) shadowOf(web).getJavascriptInterface("local_obj");
    }

    private static void layout(View v) {
        // Exact specs give the list a fixed 1080 by 1920 size, so RecyclerView creates and binds
        // its visible rows. The idle after layout runs anything that binding posted.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return ApplicationProvider.getApplicationContext();
    }
}
