/*
 * Shows a high-importance notification for an export-task push built from a PushMessageEntity. Its
 * title and subTitle become the text, and its content decides where a tap leads. showNotification
 * makes sure the channel exists on Android O and later, asks getPendingIntent for the tap target,
 * and posts under the fixed ExportTaskNotificationId, so each push replaces the last one.
 * cancelNotification removes that id.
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
import com.ab.main.ui.module.export.wechat.activity.CloudExportWechatActivity
import com.ab.main.ui.module.web.WebViewActivity
import com.ab.main.ui.utils.GetStringResUtils

class ExportMessageNotification {
    /**
     * Read once from one string resource, so the channel id and its visible name are the same
     * text.
     */
    private val mHighChannelId = GetStringResUtils.get(R.string.str_notice_name)
    private val mHighChannelName = GetStringResUtils.get(R.string.str_notice_name)

    fun showNotification(pushVo: PushMessageEntity) {
        val context = CxwkApplication.instance!!
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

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
        notificationManager.notify(CommonContent.NotificationIds.ExportTaskNotificationId.toInt(), notification)
    }

    fun cancelNotification() {
        val context = CxwkApplication.instance!!
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(CommonContent.NotificationIds.ExportTaskNotificationId.toInt())
    }
    /**
     * Content starting with "http" (which also covers "https") opens WebViewActivity with that URL
     * and an empty title. Anything else, including empty content, opens CloudExportWechatActivity
     * with FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is reused rather than stacked.
     */
    private fun getPendingIntent(pushVo: PushMessageEntity): PendingIntent{
        lateinit var intent: Intent
        if (pushVo.content.isNotEmpty() && pushVo.content.startsWith("http")) {
            intent = Intent(CxwkApplication.instance!!, WebViewActivity::class.java)
            intent.putExtra("KEY_TITLE", "")
            intent.putExtra("KEY_URL", pushVo.content)
        }else{
            intent = Intent(CxwkApplication.instance!!, CloudExportWechatActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // The request code follows pushVo.hashCode() because extras are not part of PendingIntent
        // matching. With a fixed code, a later push with another URL could get back the earlier
        // PendingIntent with its old KEY_URL.
        return PendingIntent.getActivity(CxwkApplication.instance!!, pushVo.hashCode(), intent, PendingIntent.FLAG_MUTABLE)
    }
}
