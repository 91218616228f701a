package com.ab.main.ui.server;

import app.core.AppContextHolder2;
import app.core.DrawableIds;
import app.core.FloatRecordSession;
import app.core.FloatSessionBase;
import app.core.Logger3;
import app.core.StringIds;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.ab.main.ui.bean.vo.RecordConfigVo;
import com.ab.main.ui.floatball.FreeRecordFloat;
import com.ab.main.ui.floatball.RecordAutoFloat;

/**
 * Foreground service of the free and automatic recordings. Each start command carries a
 * RecordConfigVo and opens a new record session under a millisecond task id: the floating record
 * window (FreeRecordFloat or RecordAutoFloat) with its recorder; the window stops the service when
 * it is dismissed.
 */
public final class RecordService extends Service {
    public static RecordService instance;
    public FloatRecordSession session;
    public FloatRecordSession floatSession;
    public final RecordService recordSessionHolder = this;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RecordConfigVo config = intent == null ? null : RecordConfigVo.fromServiceIntent(intent);
        if (config == null) {
            Logger3.log("RecordService 无有效配置，忽略启动");
            stopSelf();
            return START_NOT_STICKY;
        }
        boolean system = config.getRecordSourceType() == 0;
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("channel_record",
                getString(StringIds.str_record_service_channel_name), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "channel_record")
                .setContentTitle(AppContextHolder2.appName())
                .setContentText(getString(system ? StringIds.str_record_running_system : StringIds.str_record_running))
                .setSmallIcon(DrawableIds.img_app_icon_radius)
                .setOngoing(true)
                .build();
        startForeground(304, notification, system
                ? ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION | ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                : ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        // A running session is closed before its replacement, so two recordings never overlap.
        if (session != null) {
            session.teardown();
        }
        // The automatic recordings (accessibility or OCR driven) get the auto record window, the
        // free recording its own window that exports the task to an MP3.
        FloatSessionBase floatUi = config.isNeedAutoRecord() || config.isNeedOcrAutoRecord()
                ? new RecordAutoFloat(this, config) : new FreeRecordFloat(this, config);
        session = (FloatRecordSession) floatUi.target;
        session.window = floatUi;
        floatSession = session;
        return START_NOT_STICKY;
    }

    /** True while a record session is open. */
    public boolean isRecording() {
        return session != null;
    }

    @Override
    public void onDestroy() {
        if (session != null) {
            session.teardown();
            session = null;
            floatSession = null;
        }
        instance = null;
        stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }
}
