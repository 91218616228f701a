/*
 * Drives the export tab's new-folder input dialog through its validation path. A confirm with an
 * empty field must show the empty-name tip and leave the dialog open. Typing a name must then hide
 * that tip and let confirm close the dialog. The tab comes from ExportTabTest.openTab, and
 * SignIn.settle lets the click's dialog appear before ShadowDialog.getLatestDialog reads it.
 */
package com.ab.main.frame;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.core.ExportFragment;
import app.core.StringIds;
import app.core.ViewIds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The common input dialog (ui/dialog/CommonInputDialog) as the export tab's "new folder" shows it. */
public class CommonInputDialogTest extends FrameTest {
    @Test
    public void newFolderRefusesAnEmptyNameAndTakesATypedOne() {
        ExportFragment tab = ExportTabTest.openTab();
        tab.binding.newFolderTv.performClick();
        SignIn.settle();
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        assertEquals(tab.getString(com.ab.main.R.string.str_new_folder),
                ((TextView) input.findViewById(com.ab.main.R.id.titleTv)).getText().toString());

        // Confirming with the field still empty is the failing case; the error view read next is
        // the same one checked again after typing.
        input.findViewById(ViewIds.confirmTv).performClick();
        TextView error = input.findViewById(ViewIds.inputErrorTypeTv);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(tab.getString(StringIds.str_empty_tip), error.getText().toString());
        assertTrue("an empty name keeps the dialog open", input.isShowing());

        ((EditText) input.findViewById(ViewIds.mobileEt)).setText("Songs");
        // The error is expected INVISIBLE rather than GONE, so it keeps its place in the layout
        // while hidden.
        assertEquals("typing hides the error", View.INVISIBLE, error.getVisibility());
        input.findViewById(ViewIds.confirmTv).performClick();
        assertFalse(input.isShowing());
    }
}
