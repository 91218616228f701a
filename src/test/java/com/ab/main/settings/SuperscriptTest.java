/*
 * Checks the screen that converts a typed number into superscript or subscript digits. It runs
 * under RobolectricTestRunner directly instead of extending AppTest. For that reason it installs
 * TestKeyStore once per class and clears MmkvStore before each test itself. The first test types
 * 138, reads the converted result, switches it to subscript with changeBottomTv and copies it with
 * copyWechatIdTv. The second tries to copy with nothing typed.
 */
package com.ab.main.settings;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.TestKeyStore;
import com.ab.main.ui.module.more.characters.SuperiorCharactersActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.core.MmkvStore;
import app.core.StringIds;
import com.ab.main.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A typed number becomes superscript or subscript digits and is copied to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class SuperscriptTest {
    @BeforeClass
    public static void keys() {
        TestKeyStore.install();
    }

    @Before
    public void clean() {
        MmkvStore.clearAll();
    }

    private static SuperiorCharactersActivity open() {
        Context context = ApplicationProvider.getApplicationContext();
        return Robolectric.buildActivity(SuperiorCharactersActivity.class, new Intent(context, SuperiorCharactersActivity.class)).setup().get();
    }

    @Test
    public void typedNumberIsConvertedAndCopied() {
        SuperiorCharactersActivity activity = open();
        ((EditText) activity.findViewById(R.id.inputMobileEt)).setText("138");
        TextView result = activity.findViewById(R.id.resultTv);
        assertEquals("\u00b9\u00b3\u2078", result.getText().toString());
        // changeBottomTv switches the same input to subscript without retyping it.
        activity.findViewById(R.id.changeBottomTv).performClick();
        assertEquals("\u2081\u2083\u2088", result.getText().toString());
        // Copies the result currently shown, the subscript form, so the clip must hold that text,
        // and the str_tip1 toast confirms the copy.
        activity.findViewById(R.id.copyWechatIdTv).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("\u2081\u2083\u2088", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(StringIds.str_tip1), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nothingTypedCopiesNothing() {
        SuperiorCharactersActivity activity = open();
        // Here the copy is triggered by a long click on the input field. With nothing typed, no
        // clip is set and str_error6 is toasted instead.
        activity.findViewById(R.id.inputMobileEt).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(activity.getString(StringIds.str_error6), ShadowToast.getTextOfLatestToast());
    }
}
