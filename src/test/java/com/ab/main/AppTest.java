package com.ab.main;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.MmkvStore;
import app.core.UserSession;
import backend.GatewayServer;

/** What every app test starts with: the device key store, an empty key-value store, no one signed in and the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @BeforeClass
    public static void installKeyStore() {
        TestKeyStore.install();
    }

    @Before
    public void startAppBackend() throws Exception {
        MmkvStore.clearAll();
        UserSession.clear(); // the session is process-wide: no one is signed in at the start
        GatewayServer.start(0);
    }

    @After
    public void stopAppBackend() {
        GatewayServer.stop();
    }
}
