package com.ab.main.ui.utils

import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread after a delay in milliseconds. */
class DelayedUtil {
    fun postDelayed(delayMillis: Long, block: () -> Unit) {
        Handler(Looper.getMainLooper()).postDelayed({ block() }, delayMillis)
    }
}
