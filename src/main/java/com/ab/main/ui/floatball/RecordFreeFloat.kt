/*
 * Runs a floating recording panel on top of a session whose RecordController is built from the
 * record service, the config and the session's startTime string. bindConfig finds the panel's
 * views, shows a countdown tip when clock-stop is enabled, then wires the click and controller
 * callbacks. Each wave sample drives the silence and clock auto-stop checks, a throttled duration
 * label, the waveform view and any attached RecordMicActivity. Status callbacks swap the ready and
 * recording layouts. On COMPLETE the buttons are disabled and an audio transfer starts, and the
 * window is dismissed when the transfer finishes.
 */
package com.ab.main.ui.floatball

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.FloatRecordSession
import app.core.FloatSessionBase
import app.core.FloatWindowHost
import com.ab.main.R
import com.ab.main.base.utils.SongTimeFormatUtil
import com.ab.main.base.utils.log
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.ui
import com.ab.main.base.view.AudioRecordWaveView
import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.floatball.operation.AudioTransferUtil
import com.ab.main.ui.floatball.operation.RecordController
import com.ab.main.ui.module.audio.activity.RecordMicActivity
import com.ab.main.ui.server.RecordService
import com.ab.main.ui.utils.GetStringResUtils

@SuppressLint("SetTextI18n")
class RecordFreeFloat(
    recordService: RecordService,
    val config: RecordConfigVo
) : FloatSessionBase(FloatRecordSession(recordService, config, System.currentTimeMillis().toString()).apply {
    /**
     * The controller is attached to the session before the base constructor receives it, so
     * recordController below can read it from target.
     */
    recordController = RecordController(recordService, config, startTime as String)
}, R.layout.float_mic) {
    val contentView get() = value as View
    // Both casts throw ClassCastException if the session or its controller is not the expected
    // type.
    val recordController get() = (target as FloatRecordSession).recordController as RecordController
    private var recordWave: AudioRecordWaveView? = null
    private var recordTimeTv: TextView? = null
    private var tipTv: TextView? = null
    private var startIv: ImageView? = null
    private var closeIv: View? = null
    private var setIv: View? = null
    private var readyLL: View? = null
    private var recordingLL: View? = null
    private var clockTipTv: TextView? = null

    companion object {
        /**
         * Shared by every instance; when set, it receives each wave sample alongside the float's
         * own waveform.
         */
        var recordMicActivity: RecordMicActivity? = null
    }

    override fun bindConfig(config: RecordConfigVo) {
        contentView.apply {
            recordingLL = findViewById(R.id.recordingLL)
            readyLL = findViewById(R.id.readyLL)
            recordWave = findViewById(R.id.recordWave)
            tipTv = findViewById(R.id.tipTv)
            startIv = findViewById(R.id.startIv)
            closeIv = findViewById(R.id.closeIv)
            recordTimeTv = findViewById(R.id.recordTimeTv)
            clockTipTv = findViewById(R.id.clockTipTv)
            //倒计时提示
            if (config.isNeedClockStop) {
                clockTipTv?.apply {
                    visibility = View.VISIBLE
                    text = GetStringResUtils.get(
                        R.string.str_clock_time_tip,
                        SongTimeFormatUtil.convertToHMS(config.clockStopDuration)
                    )
                }
            }
        }
        initEvent()
    }

    private fun initEvent() {
        initClickEvent()
        recordController.setWaveDataCallBack {
            log("==>>当前的音量=$it")
            ui {
                checkNeedNoSoundStop(it)
                checkNeedClockStop()
                // Throttles the duration label: samples can arrive many times a second, but the
                // text changes at most once per 900 ms.
                if (System.currentTimeMillis() - lastRefreshTime > 900) {
                    lastRefreshTime = System.currentTimeMillis()
                    recordTimeTv?.text = recordController.getRecordDuration()
                }
                recordWave?.addData(it)
                recordMicActivity?.setData(it)
            }
        }
        recordController.setRecordCallback { status, msg ->
            when (status) {
                CommonContent.RecordStatus.PREPARE -> {
                    changeRecordState(false)
                }
                CommonContent.RecordStatus.RECORDING -> {
                    changeRecordState(true)
                }
                CommonContent.RecordStatus.PAUSE -> {
                    changeRecordState(false)
                }
                CommonContent.RecordStatus.COMPLETE -> {
                    // Disabling both buttons keeps the user from restarting or closing while the
                    // upload runs; changeRecordState(false) afterwards still brings back the ready
                    // layout.
                    tipTv?.visibility = View.VISIBLE
                    recordingLL?.visibility = View.GONE
                    closeIv?.isEnabled = false
                    startIv?.isEnabled = false
                    log("===>>>>录制设置为不可用222222")
                    changeRecordState(false)
                    //开始上传音频
                    startAudioTransfer()
                }
                else -> {
                    changeRecordState(false)
                }
            }
            // A blank message from the controller produces no toast.
            if (msg.isNotBlank()) {
                toast(msg)
            }
        }
    }

    //初始化点击事件
    private fun initClickEvent() {
        startIv?.setOnClickListener {
            // Any status other than PREPARE, such as RECORDING or PAUSE, is treated as a request
            // to stop; only PREPARE starts a new recording.
            if (recordController.recordStatus != CommonContent.RecordStatus.PREPARE) {
                toast(R.string.str_float_record_end)
                recordController.recordStop()
            } else {
                toast(R.string.str_float_record_start)
                // Both timestamps are reset before starting so the silence and clock checks
                // measure from this click.
                lastHaveSoundTimestamp = System.currentTimeMillis()
                startRecordTime = System.currentTimeMillis()
                recordController.recordStart()
            }
        }
        closeIv?.setOnClickListener {
            toast(R.string.str_close_record_mode)
            // Stopping an active recording leads to COMPLETE, which uploads and then dismisses; in
            // any other state the window closes at once.
            if (recordController.recordStatus == CommonContent.RecordStatus.RECORDING || recordController.recordStatus == CommonContent.RecordStatus.PAUSE) {
                recordController.recordStop()
            } else {
                dismissWindow()
            }
        }
        setIv?.setOnClickListener {
        }
    }

    private var lastHaveSoundTimestamp = 0L
    private var startRecordTime = 0L
    private var lastRefreshTime = 0L
    // Runs only when a wave sample arrives. For example, with noSoundStopDuration 5000 and the
    // last positive sample at t=10000, the first non-positive sample at or after t=15000 stops
    // recording.
    private fun checkNeedNoSoundStop(soundSize: Short) {
        if (!config.isNeedNoSoundStop) {
            return
        }
        //当前有声音的话，立马更新最新的声音时间戳
        if (soundSize > 0) {
            lastHaveSoundTimestamp = System.currentTimeMillis()
            return
        }
        if (System.currentTimeMillis() >= lastHaveSoundTimestamp + config.noSoundStopDuration) {
            recordController.recordStop()
        }
    }

    private fun checkNeedClockStop() {
        if (!config.isNeedClockStop) {
            return
        }
        // Adds a 500 ms margin to the limit: with clockStopDuration 60000 and a start at t=0, the
        // first sample at or after t=60500 stops recording.
        if (System.currentTimeMillis() >= (startRecordTime + config.clockStopDuration + 500L)) {
            recordController.recordStop()
        }
    }

    // Selects the start button and shows recordingLL while recording; every other state shows
    // readyLL instead.
    private fun changeRecordState(isRecording: Boolean) {
        if (isRecording) {
            startIv?.isSelected = true
            readyLL?.visibility = View.GONE
            recordingLL?.visibility = View.VISIBLE
        } else {
            log("===>>>>录制设置为不可用11111")
            startIv?.isSelected = false
            readyLL?.visibility = View.VISIBLE
            recordingLL?.visibility = View.GONE
        }
    }

    // Dismisses the host window that state holds; the cast fails if state is a different type.
    override fun release() {
        (state as FloatWindowHost).dismiss()
    }

    /**
     * 录制完成后开始上传录制的文件
     */
    private fun startAudioTransfer() {
        // dismissWindow runs only when the transfer calls back, so the panel stays open during the
        // upload.
        AudioTransferUtil().startTransfer {
            dismissWindow()
        }
    }
}
