package com.ab.main.frame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.R;
import com.ab.main.TestKeyStore;
import com.ab.main.ui.module.export.old.activity.ExportFilesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppContextHolder;
import app.core.DatabaseManager;
import app.core.ExportFragment;
import app.core.MmkvStore;
import app.core.UserSession;
import backend.GatewayServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J22: the old export-files screen hosts the exported-files list and shows the export records. */
@RunWith(RobolectricTestRunner.class)
public class ExportFilesScreenTest {
    @BeforeClass
    public static void deviceKeyStore() {
        TestKeyStore.install();
    }

    @Before
    public void startBackend() throws Exception {
        MmkvStore.clearAll();
        UserSession.clear();
        GatewayServer.start(0);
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
        GatewayServer.stop();
    }

    @Test
    public void opensAndListsTheExportRecords() throws Exception {
        ExportTabTest.exported("kept.mp3", 1);
        com.ab.main.network.Gateway.online();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ExportFilesActivity.Companion.intentThis(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ExportFilesActivity screen = Robolectric.buildActivity(ExportFilesActivity.class, intent).setup().get();
        ExportFragment list = screen.getFragment();
        ExportTabTest.waitFor("the record listed", () -> ExportTabTest.list(list).getItemCount() == 1);
        assertEquals(android.view.View.GONE, list.requireView().findViewById(R.id.titleBarRl).getVisibility());
    }
}
