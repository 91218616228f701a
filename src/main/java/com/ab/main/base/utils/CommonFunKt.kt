/*
 * Helpers for chunked console logging and toasts on the application context; log and logError have
 * empty bodies.
 */
@file:JvmName("CommonFunKt")

package com.ab.main.base.utils

import android.text.TextUtils
import android.widget.Toast
import com.ab.main.app.CxwkApplication
import com.ab.main.ui.utils.GetStringResUtils

fun printLog(message: String) {
    val maxLogSize = 4000
    // The range includes length/maxLogSize. A 9,000-char message prints 0–4000, 4000–8000 and
    // 8000–9000, while an 8,000-char or empty message ends with an empty "==>>" line.
    for (i in 0..message.length / maxLogSize) {
        val start = i * maxLogSize
        val end = (i + 1) * maxLogSize
        if (end < message.length) {
            val temp = message.substring(start, end)
            println("==>>$temp")
        } else {
            val temp = message.substring(start, message.length)
            println("==>>$temp")
        }
    }
}

fun String.toast() = toast(this)

fun toast(messageRes: Int, center: Boolean = false) {
    toast(GetStringResUtils.get(messageRes), center)
}

fun toast(message: String, center: Boolean = false) {
    if (TextUtils.isEmpty(message)) {
        return
    }
    val maxLen = 5
    // Messages longer than 5 chars get LENGTH_SHORT and shorter ones LENGTH_LONG;
    // CxwkApplication.instance must be set, or the !! throws.
    Toast.makeText(CxwkApplication.instance!!, message, if (message.length > maxLen) Toast.LENGTH_SHORT else Toast.LENGTH_LONG).show()
}

@JvmName("logText")
fun String.log() = log(this)

fun log(message: String) {
}

fun logError(message: String) {
}
