/*
 * Opens a link either in an outside app the user picks or in the app's own WebViewActivity, which
 * gets the title and URL as extras.
 */
package com.ab.main.ui.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ab.main.R
import com.ab.main.ui.module.web.WebViewActivity

/**
 * 描述 :打开链接地址的操作
 */
object OpenUrlUtil {

    fun goThirdBrowserOpen(activity: Activity, path: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val url = Uri.parse(path)
        intent.data = url
        intent.addCategory("android.intent.category.BROWSABLE")
        // Wrapping the intent in a chooser asks the user every time, even when a default browser
        // is set.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.str_choose_browser)))
    }

    fun innerOpen(activity: Activity, path: String, title: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("KEY_TITLE", title)
        intent.putExtra("KEY_URL", path)
        activity.startActivity(intent)
    }
}
