/*
 * Shows a persistent device-migration notification with a progress bar while the service runs in
 * the foreground as a data-sync service, driven by three intent actions. START sets the title,
 * resets progress and enters the foreground. UPDATE changes the title and progress and re-posts
 * the notification, but only after a START. STOP stops the service. The channel is created in
 * onCreate if it is missing, and onCreate and buildNotification read the channel ID from the same
 * string resource.
 */
package com.ab.main.ui.server

import app.core.DrawableIds as DimenRes
import app.core.ForegroundNotifier
import app.core.StringIds

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

import com.ab.main.app.CxwkApplication

/**
 * 设备迁移前台通知服务，显示带进度条的常驻通知。
 */
class DeviceMigrateService : Service() {

    /**
     * Gates UPDATE actions. It becomes true only after startForeground has returned during START.
     */
    private var migrating = false
    private var notificationHelper: ForegroundNotifier? = null
    /**
     * Kept within 0..100 by UPDATE. A value of 0 is shown as an indeterminate bar.
     */
    private var progress = initialProgress
    private var title = ""

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val helper = ForegroundNotifier(this)
        notificationHelper = helper

        // 通道不存在时创建独立通道
        val channelId =
            CxwkApplication.instance!!.getString(StringIds.str_device_migrate_notify_channel_id)
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created only when missing, so the settings of an existing channel are
        // kept.
        if (nm.getNotificationChannel(channelId) == null) {
            nm.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    CxwkApplication.instance!!
                        .getString(StringIds.str_device_migrate_notify_channel),
                    NotificationManager.IMPORTANCE_LOW,
                ),
            )
        }
    }

    override fun onDestroy() {
        migrating = false
        stopForeground(STOP_FOREGROUND_REMOVE)
        notificationHelper?.cancel(308)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, a missing action or an unknown action is ignored without stopping the
        // service.
        val action = intent?.action ?: return START_NOT_STICKY
        when (action) {
            ACTION_START -> {
                // 每次开始时重新读取标题
                val newTitle =
                    intent.getStringExtra(KEY_TITLE)
                        ?: CxwkApplication.instance!!
                            .getString(StringIds.str_device_migrate)
                title = newTitle
                progress = initialProgress
                startForeground(
                    308,
                    buildNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
                )
                migrating = true
            }
            ACTION_UPDATE -> {
                // Updates that arrive before START are dropped.
                if (!migrating) return START_NOT_STICKY
                // A missing extra keeps the previous title or progress. Progress is clamped, so
                // 150 becomes 100 and -5 becomes 0, which shows the indeterminate bar again.
                title = intent.getStringExtra(KEY_TITLE) ?: title
                progress =
                    intent.getIntExtra(KEY_PROGRESS, progress).coerceIn(
                        0,
                        100,
                    )
                notificationHelper?.show(
                    308,
                    buildNotification(),
                )
            }
            ACTION_STOP -> {
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    /**
     * For example, progress 40 gives a determinate 40/100 bar with the formatted progress text.
     * Progress 0 gives an indeterminate bar with the title repeated as the text.
     */
    private fun buildNotification(): Notification {
        val channelId =
            CxwkApplication.instance!!.getString(StringIds.str_device_migrate_notify_channel_id)
        return Notification.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(
                if (progress > 0) {
                    getString(StringIds.str_device_migrate_notify_progress, progress)
                } else {
                    title
                },
            )
            .setSmallIcon(DimenRes.img_app_icon_radius)
            .setOngoing(true)
            .setProgress(100, progress, progress <= 0)
            .build()
    }

    companion object {
        const val ACTION_START = "com.ab.main.device_migrate.START"
        const val ACTION_UPDATE = "com.ab.main.device_migrate.UPDATE"
        const val ACTION_STOP = "com.ab.main.device_migrate.STOP"
        const val KEY_TITLE = "title"
        const val KEY_PROGRESS = "progress"
        // 初始进度设为 0，表示"不确定长度"→显示动画条，而非静态空进度条。
        const val initialProgress = 0
    }
}
