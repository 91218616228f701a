/*
 * Runs as a started service that no client can bind, because onBind returns null. Each START
 * intent builds the notification again and posts it under the fixed NOTIFICATION_ID, so a later
 * START replaces the title and the time text. STOP calls stopSelf, and onDestroy removes the
 * notification.
 */
package com.ab.main.ui.server

import app.core.DrawableIds
import app.core.StringIds

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

/**
 * Keeps a long audio render (dub, join, speed, volume) in the foreground with an ongoing
 * notification. START shows the title and the expected time; STOP ends the service.
 */
class AudioEditProcessingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or any other action matches neither branch and does nothing.
        when (intent?.action) {
            ACTION_START -> {
                val channelId = getString(StringIds.str_audio_edit_processing_channel_id)
                val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The channel is created only when it is missing, so repeated STARTs reuse it, and
                // it uses low importance.
                if (nm.getNotificationChannel(channelId) == null) {
                    nm.createNotificationChannel(NotificationChannel(channelId,
                        getString(StringIds.str_audio_edit_processing_channel_name), NotificationManager.IMPORTANCE_LOW))
                }
                // A null or empty title falls back to the default title.
                val title = intent.getStringExtra(KEY_TITLE).takeUnless { it.isNullOrEmpty() }
                    ?: getString(StringIds.str_audio_edit_processing_default_title)
                // An empty or missing eta shows the indeterminate text. Otherwise the eta is
                // formatted into the eta string.
                val eta = intent.getStringExtra(KEY_ETA_TEXT).orEmpty()
                val notification = Notification.Builder(this, channelId)
                    .setContentTitle(title)
                    .setContentText(if (eta.isEmpty()) getString(StringIds.str_audio_edit_processing_notification_indeterminate)
                        else getString(StringIds.str_audio_edit_processing_notification_eta, eta))
                    .setSmallIcon(DrawableIds.img_app_icon_radius)
                    .setOngoing(true)
                    .setProgress(0, 0, true)
                    .build()
                // The three-argument startForeground with the data-sync type needs API 29 or
                // later.
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            }
            ACTION_STOP -> stopSelf()
        }
        // START_NOT_STICKY means the system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopForeground(STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    companion object {
        const val ACTION_START = "com.ab.main.audio_edit.START"
        const val ACTION_STOP = "com.ab.main.audio_edit.STOP"
        const val KEY_TITLE = "title"
        const val KEY_ETA_TEXT = "eta_text"
        const val NOTIFICATION_ID = 307
    }
}
