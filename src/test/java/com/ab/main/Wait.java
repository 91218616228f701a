/*
 * Polls a condition from the test thread; between checks it advances the Robolectric main looper
 * by 50 ms and sleeps 20 ms of real time, so work on other threads can progress and post its
 * results back.
 */
package com.ab.main;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Waits for the app's background work (real time, up to 60 s), running the main looper meanwhile. */
public final class Wait {
    private Wait() {
    }

    public static boolean until(BooleanSupplier done) {
        // The 60 s limit is wall-clock time, independent of the looper's simulated clock.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return done.getAsBoolean();
    }

    public static void waitFor(String what, BooleanSupplier done) {
        assertTrue(what, until(done));
    }
}
