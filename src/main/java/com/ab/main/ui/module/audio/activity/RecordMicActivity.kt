/*
 * Starts microphone recording. A tap on the start icon checks login, then asks for storage, record
 * and float-window permission in turn, and each request runs only after the one before it is
 * granted. startRecord closes any window the running RecordService session shows, sets
 * recordConfig for plain mic recording and registers this activity on RecordFreeFloat. It then
 * starts RecordService with that config. setData adds one sample to the waveform view.
 */
package com.ab.main.ui.module.audio.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.core.MmkvStore
import com.ab.main.base.activity.BaseActivity
import com.ab.main.base.utils.log
import com.ab.main.databinding.ActivityRecordMicBinding
import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.floatball.RecordFreeFloat
import com.ab.main.ui.server.RecordService
import com.ab.main.ui.utils.UserInfoUtil
import com.ab.main.ui.utils.permission.ApplyFloatWindowPermissionUtil
import com.ab.main.ui.utils.permission.ApplyRecordPermissionUtil
import com.ab.main.ui.utils.permission.ApplyStoragePermissionUtil

class RecordMicActivity : BaseActivity() {

    private lateinit var binding: ActivityRecordMicBinding

    /**
     * Sent to RecordService as the RECORD_PARAMS extra; startRecord rewrites its flags before each
     * start.
     */
    private var recordConfig = RecordConfigVo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRecordMicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //初始化工具栏
        initToolbar("", binding.titleBarLayout)

        //开始录音
        binding.startIv.setOnClickListener {
            checkPermission()
        }
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        //判断用户是否登录
        if (!UserInfoUtil.checkLoginEnable(this)) {
            // If the user is not logged in, the method stops before any permission request.
            return
        }
        //申请存储权限
        ApplyStoragePermissionUtil.checkAndApply(this) {
            //存储权限申请成功
            if (it) {
                //申请录音权限
                ApplyRecordPermissionUtil.checkAndApply(this) { it2 ->
                    log("当前的获取到的录音权限=>${it2}")
                    //录音权限申请成功
                    if (it2) {
                        //申请悬浮窗权限
                        ApplyFloatWindowPermissionUtil.checkAndApply(this) { it3 ->
                            //悬浮窗权限申请成功
                            if (it3) {
                                //执行开启录音功能
                                startRecord()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * isNeedAutoRecord is read before it is reset to false below. Once one start has passed this
     * point, later starts from the same activity skip the accessibility check.
     */
    private fun startRecord() {
        //是否需要辅助功能服务,若需要则进行检查
        if (recordConfig.isNeedAutoRecord) {
            //检测辅助功能服务是否已经开启
            if (!MmkvStore.isSelectToSpeakEnabled(this)) {
                //检测到没有开启辅助功能服务
                MmkvStore.showAccessibilityDialog(this, null, null, null)
                // Without the accessibility service, the dialog is shown and nothing starts; the
                // user has to tap start again.
                return
            }
        }
        //廢除服务的悬浮控件
        RecordService.instance?.session?.let {
            // Only a window that is showing gets dismissed; the session itself stays in place.
            if (it.isWindowShowing()) {
                it.dismissWindow()
            }
        }
        //是否需要自动录音功能
        recordConfig.isNeedAutoRecord = false
        //是否需要静音停止
        recordConfig.isNeedNoSoundStop = false
        //是否需要计时停止
        recordConfig.isNeedClockStop = false
        //记录录音的类型
        recordConfig.recordSourceType = CommonContent.RecordSourceType.MIC
        //记录当前录音界面
        RecordFreeFloat.recordMicActivity = this

        //开启服务
        openService()
    }

    /**
     * 开始服务
     */
    private fun openService() {
        val intent = Intent(this, RecordService::class.java)
        intent.putExtra("RECORD_PARAMS", recordConfig)
        //判断系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, a service started this way has to call startForeground soon
            // after, or the system raises an error. Older versions use a plain start.
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }

    /**
     * 为波形推送一个数据
     */
    fun setData(data: Short) {
        binding.recordWave.addData(data)
    }
}
