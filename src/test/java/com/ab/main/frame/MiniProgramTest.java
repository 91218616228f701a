package com.ab.main.frame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.TestKeyStore;
import com.ab.main.ui.module.frameset.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.MineFragment;
import app.core.MmkvStore;
import app.core.UserSession;
import backend.GatewayServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J73: the Mine tab's mini-program row goes to WeChat (GoToMiniProgram); with WeChat absent nothing opens. */
@RunWith(RobolectricTestRunner.class)
public class MiniProgramTest {
    @BeforeClass
    public static void deviceKeyStore() {
        TestKeyStore.install();
    }

    @Before
    public void startBackend() throws Exception {
        MmkvStore.clearAll();
        UserSession.clear();
        GatewayServer.start(0);
    }

    @After
    public void stopBackend() {
        MainScreen.playerServiceGone();
        GatewayServer.stop();
    }

    @Test
    public void withoutWechatTheMiniProgramRowOpensNothing() {
        com.ab.main.network.Gateway.online();
        MainActivity activity = MainScreen.open(2);
        MainScreen.closeNotice();
        MineFragment mine = MainScreen.page(activity, MineFragment.class);
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) { /* drain earlier starts */ }

        mine.binding.bottomLayout.performClick(); // miniProgramLL
        SignIn.settle();
        assertNull("no WeChat: no screen is started", shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
