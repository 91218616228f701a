/*
 * Opens settings-related screens on a 411 by 891 dp screen and walks each window's view tree for
 * views that have both a click listener and an id. Each such view must have a size, show text or a
 * drawable somewhere inside it, and share no area with another such view. collect gathers the
 * views, showsSomething looks inside each one, and check compares their on-screen rectangles pair
 * by pair. The close-account tip is reached by tapping deleteLL and is checked in its own dialog
 * window.
 */
package com.ab.main.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ab.main.AppTest;
import com.ab.main.R;
import com.ab.main.ui.module.account.activity.BugVipActivity;
import com.ab.main.ui.module.audio.activity.AudioChangeTypeActivity;
import com.ab.main.ui.module.set.activity.AppPermissionManageActivity;
import com.ab.main.ui.module.set.activity.DeviceMigrateActivity;
import com.ab.main.ui.module.set.activity.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 30: each view the settings screens give a click listener can be seen and tapped on a phone's screen: it has a
 * size, shows a word or an image, and lies on no other.
 */
@Config(qualifiers = "w411dp-h891dp")
public class ClickableViewsTest extends AppTest {
    private static <T extends Activity> T open(Class<T> type) {
        Context context = ApplicationProvider.getApplicationContext();
        // setup runs create, start and resume, so the views are laid out and have sizes before
        // they are checked.
        return Robolectric.buildActivity(type, new Intent(context, type)).setup().get();
    }

    @Test
    public void settingsRowsAndTheCloseAccountTipCanBeTapped() {
        SetActivity set = open(SetActivity.class);
        check(set.getWindow().getDecorView());
        check(open(AppPermissionManageActivity.class).getWindow().getDecorView());
        check(open(DeviceMigrateActivity.class).getWindow().getDecorView());

        set.findViewById(R.id.deleteLL).performClick();
        // Runs the posted work of the tap, so the close-account dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        check(tip.getWindow().getDecorView());
    }

    @Test
    public void theConvertChooserAndTheVipCardCanBeTapped() {
        check(open(AudioChangeTypeActivity.class).getWindow().getDecorView());
        check(open(BugVipActivity.class).getWindow().getDecorView());
    }

    private static void check(View root) {
        List<View> clickable = new ArrayList<>();
        collect(root, clickable);
        // An empty list also fails, so a screen whose listeners have all vanished cannot pass.
        assertFalse(clickable.isEmpty());
        List<Rect> taken = new ArrayList<>();
        for (View view : clickable) {
            // The resource entry name labels every failure message for the view.
            String name = view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
            assertTrue(name + " shows no word", showsSomething(view));
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // Each rectangle is compared with all earlier ones. Rect.intersects needs a shared
            // area, so two rows that only touch, one ending at y 50 and the next starting at y 50,
            // pass.
            for (Rect other : taken) assertFalse(name + " lies on another clickable view", Rect.intersects(rect, other));
            taken.add(rect);
        }
    }

    private static void collect(View view, List<View> out) {
        // A hidden or gone view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners() && view.getId() != View.NO_ID) {
            out.add(view);
            // The walk stops at the first clickable view with an id, so clickable views nested
            // inside it are not checked on their own.
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        // A text or a drawable counts; a group counts if any visible descendant does, such as a
        // row whose only content is an icon.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (showsSomething(group.getChildAt(i))) return true;
        }
        return false;
    }
}
