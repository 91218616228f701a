/*
 * Runs course recording as a foreground service. Each start command reads a recording config from
 * the intent and posts a low-importance notification. It then enters the foreground with a service
 * type that depends on whether system capture is needed, and replaces any running session with a
 * new CourseRecordSession that is handed to RecordController. When system capture is needed, a
 * MediaProjection is built from the result intent and result code carried by the config, and on
 * Android 14+ a callback drops the held references if the system stops it. Projection release
 * always runs stopProjection on the main thread. Each failure after the config is read stops the
 * session, releases the projection and stops the service.
 */
package com.ab.main.ui.server

import app.core.AppContextHolder2
import app.core.CourseRecordIntents
import app.core.CourseRecordSession
import app.core.CourseRecorder
import app.core.DrawableIds as DimenRes
import app.core.ErrorLog
import app.core.ForegroundNotifier
import app.core.Logger3
import app.core.RecordController
import app.core.StringIds

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import com.ab.main.app.CxwkApplication
import com.ab.main.ui.module.courserecord.CourseRecordConfigVo

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 上课录制前台服务。
 */
class CourseRecordService : Service() {

    private var notificationHelper: ForegroundNotifier? = null

    /**
     * The current recording session. It is replaced on every successful start command and stopped
     * on destroy, on task removal, and on each start failure after the config is read.
     */
    @JvmField var session: CourseRecordSession? = null

    /**
     * The held projection. While it is non-null, prepareProjection reuses it instead of requesting
     * a new one.
     */
    @JvmField var projection: MediaProjection? = null
    private var projectionCallback: MediaProjection.Callback? = null
    /**
     * The projection the ProjectionCallback was registered on. stopProjection stops this one in
     * preference to projection.
     */
    private var registeredProjection: MediaProjection? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * These two flags record whether startForeground has run and whether it ran with the
     * projection type. A repeat start with the same type then only refreshes the notification.
     */
    private var foregroundStarted = false
    private var foregroundSystemCapture: Boolean? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onDestroy() {
        session?.stop()
        session = null
        releaseProjection()
        instance = null
        // The flag is copied and cleared first, so stopForeground is called only if an earlier
        // startForeground succeeded.
        val startedForeground = foregroundStarted
        foregroundStarted = false
        foregroundSystemCapture = null
        if (startedForeground) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        // The notification with id 306 is cancelled whether or not the service ever reached the
        // foreground.
        notificationHelper?.cancel(306)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or unreadable config stops the service without touching the session or the
        // projection.
        val mode = intent?.let { CourseRecordIntents.readFromIntent(it) } ?: run {
            Logger3.log("CourseRecordService 无有效配置，忽略启动")
            stopSelf()
            return START_NOT_STICKY
        }

        val notifyBody = if (mode.needsSystemCapture()) {
            CxwkApplication.instance!!.getString(StringIds.str_course_record_running_system)
        } else {
            CxwkApplication.instance!!.getString(StringIds.str_course_record_running)
        }
        val channelName = CxwkApplication.instance!!.getString(StringIds.str_course_record_service_channel_name)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel("channel_course_record", channelName, NotificationManager.IMPORTANCE_LOW)
        )
        val notification = Notification.Builder(this, "channel_course_record")
        notification.setContentTitle(AppContextHolder2.appName())
            .setContentText(notifyBody)
            .setSmallIcon(DimenRes.img_app_icon_radius)
            .setAutoCancel(false)
        var notification2 = notification.build()

