/*
 * Process-wide statics. The executor is a cached pool that starts threads on demand and reuses
 * idle ones. The network callback only logs, at info level under the tag "app", when a network
 * becomes available or is lost. networkListenerRegistered is volatile so that its value is seen
 * across threads.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared background executor, and the app's network listener (registered once per process). */
public final class ThreadPools {
    public static final ExecutorService executor = Executors.newCachedThreadPool();
    public static volatile boolean networkListenerRegistered;
    public static final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            Log.i("app", "网络已连接");
        }

        @Override
        public void onLost(Network network) {
            Log.i("app", "网络已断开");
        }
    };

    private ThreadPools() {
    }
}
