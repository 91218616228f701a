package com.ab.main.ui.floatball

import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import app.core.Action2
import app.core.AudioActionHandler
import app.core.CancelSignal
import app.core.FloatRecordSession
import app.core.FloatSessionBase
import app.core.FloatWindowHost
import app.core.FreeRecordFloatUiController
import app.core.RecordController2
import app.core.SuspendFunction2
import com.ab.main.R
import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.server.RecordService

/**
 * Floating window of the free recording (microphone or system audio): the float_mic_auto overlay
 * driven by FreeRecordFloatUiController over a RecordController2, with the set-up's silence and
 * timed stops; its end exports the task to an MP3 (FreeRecordCoroutine) and then closes the window.
 */
class FreeRecordFloat(
    recordService: RecordService,
    val config: RecordConfigVo
) : FloatSessionBase(FloatRecordSession(recordService, config, System.currentTimeMillis().toString()).apply {
    recordController = RecordController2(recordService, config, startTime as String)
}, R.layout.float_mic_auto) {
    val contentView get() = value as View
    val recordController get() = (target as FloatRecordSession).recordController as RecordController2
    lateinit var uiController: FreeRecordFloatUiController

    override fun bindConfig(config: RecordConfigVo) {
        val controller = recordController
        val controls = FreeRecordFloatUiController(contentView, (target as FloatRecordSession).startTime as String, controller,
            object : CancelSignal {
                override fun run(): Any {
                    dismissWindow()
                    return Unit
                }
            })
        uiController = controls
        val statusHandler = AudioActionHandler(11, controls)
        controller.stateCallback = object : SuspendFunction2 {
            override fun invoke(first: Any?, second: Any?): Any? = statusHandler.invoke(first, second)
        }
        // Each level reading of the recorder (one per buffer) goes, on the main thread, to the
        // microphone screen's waveform while that screen is set, to the float's elapsed record time,
        // and to the set-up's silence stop and timed stop.
        controller.action = Action2<Any?, Any?> { level ->
            val value = (level as Number).toShort()
            controller.mainHandler.post {
                RecordFreeFloat.recordMicActivity?.setData(value)
                contentView.findViewById<TextView>(R.id.recordTimeTv).text =
                    DateUtils.formatElapsedTime((System.currentTimeMillis() - controller.recordStartTime.get()) / 1000)
                checkAutoStop(value.toInt())
            }
        }
        // The start key starts an idle recording and stops a running one; the close key stops a
        // running recording first (its end closes the window) and otherwise closes at once.
        controls.startIcon?.setOnClickListener {
            if (controller.isRunning) {
                controller.stop()
            } else {
                lastSoundTime = System.currentTimeMillis()
                controller.start()
            }
        }
        controls.closeIcon?.setOnClickListener {
            if (controller.isRunning) controller.stop() else dismissWindow()
        }
        controls.setRecording(false)
        // The auto float's tip is not shown on the free float.
        contentView.findViewById<View>(R.id.autoTipTv).visibility = View.GONE
    }

    private var lastSoundTime = 0L

    private fun checkAutoStop(level: Int) {
        val controller = recordController
        if (!controller.isRunning) return
        val now = System.currentTimeMillis()
        if (level > 0) lastSoundTime = now
        // Silence counts from the last reading with a level; the timed stop allows 500 ms for the
        // last reading after the full duration, as the earlier window did.
        if ((config.isNeedNoSoundStop && now >= lastSoundTime + config.noSoundStopDuration) ||
            (config.isNeedClockStop && now >= controller.recordStartTime.get() + config.clockStopDuration + 500L)
        ) {
            controller.stop()
        }
    }

    override fun release() {
        uiController.release()
        (state as FloatWindowHost).dismiss()
    }
}
