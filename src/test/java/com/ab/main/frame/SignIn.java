/*
 * Both helpers share the fixed 25 ms step used by Gateway.await, and settle is the single step
 * that the callers loop on themselves.
 */
package com.ab.main.frame;

import android.os.Looper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Signs a seeded user in on the password screen (network.Gateway.signIn), and lets the app's requests answer. */
final class SignIn {
    private SignIn() {
    }


    /** Lets the request threads answer (wall time) and the main looper run what they posted. */
    static void settle() {
        // The sleep is wall time for the request threads; the looper idle then advances the main
        // thread's clock by the same 25 ms.
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }

    /**
     * Delegates to network.Gateway.signIn, which also puts the device online and clears the toasts
     * and dialogs it left.
     */
    static void as(String mobile, String password) {
        com.ab.main.network.Gateway.signIn(mobile, password);
    }
}
