package com.ab.main.frame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;

import org.junit.After;
import org.junit.Before;

import app.core.AppContextHolder;
import app.core.DatabaseManager;
import app.core.UserSession;

/** The set-up the main-frame tests share: no one signed in, and the database opened on this test's app. */
public abstract class FrameTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
        UserSession.clear(); // the session is process-wide: no one is signed in at the start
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
    }
}
