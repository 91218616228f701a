package com.ab.main.frame;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.TestKeyStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.AppContextHolder;
import app.core.DatabaseManager;
import app.core.ExportFragment;
import app.core.MmkvStore;
import app.core.StringIds;
import app.core.UserSession;
import app.core.ViewIds;
import backend.GatewayServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J74: the common input dialog (ui/dialog/CommonInputDialog) as the export tab's "new folder" shows it. */
@RunWith(RobolectricTestRunner.class)
public class CommonInputDialogTest {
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
    public void newFolderRefusesAnEmptyNameAndTakesATypedOne() {
        ExportFragment tab = ExportTabTest.openTab();
        tab.binding.newFolderTv.performClick();
        SignIn.settle();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        assertEquals(tab.getString(com.ab.main.R.string.str_new_folder),
                ((TextView) input.findViewById(com.ab.main.R.id.titleTv)).getText().toString());

        input.findViewById(ViewIds.confirmTv).performClick();
        TextView error = input.findViewById(ViewIds.inputErrorTypeTv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(tab.getString(StringIds.str_empty_tip), error.getText().toString());
        assertTrue("an empty name keeps the dialog open", input.isShowing());

        ((EditText) input.findViewById(ViewIds.mobileEt)).setText("Songs");
        assertEquals("typing hides the error", View.INVISIBLE, error.getVisibility());
        input.findViewById(ViewIds.confirmTv).performClick();
        assertFalse(input.isShowing());
    }
}
