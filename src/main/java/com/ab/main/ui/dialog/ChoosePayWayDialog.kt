/*
 * A single shared object that asks for a payment method in a bottom dialog and passes a code
 * string to the listener. The Alipay row gives "ALIPAY" and the WeChat Pay row gives "WXPAY", and
 * callers must match these exact strings.
 */
package com.ab.main.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R

object ChoosePayWayDialog {

    fun choosePayWay(context: Context,descTv: String, listener: (payWay: String) -> Unit) {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pay_way, null)
        val builder = AlertDialog.Builder(context)
        builder.setView(v)
        val dialog = builder.create()

        v.findViewById<TextView>(R.id.descTv).text = descTv

        v.findViewById<View>(R.id.alipayLL).setOnClickListener {
            //使用支付宝
            listener.invoke("ALIPAY")
            dialog.dismiss()
        }

        v.findViewById<View>(R.id.wechatPayLL).setOnClickListener {
            listener.invoke("WXPAY")
            dialog.dismiss()
        }

        dialog.show()
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.gravity = Gravity.BOTTOM
            attributes.windowAnimations = R.style.MyDialogAnimation
            window.attributes = attributes
        }
        // Touching outside closes the dialog without calling the listener, so a caller waiting for
        // a choice may never get one.
        dialog.setCanceledOnTouchOutside(true)
    }

}
