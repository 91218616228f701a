/*
 * Helpers that open MainActivity with the intent the app uses and wait on what it shows. open
 * first makes the player service bindable, keeping its ServiceController in a static so that
 * playerServiceGone, run by FrameTest after each test, can destroy it. closeNotice and nextStarted
 * poll with SignIn.settle for a bounded number of rounds, then return what is there, possibly
 * null. page finds a fragment by type among those attached to the activity.
 */
package com.ab.main.frame;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ab.main.ui.module.frameset.main.MainActivity;
import com.ab.main.ui.server.MusicPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import app.core.ViewIds;

import static org.robolectric.Shadows.shadowOf;

/** Opens the main frame from the intent the app builds for it, with the player service bindable as on a device. */
final class MainScreen {
    /**
     * Holds at most one service; a second open overwrites it without destroying the first, so
     * playerServiceGone must run between tests.
     */
    private static ServiceController<MusicPlayerService> service;

    private MainScreen() {
    }

    /** Robolectric creates no service on bindService: the player service is created and its binder handed out as Android would. */
    static void playerServiceBindable() {
        Application app = ApplicationProvider.getApplicationContext();
        service = Robolectric.buildService(MusicPlayerService.class).create();
        // The bind intent carries the media session service action, and the binder onBind returns
        // for it is what every bindService to MusicPlayerService then receives.
        Intent bind = new Intent("androidx.media3.session.MediaSessionService");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class), service.get().onBind(bind));
    }

    /** Ends the player service, as Android does when the last client leaves: its media session id is process-wide. */
    static void playerServiceGone() {
        if (service != null) service.destroy();
        service = null;
    }

    static MainActivity open(Integer tab) {
        playerServiceBindable();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MainActivity.class);
        // Without a tab the extra is left out and the activity opens on its default page;
        // HomeTabTest relies on that being Home.
        if (tab != null) intent.putExtra("extra_main_tab", tab.intValue());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Waits for the user notice the frame asks the server for and closes it (null if none came). */
    static Dialog closeNotice() {
        Dialog notice = null;
        for (int i = 0; i < 200 && notice == null; i++) {
            SignIn.settle();
            notice = ShadowDialog.getLatestDialog();
        }
        // Dismisses through the dialog's cancel view, and still returns the dialog so callers can
        // check its text.
        if (notice != null) notice.findViewById(ViewIds.cancelTv).performClick();
        return notice;
    }

    static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails the test when no page of that type is attached to the activity.
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    static Intent nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        // Up to 100 settle rounds, half of closeNotice's limit; returns null when nothing was
        // started.
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) SignIn.settle();
        return shadowOf(app).getNextStartedActivity();
    }
}
