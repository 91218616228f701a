package com.ab.main.network;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.core.ApiClient;
import app.core.BuyHistoryPage;
import app.core.LoginResponse;
import app.core.ProgressListener;
import app.core.ToastType;
import app.core.UserSession;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers around the backend replacement: the device online, waiting for answers, a signed-in user. */
public final class Gateway {
    private Gateway() {
    }

    /** The device's network as a phone with data has it: the app sends requests only when it reports INTERNET. */
    public static void online() {
        ConnectivityManager cm = (ConnectivityManager) ApplicationProvider.getApplicationContext().getSystemService("connectivity");
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Lets the request threads answer (wall time) and the main looper run what they posted, until done or ~5 s. */
    public static void await(BooleanSupplier done) {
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
        AtomicReference<Object> answer = new AtomicReference<>();
        ApiClient.postRequest(apiType, criteria, type, ToastType.SILENT, new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                answer.set(value);
                return null;
            }
        });
        await(() -> answer.get() != null);
        assertTrue("no answer to " + apiType, answer.get() != null);
        return (BuyHistoryPage) answer.get();
    }

    /** Signs a seeded user in as the phone + password login does and keeps the answer as the session. */
    public static LoginResponse signIn(String mobile, String password) {
        online();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "PASSWORD");
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("agree", true);
        BuyHistoryPage answer = post("WS_LOGIN", params, LoginResponse.class);
        assertTrue(answer.message, answer.success);
        UserSession.saveLogin((LoginResponse) answer.data);
        return (LoginResponse) answer.data;
    }
}
