/*
 * Base for the main-frame tests. Before each test it points AppContextHolder at the current
 * Robolectric application and closes and drops any DatabaseManager handle left by an earlier test.
 * After each test it destroys the player service that MainScreen.open created.
 */
package com.ab.main.frame;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;

import org.junit.After;
import org.junit.Before;

import app.core.AppContextHolder;
import app.core.DatabaseManager;

/** The set-up the main-frame tests share: the database opened on this test's app. */
public abstract class FrameTest extends AppTest {
    @Before
    public void startBackend() throws Exception {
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
