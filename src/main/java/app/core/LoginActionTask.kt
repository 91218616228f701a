/*
 * Runs one login-screen action chosen by an integer code: QQ authorization, opening the scan or
 * password screens, closing the screen, or asking the WeChat app to authorize. Each branch returns
 * Unit, so login results reach the app elsewhere, such as through the activity's qqLoginListener
 * for QQ. Codes 0 to 4 have their own branches, and any other value, negatives included, falls
 * through to the WeChat app login.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core.AlertDialogBuilder as TipDialogOptions
import app.core.AudioClipper as AppHelper
import app.core.ResultMapper as TipDialogAction
import com.ab.main.ui.module.frameset.login.LoginActivity
import com.ab.main.ui.module.frameset.login.WechatScanLoginActivity
import com.ab.main.ui.module.frameset.pwdlogin.PasswordLoginActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import kotlin.Unit

/**
 * Keeps only the target activity and the action code, so the same action can be run again with the
 * same effect.
 */
class LoginActionTask(val activity: LoginActivity, val action: Int) : CancelSignal {
  override fun run(): Any {
    when (action) {
      // QQ login
      0 -> {
        val tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.applicationContext, "com.ab.chatshare.fileProvider")
        // Login starts only when no session is valid yet; if one already is, the user gets an
        // error toast instead.
        if (!tencent.isSessionValid) {
          tencent.login(activity, "all", activity.qqLoginListener)
        } else {
          LoginGate.toast(activity.getString(StringIds.str_login_error_tip))
        }
        return Unit
      }
      // WeChat scan login
      1 -> {
        val scanIntent = Intent(activity, WechatScanLoginActivity::class.java)
                .putExtra("finish_with_result", activity.isFinishWithResult())
        activity.launchIntent(scanIntent)
        return Unit
      }
      2 -> {
        activity.launchIntent(Intent(activity, PasswordLoginActivity::class.java))
        return Unit
      }
      // close the login screen
      3 -> {
        activity.finish()
        return Unit
      }
      // WeChat scan login, leaving this screen unless a result is expected
      4 -> {
        val scanIntent = Intent(activity, WechatScanLoginActivity::class.java)
                .putExtra("finish_with_result", activity.isFinishWithResult())
        activity.launchIntent(scanIntent)
        // When a result is expected, this screen stays open to receive it; otherwise it closes
        // after the launch.
        if (!activity.isFinishWithResult()) {
          activity.finish()
        }
        return Unit
      }
      // WeChat app login
      else -> {
        val context: Context = activity
        // The string is the standard connectivity service name.
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork: Network? = manager.activeNetwork
        val networkCapabilities: NetworkCapabilities? =
                if (activeNetwork != null) manager.getNetworkCapabilities(activeNetwork) else null
        // No active network or no capabilities both count as no internet, so the tip is shown and
        // nothing is sent.
        val hasInternet = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        if (!hasInternet) {
          val message = context.getString(StringIds.str_net_error_tip)
          val options = TipDialogOptions()
          options.setTitle(context.getString(StringIds.str_tip))
          // The user cannot dismiss the tip by tapping outside it or pressing back.
          options.setCancelable(false)
          AppHelper.showTipDialogWithOptions(context, message, options, TipDialogAction(2))
          return Unit
        }
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        if (api.isWXAppInstalled) {
          val req = SendAuth.Req()
          // The SDK delivers this scope's answer to its own callback, not to this method's return
          // value.
          req.scope = "snsapi_userinfo"
          api.sendReq(req)
        } else {
          AppHelper.showTipDialog(context, context.getString(StringIds.str_check_wechat_app), TipDialogAction(2))
        }
        return Unit
      }
    }
  }
}
