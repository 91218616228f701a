package com.ab.main.frame;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;


import java.time.Duration;
import java.util.HashMap;

import app.core.ApiClient;
import app.core.BuyHistoryPage;
import app.core.LoginResponse;
import app.core.ProgressListener;
import app.core.ToastType;
import app.core.UserSession;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signs a seeded user in as the phone + password login does: WS_LOGIN at the backend replacement, its answer saved as the session. */
final class SignIn {
    private SignIn() {
    }


    /** Lets the request threads answer (wall time) and the main looper run what they posted. */
    static void settle() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }

    static void as(String mobile, String password) {
        com.ab.main.network.Gateway.online();
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "PASSWORD");
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("agree", true);
        ApiClient.postRequest("WS_LOGIN", params, LoginResponse.class, ToastType.SILENT, new ProgressListener() {
            @Override
            public Object invoke(Object value) {
                BuyHistoryPage response = (BuyHistoryPage) value;
                if (response.success) UserSession.saveLogin((LoginResponse) response.data);
                return null;
            }
        });
        for (int i = 0; i < 200 && !UserSession.loggedIn; i++) {
            settle();
        }
        assertTrue("signed in at the backend replacement", UserSession.checkSession());
    }
}
