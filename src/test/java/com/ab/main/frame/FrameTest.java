package com.ab.main.frame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.TestKeyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.AppContextHolder;
import app.core.DatabaseManager;
import app.core.MmkvStore;
import app.core.UserSession;
import backend.GatewayServer;

/** The set-up the main-frame tests share: the backend, no one signed in, and the database opened on this test's app. */
@RunWith(RobolectricTestRunner.class)
public abstract class FrameTest {
    @BeforeClass
    public static void deviceKeyStore() {
        TestKeyStore.install();
    }

    @Before
    public void startBackend() throws Exception {
        MmkvStore.clearAll();
        UserSession.clear(); // the session is process-wide: no one is signed in at the start
        GatewayServer.start(0);
        // statics outlive a test: the database handle opens anew on this test's application
        Application app = ApplicationProvider.getApplicationContext();
        AppContextHolder.context = app;
        AppContextHolder.appContext = app;
        if (DatabaseManager.database != null) {
            DatabaseManager.database.close();
            DatabaseManager.database = null;
        }
    }

    @After
    public void stopBackend() {
        MainScreen.playerServiceGone();
        GatewayServer.stop();
    }
}
