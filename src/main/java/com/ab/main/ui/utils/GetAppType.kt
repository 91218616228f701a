package com.ab.main.ui.utils

import app.core.FfmpegBridge
import com.ab.main.R

/** Facts about the running app build for the home and account pages. */
object GetAppType {
    /** The version line, from the version name the application read at start. */
    fun getVersionInfo(): String = GetStringResUtils.get(R.string.str_version, FfmpegBridge.versionName ?: "")
}
