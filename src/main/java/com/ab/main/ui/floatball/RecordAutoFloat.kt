package com.ab.main.ui.floatball

import android.view.View
import app.core.AppCoroutineScope
import app.core.AudioActionHandler
import app.core.AutoRecordFloatClickListener
import app.core.AutoRecordFloatUiController
import app.core.AutoRecordStrategy
import app.core.CancelSignal
import app.core.FloatRecordSession
import app.core.FloatSessionBase
import app.core.FloatWindowHost
import app.core.RecordController2
import app.core.SuspendFunction2
import com.ab.main.R
import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.server.RecordService

/**
 * Floating window of the automatic recordings (accessibility auto-record and OCR auto-record):
 * the float_mic_auto overlay driven by AutoRecordFloatUiController over a RecordController2; the
 * window closes itself once the recording has been converted.
 */
class RecordAutoFloat(
    recordService: RecordService,
    val config: RecordConfigVo
) : FloatSessionBase(FloatRecordSession(recordService, config, System.currentTimeMillis().toString()).apply {
    recordController = RecordController2(recordService, config, startTime as String)
}, R.layout.float_mic_auto) {
    val contentView get() = value as View
    val recordController get() = (target as FloatRecordSession).recordController as RecordController2
    lateinit var uiController: AutoRecordFloatUiController

    override fun bindConfig(config: RecordConfigVo) {
        val controller = recordController
        val ui = AutoRecordFloatUiController(
            contentView, (target as FloatRecordSession).startTime as String, controller,
            AutoRecordStrategy(controller), AppCoroutineScope.scope, true,
            object : CancelSignal {
                override fun run(): Any {
                    dismissWindow()
                    return Unit
                }
            })
        uiController = ui
        val statusHandler = AudioActionHandler(8, ui)
        controller.stateCallback = object : SuspendFunction2 {
            override fun invoke(first: Any?, second: Any?): Any? = statusHandler.invoke(first, second)
        }
        ui.startIcon?.setOnClickListener(AutoRecordFloatClickListener(ui, 0))
        ui.closeIcon?.setOnClickListener(AutoRecordFloatClickListener(ui, 1))
        ui.setRecording(false)
    }

    override fun release() {
        uiController.release()
        (state as FloatWindowHost).dismiss()
    }
}
