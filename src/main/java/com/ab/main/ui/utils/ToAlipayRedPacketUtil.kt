/*
 * Launches whatever app handles the fixed deep-link URI, or shows a toast when no installed app
 * can handle it.
 */
package com.ab.main.ui.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ab.main.R
import com.ab.main.base.utils.toast

/**
 * 描述 :跳转支付宝红包
 */
class ToAlipayRedPacketUtil {

    fun toAliPayRedPacket(activity: Activity) {
        val str = "alipayqr://platformapi/startapp?saId=20001003&keyword=RED_PACKET_CODE"
        val txturi: Uri = Uri.parse(str)
        val txtIntent = Intent(Intent.ACTION_VIEW, txturi)
        // Checking resolveActivity first avoids the ActivityNotFoundException that startActivity
        // would throw when nothing handles the intent.
        if (txtIntent.resolveActivity(activity.packageManager) == null) {
            toast(GetStringResUtils.get(R.string.str_not_install_alipay))
            return
        }
        activity.startActivity(txtIntent)
    }
}