        notificationHelper = ForegroundNotifier(this)
        val requiresProjection = mode.needsSystemCapture()
        // There are three cases: a projection is required but its result intent is missing; the
        // service is already in the foreground with the same type; or the service must enter or
        // re-enter the foreground.
        when {
            // This fails before any startForeground call, because the projection type cannot be
            // backed without the permission result intent.
            requiresProjection && mode.getSystemRecordIntent() == null -> {
                Logger3.log("CourseRecordService 混音模式缺少 SYSTEM_RECORD_INTENT，拒绝 mediaProjection FGS")
                Logger3.log("CourseRecordService 前台服务启动失败")
                session?.stop()
                session = null
                releaseProjection()
                stopSelf()
                return START_NOT_STICKY
            }
            // The type is unchanged, so the notification is only re-posted through
            // ForegroundNotifier. A projection is prepared only if none is held yet.
            foregroundStarted && foregroundSystemCapture == requiresProjection -> {
                notificationHelper?.show(306, notification2)
                if (requiresProjection && projection == null && !prepareProjection(mode)) {
                    Logger3.log("CourseRecordService 同类型重启但 MediaProjection 创建失败")
                    Logger3.log("CourseRecordService 前台服务启动失败")
                    session?.stop()
                    session = null
                    releaseProjection()
                    stopSelf()
                    return START_NOT_STICKY
                }
            }
            else -> {
                if (foregroundStarted && foregroundSystemCapture != requiresProjection) {
                    Logger3.log("CourseRecordService FGS 类型切换: projection ${foregroundSystemCapture} -> $requiresProjection")
                }
                // When the service switches to microphone-only, a held projection is dropped
                // before startForeground is called without the projection type.
                if (!requiresProjection && projection != null) {
                    releaseProjection()
                }
                try {
                    // On API 34+, the type is projection plus microphone, or microphone alone. The
                    // projection is created only after startForeground has declared the projection
                    // type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        val fgsType = if (requiresProjection) {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION or
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        } else {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        }
                        startForeground(
                            306,
                            notification2,
                            fgsType
                        )
                        if (requiresProjection && !prepareProjection(mode)) {
                            Logger3.log("CourseRecordService 混音模式 MediaProjection 创建失败")
                            Logger3.log("CourseRecordService 前台服务启动失败")
                            session?.stop()
                            session = null
                            releaseProjection()
                            stopSelf()
                            return START_NOT_STICKY
                        }
                    } else if (requiresProjection) {
                        startForeground(
                            306,
                            notification2,
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION
                        )
                        if (!prepareProjection(mode)) {
                            Logger3.log("CourseRecordService 混音模式 MediaProjection 创建失败")
                            Logger3.log("CourseRecordService 前台服务启动失败")
                            session?.stop()
                            session = null
                            releaseProjection()
                            stopSelf()
                            return START_NOT_STICKY
                        }
                    } else {
                        // Below API 34 without capture, the plain two-argument startForeground is
                        // used, so no type is declared.
                        startForeground(306, notification2)
                    }
                    // The flags are set only after startForeground, and the projection where one
                    // is needed, have both succeeded.
                    foregroundStarted = true
                    foregroundSystemCapture = requiresProjection
                } catch (e: Exception) {
                    Logger3.log("CourseRecordService startForeground 失败: ${e.javaClass.simpleName}: ${e.message}")
                    Logger3.log("CourseRecordService 前台服务启动失败")
                    session?.stop()
                    session = null
                    releaseProjection()
                    stopSelf()
                    return START_NOT_STICKY
                }
            }
        }

        // The previous session is stopped before the new one is created. The task ID is the
        // current time in milliseconds, so two starts within the same millisecond would share an
        // ID.
        session?.stop()
        val taskId = System.currentTimeMillis().toString()
        // The creator lambda defers building the CourseRecorder. The recorder receives this
        // service, the mode and the same taskId as the session.
        val recordTask = CourseRecordSession(
            service = this,
            taskId = taskId,
            creator = {
                CourseRecorder(this@CourseRecordService, mode, taskId)
            }
        )
        Logger3.log(
            "CourseRecordService 创建新会话 taskId=${recordTask.taskId} " +
                    "projection=${mode.needsSystemCapture()}"
        )

        // RecordController is constructed with the new session before the session is stored, and
        // this service keeps no reference to the controller.
        RecordController(recordTask)
        session = recordTask

        // START_NOT_STICKY means the system does not restart the service with a null intent after
        // killing it.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // App 从最近任务删除时立即停止录制 & 释放 Session，不继续录制后台课程。
        session?.stop()
        // The projection is not released here; onDestroy releases it once the service stops.
        session = null
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Returns true when a projection is already held. It returns false when the config has no
     * result intent or getMediaProjection returns null, and in that case the projection field is
     * left null. On API 34+ a fresh ProjectionCallback is registered on the main handler, and the
     * projection is recorded as registeredProjection.
     */
    private fun prepareProjection(mode: CourseRecordConfigVo): Boolean {
        if (projection != null) return true
        val resultData = mode.getSystemRecordIntent() ?: return false
        val mgr = applicationContext.getSystemService(MediaProjectionManager::class.java)
        projection = mgr.getMediaProjection(mode.getSystemRecordResultCode(), resultData)
        val resolved = projection
        if (resolved == null) {
            Logger3.log("CourseRecordService getMediaProjection 返回 null")
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            unregisterCallbackSafely(resolved, projectionCallback)
            projectionCallback = ProjectionCallback(resolved)
            registeredProjection = resolved
            resolved.registerCallback(projectionCallback!!, mainHandler)
        }
        return true
    }

    private fun releaseProjection() {
        // Returns early when nothing is held, so repeated calls from the failure paths and from
        // onDestroy are harmless.
        if (registeredProjection == null && projection == null && projectionCallback == null) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            stopProjection()
        } else {
            // 非主线程时切到主线程释放，最多等待 3 秒。
            val latch = CountDownLatch(1)
            mainHandler.post {
                try {
                    stopProjection()
                } finally {
                    latch.countDown()
                }
            }
            try {
                // If the wait times out, the caller continues while stopProjection may still run
                // later on the main thread. An interrupt is re-asserted rather than swallowed.
                if (!latch.await(3, TimeUnit.SECONDS)) {
                    Logger3.log("CourseRecordService MediaProjection 主线程 release 超时")
                }
            } catch (_: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * The callback is unregistered before the stop, so ProjectionCallback does not also react to
     * this deliberate stop. A stop exception is only logged, and all three fields are cleared in
     * every case.
     */
    fun stopProjection() {
        val projectionToStop = registeredProjection ?: projection
        unregisterCallbackSafely(projectionToStop, projectionCallback)
        try {
            projectionToStop?.stop()
            Logger3.log("CourseRecordService MediaProjection 已 stop")
        } catch (e: Exception) {
            ErrorLog.log("CourseRecordService MediaProjection stop 异常: ", e.message)
        }
        registeredProjection = null
        projection = null
        projectionCallback = null
    }

    private fun unregisterCallbackSafely(projection: MediaProjection?, callback: MediaProjection.Callback?) {
        // This does nothing below API 34 or when either argument is null. Unregister exceptions
        // are logged and never rethrown.
        if (projection == null || callback == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return
        }
        try {
            projection.unregisterCallback(callback)
        } catch (e: Exception) {
            ErrorLog.log("CourseRecordService MediaProjection unregisterCallback 异常: ", e.message)
        }
    }

    /**
     * The callback is bound to the projection it was registered on. It only clears references and
     * leaves the recording session running.
     */
    private inner class ProjectionCallback(private val sourceProjection: MediaProjection) : MediaProjection.Callback() {
        override fun onStop() {
            Logger3.log("CourseRecordService MediaProjection 被系统终止")
            // The held references are cleared only if this projection is still the current one,
            // so a stale stop from an older projection leaves a newer one untouched.
            mainHandler.post {
                if (projection === sourceProjection) {
                    projectionCallback = null
                    registeredProjection = null
                    projection = null
                }
            }
        }
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it is null whenever no service instance is
         * alive.
         */
        @JvmField var instance: CourseRecordService? = null
    }
}
