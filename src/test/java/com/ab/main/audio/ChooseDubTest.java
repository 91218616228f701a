package com.ab.main.audio;

import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.cloud.SignedInUser;
import com.ab.main.ui.module.audio.activity.ChooseDubActivity;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.core.AppDirs;
import app.core.AudioItem;
import app.core.ChooseDubFragment;
import app.core.MmkvStore;
import app.core.SdkInitializer;
import app.core.ViewIds;

import static com.ab.main.Wait.waitFor;
import static com.ab.main.audio.AudioToolSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dub library lists the tracks of the asked type, downloads the chosen one and hands it back. */
public class ChooseDubTest extends ProbedToolTest {
    @Before
    public void startDownloader() throws Exception {
        // the user has agreed (as IndexCallback2 stores it): the SDKs, FileDownloader among them, start
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
        SdkInitializer.init(app());
        Class<FileDownloadService.SeparateProcessService> service = FileDownloadService.SeparateProcessService.class;
        IBinder binder = Robolectric.setupService(service).onBind(new Intent(app(), service));
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), service), binder);
    }

    @Test
    public void aListedIntroIsDownloadedAndReturnedWithItsTitleAndPath() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        // the dub screen's intro row opens the library with TYPE 1 (UiActionHandler)
        ChooseDubActivity choose = Robolectric.buildActivity(ChooseDubActivity.class,
                new Intent(app(), ChooseDubActivity.class).putExtra("TYPE", 1)).setup().get();
        assertEquals(java.util.List.of("HEAD", "ALL"), choose.tabTypes);
        ChooseDubFragment intros = (ChooseDubFragment) choose.tabAdapters.get(0);
        waitFor("the intros are listed", () -> intros.getBinding() != null && intros.getBinding().recyclerView.getChildCount() > 0);
        assertEquals(1, intros.getItems().size());
        assertEquals("Soft start.mp3", ((AudioItem) intros.getItems().get(0)).getName());

        RecyclerView list = intros.getBinding().recyclerView;
        list.getChildAt(0).performClick();
        File local = new File(AppDirs.dubDir, "Soft start.mp3");
        // once downloaded, the track is previewed from its local copy
        waitFor("the intro is downloaded", () -> local.getPath().equals(choose.dubInfo.getLocalPath()));
        assertEquals("codec_name=mp3\nsample_rate=44100", probe(local, "stream=codec_name,sample_rate")); // what its name says
        assertEquals(2.0, duration(local), 0.1);

        choose.findViewById(ViewIds.confirmTv).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.completeTv).performClick();
        assertTrue(choose.isFinishing());
        assertEquals(1, shadowOf(choose).getResultCode());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("Soft start.mp3", result.getStringExtra("TITLE"));
        assertEquals(1, result.getIntExtra("ID", 0));
        assertEquals(local.getPath(), result.getStringExtra("ENABLE_PATH"));
    }

    @Test
    public void aPhoneFilePickedAfterPreviewingAListedIntroLeavesTheIntroAlone() throws Exception {
        SignedInUser.byPassword("13800000001", "pass1234");
        ChooseDubActivity choose = Robolectric.buildActivity(ChooseDubActivity.class,
                new Intent(app(), ChooseDubActivity.class).putExtra("TYPE", 1)).setup().get();
        ChooseDubFragment intros = (ChooseDubFragment) choose.tabAdapters.get(0);
        waitFor("the intros are listed", () -> intros.getBinding() != null && intros.getBinding().recyclerView.getChildCount() > 0);
        intros.getBinding().recyclerView.getChildAt(0).performClick();
        File local = new File(AppDirs.dubDir, "Soft start.mp3");
        waitFor("the intro is previewed", () -> local.getPath().equals(choose.dubInfo.getLocalPath()));

        File phone = tone("phone.mp3", 440, 1);
        choose.findViewById(ViewIds.choosePhoneMusicTv).performClick();
        Intent pick = shadowOf(choose).getNextStartedActivityForResult().intent;
        shadowOf(choose).receiveResult(pick, 10001, new Intent().putStringArrayListExtra("FILE_PATH",
                new java.util.ArrayList<>(java.util.List.of(phone.getAbsolutePath()))));
        AudioItem intro = (AudioItem) intros.getItems().get(0);
        assertEquals("Soft start.mp3", intro.getName());
        assertEquals(local.getPath(), intro.getLocalPath());
        Intent result = shadowOf(choose).getResultIntent();
        assertEquals("phone.mp3", result.getStringExtra("TITLE"));
        assertEquals(phone.getAbsolutePath(), result.getStringExtra("ENABLE_PATH"));
        assertEquals("the phone file is not the intro", 0, result.getIntExtra("ID", -1));
    }
}
