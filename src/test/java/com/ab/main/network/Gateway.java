/*
 * Test helpers around the backend replacement. online sets the device's network capabilities,
 * which every request and sign-in needs. await is the shared polling loop: 25 ms of sleep for
 * request threads, then 25 ms of main-looper time, repeated up to 200 times. post sends one
 * request through ApiClient and waits on await for its callback; signIn drives the password screen
 * and waits on await until the session changes.
 */
package com.ab.main.network;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.core.ApiClient;
import app.core.BuyHistoryPage;
import app.core.LoginResponse;
import app.core.ProgressListener;
import app.core.ToastType;
import app.core.UserSession;
import app.core.ViewIds;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers around the backend replacement: the device online, waiting for answers, a signed-in user. */
public final class Gateway {
    private Gateway() {
    }

    /** The device's network as a phone with data has it: the app sends requests only when it reports INTERNET. */
    public static void online() {
        // Gives the active network a capabilities object holding only INTERNET.
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService("connectivity");
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Lets the request threads answer (wall time) and the main looper run what they posted, until done or ~5 s. */
    public static void await(BooleanSupplier done) {
        // Returns quietly after about 200 rounds even if done is still false; callers assert the
        // outcome themselves.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
    }

    /** Sends one request through the app's ApiClient and returns its parsed answer. */
    public static BuyHistoryPage post(String apiType, Object criteria, Class<?> type) {
        // The callback may run on a request thread, so the answer is held in an AtomicReference
        // read from the test thread.
        AtomicReference<Object> answer = new AtomicReference<>();
        // SILENT keeps request errors from showing toasts.
        ApiClient.postRequest(apiType, criteria, type, ToastType.SILENT, new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                answer.set(value);
                return null;
            }
        });
        await(() -> answer.get() != null);
        assertTrue("no answer to " + apiType, answer.get() != null);
        // The caller must ask only for requests answered as a BuyHistoryPage, or this cast fails.
        return (BuyHistoryPage) answer.get();
    }

    /**
     * Signs a seeded user in on the password screen (PasswordLoginActivity as LoginActivity opens it) and waits for the
     * app to hold the answer; the screen's toast, loading dialog and the main screen it starts are left behind.
     */
    public static LoginResponse signIn(String mobile, String password) {
        online();
        Application app = ApplicationProvider.getApplicationContext();
        // The session object before the click, compared by identity below so an earlier sign-in
        // cannot satisfy the wait.
        LoginResponse before = UserSession.getInstance();
        // finish_with_result false makes the screen act as the ordinary login and go on to the
        // main screen.
        PasswordLoginActivity screen = Robolectric.buildActivity(PasswordLoginActivity.class,
                new Intent(app, PasswordLoginActivity.class).putExtra("finish_with_result", false)).setup().get();
        ((EditText) screen.findViewById(ViewIds.userIdEt)).setText(mobile);
        ((EditText) screen.findViewById(ViewIds.pwdEt)).setText(password);
        ((CheckBox) screen.findViewById(ViewIds.checkbox)).setChecked(true);
        screen.findViewById(ViewIds.confirmTv).performClick();
        // Waits for a new session object that also passes checkSession; the assert below fails if
        // about 5 s pass without one.
        await(() -> UserSession.getInstance() != before && UserSession.checkSession());
        assertTrue("signed in on the password screen", UserSession.checkSession());
        // Drains the started activities so the caller's started-activity checks see only their own
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main screen the sign-in opened
        }
        // Clears the screen's toast and loading dialog so later checks of the latest toast or
        // dialog are not fooled.
        ShadowToast.reset();
        ShadowDialog.reset();
        return UserSession.getInstance();
    }
}
