/*
 * Checks that tapping the third card of the Home tab's tool grid starts AudioCutPreActivity. It
 * signs in, opens the main frame with no tab extra so it lands on Home, and dismisses the server
 * notice. It then clicks the card's container through its view holder and waits for the started
 * intent.
 */
package com.ab.main.frame;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ab.main.ui.module.audio.activity.AudioCutPreActivity;
import com.ab.main.ui.module.frameset.main.MainActivity;

import org.junit.Test;

import app.core.LoginOptionAdapter;
import app.core.MainFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The Home tab's tool grid opens the tool a user taps. */
public class HomeTabTest extends FrameTest {
    @Test
    public void theCutCardOpensTheCutTool() {
        SignIn.as("13800000001", "pass1234");
        MainActivity activity = MainScreen.open(null);
        MainScreen.closeNotice();
        MainFragment home = MainScreen.page(activity, MainFragment.class);
        RecyclerView tools = (RecyclerView) home.binding.processMenu;
        // The grid must hold seven tools, and position 2 is taken as the cut card; a null holder
        // means the grid was not laid out.
        assertEquals(7, tools.getAdapter().getItemCount());
        LoginOptionAdapter.OptionViewHolder cut = (LoginOptionAdapter.OptionViewHolder) tools.findViewHolderForAdapterPosition(2);
        assertNotNull("the grid is laid out", cut);
        ((View) cut.binding.container).performClick();
        Intent next = MainScreen.nextStarted();
        assertNotNull(next);
        assertEquals(AudioCutPreActivity.class.getName(), next.getComponent().getClassName());
    }
}
