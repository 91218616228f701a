package com.ab.main.ui.floatball

import android.os.Handler
import android.os.Looper
import android.view.View
import app.core.FloatWindowHost
import com.ab.main.base.utils.log
import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.floatball.operation.RecordController
import com.ab.main.ui.server.RecordService

/**
 * Base of the floating record windows: shows layoutId as an overlay window (FloatWindowHost) and
 * drives one recording of config through recordController under a millisecond task id.
 * initViews gets the config right after construction, on the main thread, so a subclass's own
 * fields are set by then. dismissWindow closes the window and stops the service.
 */
abstract class BaseFloatRecordUIUtil(
    private val recordService: RecordService,
    config: RecordConfigVo,
    layoutId: Int
) {
    private val floatWindow = FloatWindowHost(recordService, layoutId)

    /** The inflated layoutId, already added to the window manager. */
    val contentView: View = floatWindow.rootView

    val recordController = RecordController(recordService, config, System.currentTimeMillis().toString())

    init {
        Handler(Looper.getMainLooper()).post { initViews(config) }
    }

    abstract fun initViews(config: RecordConfigVo)

    fun dismissWindow() {
        log("BaseFloatRecordUIUtil dismissWindow")
        floatWindow.dismiss()
        recordService.stopSelf()
    }
}
