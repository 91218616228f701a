package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** Handlers whose messages are not synchronized with the frame barrier. */
public final class Handlers {
    private Handlers() {
    }

    public static Handler createAsync(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
