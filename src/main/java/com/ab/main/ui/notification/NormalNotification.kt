/*
 * Shows the general push notification for a PushMessageEntity, and a tap leads either to a web
 * page or to the main screen. It follows the same steps as the export notification but uses its
 * own channel string and the fixed NotificationId. So showNotification replaces whatever this
 * class last posted, and cancelNotification removes it.
 */
package com.ab.main.ui.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.frameset.main.MainActivity
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.GetStringResUtils

class NormalNotification {
    private val mHighChannelId = GetStringResUtils.get(R.string.str_normal_notice_name)
    private val mHighChannelName = GetStringResUtils.get(R.string.str_normal_notice_name)

    fun showNotification(pushVo: PushMessageEntity) {
        val context = CxwkApplication.instance!!
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // This runs on every call. On API 26 and later, the first registration fixes the
        // IMPORTANCE_HIGH level, which lets the notification show as heads-up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notyChannel = NotificationChannel(mHighChannelId, mHighChannelName, importance)
            notyChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notyChannel)
        }
        val pendingIntent = this.getPendingIntent(pushVo)
        val notifyBuilder = NotificationCompat.Builder(context, mHighChannelId)
            .setContentTitle(pushVo.title)
            .setContentText(pushVo.subTitle)
            .setSmallIcon(R.mipmap.img_app_icon_radius)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        val notification = notifyBuilder.build()
        // Because the id never changes, two pushes in a row leave only the second one visible.
        notificationManager.notify(CommonContent.NotificationIds.NotificationId.toInt(), notification)
    }

    fun cancelNotification() {
        val context = CxwkApplication.instance!!
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(CommonContent.NotificationIds.NotificationId.toInt())
    }
    private fun getPendingIntent(pushVo: PushMessageEntity): PendingIntent {
        lateinit var intent: Intent
        // startsWith already returns false for empty content, so "" and plain text both fall
        // through to MainActivity. Only content beginning with "http" is passed as KEY_URL to
        // WebViewActivity, with an empty KEY_TITLE.
        if (pushVo.content.isNotEmpty() && pushVo.content.startsWith("http")) {
            intent = Intent(CxwkApplication.instance!!, WebViewActivity::class.java)
            intent.putExtra("KEY_TITLE", "")
            intent.putExtra("KEY_URL", pushVo.content)
        }else{
            intent = Intent(CxwkApplication.instance!!, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Using the entity's hashCode as the request code keeps the PendingIntents of different
        // pushes apart, since matching ignores extras and FLAG_UPDATE_CURRENT is not set.
        return PendingIntent.getActivity(CxwkApplication.instance!!, pushVo.hashCode(), intent, PendingIntent.FLAG_MUTABLE)
    }
}
