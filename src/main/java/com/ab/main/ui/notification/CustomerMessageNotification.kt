/*
 * Posts and removes the single customer-service chat notification, which opens
 * CustomerChatActivity when tapped. showNotification registers the channel on Android O and later,
 * builds the notification and posts it under a fixed id from CommonContent, so a new message
 * replaces the old one instead of stacking. cancelNotification clears that same id. Both methods
 * take the context from CxwkApplication.instance and throw if it is still null.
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
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.module.customer.chat.CustomerChatActivity
import com.ab.main.ui.utils.GetStringResUtils

class CustomerMessageNotification {
    /**
     * Id and name come from the same string resource and are read once per instance, so the
     * channel id is the same text as its visible name, and editing that string creates a separate
     * channel.
     */
    private val mHighChannelId = GetStringResUtils.get(R.string.str_notice_customer_name)
    private val mHighChannelName = GetStringResUtils.get(R.string.str_notice_customer_name)

    fun showNotification(title: String, content: String) {
        val context = CxwkApplication.instance!!
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        //点击通知默认打开的Activity
        val intent = Intent(CxwkApplication.instance!!, CustomerChatActivity::class.java)
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or PendingIntent.FLAG_MUTABLE
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)
        // Channels exist only from API 26. Creating the channel again with the same id keeps the
        // importance it was first given, so changing IMPORTANCE_DEFAULT later does not affect
        // devices where the channel already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notyChannel = NotificationChannel(mHighChannelId, mHighChannelName, importance)
            notyChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notyChannel)
        }
        val notifyBuilder = NotificationCompat.Builder(context, mHighChannelId)
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(R.mipmap.img_app_icon_radius)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        val notification = notifyBuilder.build()
        notificationManager.notify(CommonContent.NotificationIds.CustomerServiceNotificationId.toInt(), notification)
    }

    fun cancelNotification() {
        val context = CxwkApplication.instance!!
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancel(CommonContent.NotificationIds.CustomerServiceNotificationId.toInt())
    }
}
