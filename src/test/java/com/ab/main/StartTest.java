package com.ab.main;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.app.CxwkApplication;
import com.ab.main.base.vo.ResultLoginVo;
import com.ab.main.network.Gateway;
import com.ab.main.ui.module.frameset.index.IndexActivity;
import com.ab.main.ui.module.frameset.login.LoginActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.utils.UserInfoUtil;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import app.core.AppVersion;
import app.core.MmkvStore;
import app.core.UserSession;
import app.core.ViewIds;
import backend.GatewayServer;
import kotlinx.coroutines.flow.MutableStateFlow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app started from its launcher intent asks for the agreement; agreeing leads on, refusing closes. */
public class StartTest extends AppTest {
    private ActivityController<IndexActivity> launch() {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(IndexActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Dialog agreementDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the agreement prompt shows on a first start", dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static Intent nextStarted() {
        ShadowApplication app = shadowOf((Application) ApplicationProvider.getApplicationContext());
        for (int i = 0; i < 400 && app.peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50); // the start-up login runs on a background dispatcher, in real time
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return app.getNextStartedActivity();
    }

    /** A new process: no SDK started and no one signed in in memory; the system creates the app again, as the first start did. */
    private static void newProcess() throws Exception {
        FileDownloadHelper.holdContext(null);
        ((MutableStateFlow<ResultLoginVo>) UserInfoUtil.INSTANCE.getUserInfoState()).setValue(new ResultLoginVo());
        UserSession.hold(new ResultLoginVo());
        CxwkApplication later = new CxwkApplication();
        Method attach = Application.class.getDeclaredMethod("attach", Context.class);
        attach.setAccessible(true);
        attach.invoke(later, ((Application) ApplicationProvider.getApplicationContext()).getBaseContext());
        later.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingStoresTheAgreementAndOpensLogin() {
        // a store already at this version (the first start's wipe has run) that holds no agreement
        MmkvStore.putInt2("OLD_VERSION_CODE", AppVersion.retryCount);
        launch();
        assertEquals(0L, MmkvStore.getLong2("AGREEMENT_VERSION"));
        agreementDialog().findViewById(ViewIds.confirmTv).performClick();
        Intent next = nextStarted();
        assertTrue(MmkvStore.getLong2("AGREEMENT_VERSION") > 0L);
        assertFalse(MmkvStore.getString2("MAC", "").isEmpty());
        assertNotNull("nobody is signed in: the login screen opens", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFirstStartWipesTheOldStoreAndRecordsTheVersion() {
        MmkvStore.putString2("TOKEN", "left-over");
        launch();
        agreementDialog().findViewById(ViewIds.confirmTv).performClick();
        Intent next = nextStarted();
        assertEquals("", MmkvStore.getString2("TOKEN", ""));
        assertEquals(AppVersion.retryCount, MmkvStore.getInt2("OLD_VERSION_CODE"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** An agreement published after the sign-in, which a start's login answer names, is asked for at the next start. */
    @Test
    public void aNewerAgreementNamedByTheServerIsAskedForAgain() throws Exception {
        MmkvStore.putInt2("OLD_VERSION_CODE", AppVersion.retryCount);
        long agreed = 1790000000000L; // after the built-in cutoff
        MmkvStore.putLong2("AGREEMENT_VERSION", agreed);
        Gateway.signIn("13800000001", "pass1234");
        GatewayServer.publishAgreement(agreed + 60000L);
        newProcess();
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        newProcess();
        launch();
        agreementDialog();
    }

    /** A later start, with the agreement stored, starts the SDKs (FileDownloader holds the app for the downloads). */
    @Test
    public void aLaterStartWithTheAgreementStartsTheSdks() throws Exception {
        MmkvStore.putLong2("AGREEMENT_VERSION", System.currentTimeMillis());
        newProcess();
        assertNotNull("FileDownloader is set up", FileDownloadHelper.getAppContext());
    }

    /** A Wi-Fi download the user switched off stays off at the next start. */
    @Test
    public void aLaterStartKeepsTheWifiDownloadSwitchedOff() throws Exception {
        MmkvStore.storeFor("WIFI_AUTO_DOWNLOAD_NEW_APK").encode("WIFI_AUTO_DOWNLOAD_NEW_APK", false);
        newProcess();
        assertFalse(MmkvStore.storeFor("WIFI_AUTO_DOWNLOAD_NEW_APK").getBoolean("WIFI_AUTO_DOWNLOAD_NEW_APK", true));
    }

    @Test
    public void refusingClosesTheApp() {
        ActivityController<IndexActivity> controller = launch();
        agreementDialog().findViewById(ViewIds.cancelTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, MmkvStore.getLong2("AGREEMENT_VERSION"));
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity());
    }
}
