/*
 * Sets up and starts a recording. onCreate inflates the layout, wires the listeners, restores the
 * saved record source, and shapes the header and visible sections from the "transcribe_entry_type"
 * intent extra. recordConfig holds the chosen options, which startRecording later writes into the
 * RecordService intent. permissionWizard and waitingForPermission track a start that is blocked
 * until accessibility is set up. onResume calls refreshPermissionStatus again, so coming back from
 * system settings can finish a pending start through resumeAfterPermission; onDestroy releases the
 * wizard, the bottom bar helper and the popup.
 */
package com.ab.main.ui.module.record

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import app.core.ActionCallback
import app.core.ActivityResultContract as ResultContract
import app.core.ApplyTipSpans
import app.core.AudioClipper
import app.core.BaseActivity
import app.core.ColorResources
import app.core.DrawableIds
import app.core.LinkSpan
import app.core.Logger3
import app.core.MmkvStore
import app.core.NotificationPermission
import app.core.OverlayPermissionUtil
import app.core.ProtocolBottomBarUtils
import app.core.RecordAudioPermission
import app.core.RecordConfigAction
import app.core.RecordConfigBinding
import app.core.RecordConfigCallback
import app.core.RecordConfigClickListener
import app.core.RecordConfigRunnable
import app.core.RecordConfigToggleListener
import app.core.ResultHandler
import app.core.ShorthandRecordController
import app.core.StringRes
import app.core.TranscribePermissionWizard
import app.core.ViewIds
import app.core.ViewModelDelegate as BottomBarDividerHelper
import app.core.safeDismissPopup
import com.ab.main.app.CxwkApplication
import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.server.RecordService

/**
 * 录制配置页面
 * 包含录制来源选择、停机方式选择等配置功能
 */
class RecordConfigActivity : BaseActivity() {

    /**
     * Assigned first in onCreate; every helper below reads views through it, so none may run
     * before that assignment.
     */
    lateinit var binding: RecordConfigBinding
    /**
     * Registered in onCreate, before the activity is started, which is when
     * registerForActivityResult must be called.
     */
    lateinit var resultLauncher: ResultLauncher<Intent>

    /**
     * The one config object for this screen: setRecordSource and applyTranscribeLayout change it,
     * and refreshPermissionStatus and startRecording read it.
     */
    val recordConfig = RecordConfigVo()
    /**
     * Stays ENTRY_TYPE_RECORD (0) when the intent carries no entry type extra.
     */
    var entryType = DEFAULT_SOURCE_TYPE

    /**
     * Replaced by refreshPermissionStatus whenever isNeedAutoRecord stops matching its
     * needsAccessibility, so the field must be re-read after any refresh rather than cached.
     */
    lateinit var permissionWizard: TranscribePermissionWizard
    var clockTime = "00:00:00"
    val delayMillis = 15000L
    /**
     * Set true only by startRecording when the accessibility check fails; cleared by
     * resumeAfterPermission or by a wizard rebuild. It lets onResume tell a pending start apart
     * from a plain return to the screen.
     */
    var waitingForPermission = false
    var popupWindow: PopupWindow? = null
    lateinit var bottomBarDividerHelper: BottomBarDividerHelper
    /**
     * Keeps the recording-in-progress dialog to at most one showing per activity instance.
     */
    var recordingTipShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecordConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar("", binding.toolbarLayout)

        // Entry types 2, 3 and 4 get the transcribe layout below, 0 gets the plain record layout,
        // and any other value keeps the layout as inflated.
        entryType = intent.getIntExtra("transcribe_entry_type", DEFAULT_SOURCE_TYPE)

        // Click and toggle handling is passed to RecordConfigClickListener and
        // RecordConfigToggleListener, each given this activity and a distinct integer.
        binding.startTV.setOnClickListener(RecordConfigClickListener(this, 3))

        binding.chooseRecordTv.setOnClickListener(RecordConfigClickListener(this, 8))

        binding.autoCB.setOnCheckedChangeListener(RecordConfigToggleListener(this, 2))
        binding.whatAutoTv.setOnClickListener(RecordConfigClickListener(this, 0))

        binding.clockStopCB.setOnCheckedChangeListener(RecordConfigToggleListener(this, 0))
        binding.setClockLL.setOnClickListener(RecordConfigClickListener(this, 1))

        binding.noSoundStopCB.setOnCheckedChangeListener(RecordConfigToggleListener(this, 1))
        binding.setAutoStopLL.setOnClickListener(RecordConfigClickListener(this, 2))
        binding.sourceLL.setOnClickListener(RecordConfigClickListener(this, 5))

        binding.accessibilityReadinessRow.root.setOnClickListener(RecordConfigClickListener(this, 4))
        binding.floatReadinessRow.root.setOnClickListener(RecordConfigClickListener(this, 6))
        binding.recordReadinessRow.root.setOnClickListener(RecordConfigClickListener(this, 7))

        // Runs before bottomBarDividerHelper is assigned, so updateSourceSection skips its refresh
        // here. A stored value other than 0 or 1 leaves the source label unchanged but is still
        // written back.
        setRecordSource(MmkvStore.getInt("RECORD_SOURCE"))

        //默认关闭自动录制
        binding.autoCB.isChecked = false

        //默认取消定时停机
        binding.clockTV.text = clockTime

        //设置打开自动语音服务的提示及点击事件
        val tip = CxwkApplication.instance!!.getString(StringRes.str_auto_open_tip)
        // The tip text is followed by the clickable part. For example, a 10-character tip and a
        // 4-character link give both spans the range 10 to 14, so only the link part is colored
        // and clickable.
        val clickTxt = CxwkApplication.instance!!.getString(StringRes.str_to_open_auto)
        val text = tip.plus(clickTxt)
        val spanBuilder = SpannableString(text)
        spanBuilder.setSpan(LinkSpan(2, this), tip.length, tip.length + clickTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = getColor(ColorResources.color_4595ff)
        val blueSpan = ForegroundColorSpan(color)
        spanBuilder.setSpan(blueSpan, tip.length, tip.length + clickTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.openAutoTipTv.text = spanBuilder
        //设置TextView可以响应span
        binding.openAutoTipTv.setHintTextColor(0)
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.openAutoTipTv.movementMethod = LinkMovementMethod.getInstance()

        //按入口类型更新页面头部
        when (entryType) {
            // The three transcribe entries differ only in icon, title and description. None of
            // them passes a hint, so pageHintTv is hidden, and applyTranscribeLayout forces auto
            // record and the system source.
            ENTRY_TYPE_TRANSCRIBE_NOTE -> {
                showPageHeader(DrawableIds.ic_transcribe_note, StringRes.str_transcribe_note_page_title, null, StringRes.str_transcribe_note_page_desc)
                applyTranscribeLayout()
            }

            ENTRY_TYPE_TRANSCRIBE_DOUYIN -> {
                showPageHeader(DrawableIds.ic_transcribe_douyin, StringRes.str_transcribe_douyin_page_title, null, StringRes.str_transcribe_douyin_page_desc)
                applyTranscribeLayout()
            }

            ENTRY_TYPE_TRANSCRIBE_ALIPAY -> {
                showPageHeader(DrawableIds.ic_transcribe_alipay, StringRes.str_transcribe_alipay_page_title, null, StringRes.str_transcribe_alipay_page_desc)
                applyTranscribeLayout()
            }

            // The plain record entry hides the auto-record controls and forces the stop options
            // visible.
            ENTRY_TYPE_RECORD -> {
                showPageHeader(DrawableIds.ic_record_voice, StringRes.str_record_title, StringRes.str_universal_record_page_hint)
                binding.autoRecordSectionCV.visibility = View.GONE
                binding.openAutoTipTv.visibility = View.GONE
                binding.whatAutoTv.visibility = View.GONE
                binding.stopMenuCV.visibility = View.VISIBLE
            }

            else -> {
                showPageHeader(DrawableIds.ic_record_voice, StringRes.str_record_title, StringRes.str_universal_record_page_hint)
            }
        }

        // Posting defers the runnable until the scroll view's message queue reaches it, after the
        // rest of onCreate has finished.
        binding.contentScrollView.post(RecordConfigRunnable(this, 1))

        //判断是否需要权限
        val needAutoRecord = recordConfig.isNeedAutoRecord
        permissionWizard = TranscribePermissionWizard(this, needAutoRecord)

        binding.accessibilityReadinessRow.root.apply {
            findViewById<TextView>(ViewIds.readinessTitleTv).setText(StringRes.str_ocr_record_permission_accessibility)
        }
        binding.floatReadinessRow.root.apply {
            findViewById<TextView>(ViewIds.readinessTitleTv).setText(StringRes.str_ocr_record_permission_float)
        }
        binding.recordReadinessRow.root.apply {
            findViewById<TextView>(ViewIds.readinessTitleTv).setText(StringRes.str_ocr_record_permission_record)
        }

        //应用来源不需要权限检测
        val showPermission = entryType == ENTRY_TYPE_RECORD || needAutoRecord
        binding.permissionSectionHeaderLL.visibility = if (showPermission) View.VISIBLE else View.GONE
        binding.permissionProgressTv.visibility = if (showPermission) View.VISIBLE else View.GONE
        binding.permissionSectionCV.visibility = if (showPermission) View.VISIBLE else View.GONE
        binding.accessibilityReadinessRow.root.visibility = if (needAutoRecord) View.VISIBLE else View.GONE

        binding.accessibilityReadinessDivider.visibility = if (needAutoRecord) View.VISIBLE else View.GONE

        // First refresh; permissionWizard is now initialized, so the guard in
        // refreshPermissionStatus lets it through.
        refreshPermissionStatus()

        // Attached after the visibility changes above, so the helper starts from the final section
        // layout.
        bottomBarDividerHelper = ProtocolBottomBarUtils.attachBottomBarLayout(binding.bottomBarDividerView.root, binding.bottomBarContentLL, binding.contentScrollView)

        //注册ActivityResult回调
        resultLauncher = registerForActivityResult(ResultContract(1), ResultHandler(14, this))
        //判断是否有通知权限
        if (!NotificationPermission.hasPermission(this@RecordConfigActivity)) {
            NotificationPermission.requestPermission(this@RecordConfigActivity)
        }
    }

    override fun onDestroy() {
        // Guarded because onCreate may stop before these lateinit fields are assigned.
        if (::permissionWizard.isInitialized) permissionWizard.reset()
        if (::bottomBarDividerHelper.isInitialized) bottomBarDividerHelper.release()
        popupWindow?.let { it.safeDismissPopup() }
        // Cleared so a later dismiss attempt cannot touch a popup from this destroyed instance.
        popupWindow = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (::permissionWizard.isInitialized) {
            // Refreshes first so the rows and the wizard match any permission the user granted
            // while away.
            refreshPermissionStatus()
            // When handleResume returns false and a start is pending, the start goes ahead only if
            // the wizard reports it is complete.
            if (!permissionWizard.handleResume(RecordConfigCallback(this, 0)) && waitingForPermission) {
                if (permissionWizard.isComplete) {
                    resumeAfterPermission()
                }
            }
        }
        //录制进行中时提示一次
        if (!isFinishing && !recordingTipShown) {
            // Checked on every resume until the dialog has been shown once; isFinishing avoids
            // showing it on a closing screen.
            val service = RecordService.instance
            if (service != null && service.isRecording()) {
                recordingTipShown = true
                AudioClipper.showConfirmDialog(
                    this,
                    CxwkApplication.instance!!.getString(StringRes.str_tip),
                    CxwkApplication.instance!!.getString(StringRes.str_recording_tip),
                    ActionCallback(this, 18, service)
                )
            }
        }
    }

    companion object {
        // 入口类型
        const val ENTRY_TYPE_RECORD = 0
        /**
         * Private, so only entry type 0 is visible outside this class.
         */
        private const val ENTRY_TYPE_TRANSCRIBE_NOTE = 2
        private const val ENTRY_TYPE_TRANSCRIBE_DOUYIN = 3
        private const val ENTRY_TYPE_TRANSCRIBE_ALIPAY = 4

        const val DEFAULT_SOURCE_TYPE = ENTRY_TYPE_RECORD

        /**
         * 设置页头信息
         */
        fun RecordConfigActivity.showPageHeader(iconRes: Int, titleRes: Int, hintRes: Int? = null, descRes: Int? = null) {
            binding.pageHeaderIconIv.setImageResource(iconRes)
            binding.pageTitleTv.text = CxwkApplication.instance!!.getString(titleRes)
            // 设置提示文本
            if (hintRes != null) {
                binding.pageHintTv.visibility = View.VISIBLE
                binding.pageHintTv.text = CxwkApplication.instance!!.getString(hintRes)
            } else {
                binding.pageHintTv.visibility = View.GONE
            }

            // 设置描述文本
            if (descRes != null) {
                binding.pageDescTv.visibility = View.VISIBLE
                binding.pageDescTv.text = CxwkApplication.instance!!.getString(descRes)
            } else {
                binding.pageDescTv.visibility = View.GONE
            }
        }
    }

    /**
     * 选择录音源类型
     *
     * @param sourType 录音源类型(0 系统内录 / 1 麦克风)
     */
    fun setRecordSource(sourType: Int) {
        recordConfig.recordSourceType = sourType
        when {
            recordConfig.recordSourceType == 0 -> {
                binding.chooseSourceTV.text = CxwkApplication.instance!!.getString(StringRes.str_record_system)
                updateSourceSection(true)
            }

            recordConfig.recordSourceType == 1 -> {
                binding.chooseSourceTV.text = CxwkApplication.instance!!.getString(StringRes.str_record_mic)
                updateSourceSection(false)
            }
        }

        MmkvStore.put("RECORD_SOURCE", recordConfig.recordSourceType)
    }

    /**
     * 权限就绪后继续开始录制
     */
    fun resumeAfterPermission() {
        // Refreshes first, because a wizard rebuild inside the refresh clears waitingForPermission
        // and must cancel the pending start.
        refreshPermissionStatus()
        if (!waitingForPermission) return
        if (!permissionWizard.isComplete) return
        // Cleared before startRecording so that a later resume does not start a second recording.
        waitingForPermission = false
        startRecording()
    }

    /**
     * 刷新项目权限状态
     */
    fun refreshPermissionStatus() {
        if (!::permissionWizard.isInitialized) return
        val needAutoRecord = recordConfig.isNeedAutoRecord
        val wizard = permissionWizard
        // A changed auto-record need discards the old wizard and any pending start, then builds a
        // new wizard with matching requirements and toggles the accessibility row to match.
        if (needAutoRecord != wizard.needsAccessibility) {
            wizard.reset()
            waitingForPermission = false
            permissionWizard = TranscribePermissionWizard(this@RecordConfigActivity, needAutoRecord)
            binding.accessibilityReadinessRow.root.visibility = if (needAutoRecord) View.VISIBLE else View.GONE
            binding.accessibilityReadinessDivider.visibility = if (needAutoRecord) View.VISIBLE else View.GONE
        }

        // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
        val accessibilityManager = getSystemService("accessibility") as AccessibilityManager
        val selectToSpeakEnabled = accessibilityManager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            .any { it.id.contains("SelectToSpeakService") }
        setReadinessStatus(binding.accessibilityReadinessRow.root, selectToSpeakEnabled)
        setReadinessStatus(binding.floatReadinessRow.root, OverlayPermissionUtil.hasOverlayPermission(this))
        setReadinessStatus(binding.recordReadinessRow.root, RecordAudioPermission.hasPermission(this))
        val wizardState = permissionWizard
        // For example, one missing permission out of a total of three gives the progress string
        // with 1 and 3; zero missing shows the all-ready text instead.
        val missingCount = wizardState.missingPermissions().size
        val total = wizardState.totalRequired
        binding.permissionProgressTv.text = if (missingCount == 0) getString(StringRes.str_transcribe_permission_all_ready)
        else getString(StringRes.str_transcribe_permission_progress, missingCount, total)
    }

    /**
     * When the row is hidden it is also unchecked, so an option the user can no longer see is not
     * carried into recordConfig.
     */
    fun updateSourceSection(showElderMic: Boolean) {
        binding.noSoundStopLL.visibility = if (showElderMic) View.VISIBLE else View.GONE
        if (!showElderMic) {
            binding.noSoundStopCB.isChecked = false
        }
        // Guarded because setRecordSource runs from onCreate before the helper exists.
        if (::bottomBarDividerHelper.isInitialized) bottomBarDividerHelper.refresh()
    }

    /**
     * 转换为语音速记入口时不需要的多余提示精简化
     */
    fun applyTranscribeLayout() {
        // Must come before setRecordSource(0), since onCreate then reads isNeedAutoRecord to build
        // the wizard.
        recordConfig.isNeedAutoRecord = true
        setRecordSource(0)
        binding.settingSectionHeaderLL.visibility = View.GONE
        binding.stopSectionHeaderLL.visibility = View.GONE
        binding.autoRecordSectionCV.visibility = View.GONE
        binding.openAutoTipTv.visibility = View.GONE  // 隐藏开启无障碍的提示
        binding.whatAutoTv.visibility = View.GONE
        binding.sourceSectionCV.visibility = View.GONE
        binding.chooseRecordTv.visibility = View.GONE
        binding.sourceElderTipTv.visibility = View.GONE
    }

    /**
     * 启动录制服务
     */
    fun startRecording() {
        // Checks run in order: the accessibility service, then the minimum timer length. Only
        // after both pass are existing float or shorthand sessions closed and the recording
        // started.
        val pendingConfig = recordConfig
        val needAutoRecord = pendingConfig.isNeedAutoRecord
        if (needAutoRecord) {
            val accessibilityManager = getSystemService("accessibility") as AccessibilityManager
            val selectToSpeakEnabled = accessibilityManager
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                .any { it.id.contains("SelectToSpeakService") }
            if (!selectToSpeakEnabled) {
                val wizard = permissionWizard
                // Resets a wizard still waiting on an earlier resume, so start begins a fresh
                // pass.
                if (wizard.awaitingResume) {
                    wizard.reset()
                }
                waitingForPermission = true
                // Returns without recording; onResume or the callback finishes the start through
                // resumeAfterPermission.
                permissionWizard.start(RecordConfigCallback(this, 3))
                return
            }
        }
        // Timed stops below 5000 ms are refused. For example, a 3000 ms duration shows the toast
        // and nothing starts.
        if (pendingConfig.isNeedClockStop && pendingConfig.clockStopDuration < 5000L) {
            Logger3.showToast(StringRes.str_clock_short, false)
            return
        }

        //无障碍均就绪后再销毁悬浮结果/进行中的录音会话
        val recordService = RecordService.instance
        // Either link may be null; the window is dismissed only if it is currently showing.
        val sess = recordService?.floatSession ?: null
        val floatRenderer = sess?.stopped as app.core.FloatSessionBase?
        if (floatRenderer != null && floatRenderer.isWindowShowing()) {
            floatRenderer.dismissWindow()
        }
        val controller = ShorthandRecordController.holder?.get()
        if (controller != null) {
            val session = controller.session
            // Only an active session is disposed, so the new recording does not run alongside it.
            if (session.isActive()) {
                session.dispose()
            }
        }

        //系统内录先弹出权限申请提示，其余直接启动录制服务
        if (pendingConfig.recordSourceType == 0) {
            val tipDialog = AudioClipper(10)
            val applyStr = ApplyTipSpans.firstSpan(this@RecordConfigActivity)
            val firstStr = ApplyTipSpans.secondSpan(this@RecordConfigActivity)
            val secondStr = CxwkApplication.instance!!.getString(StringRes.str_ocr_record_go_enable)
            AudioClipper.showApplyPermissionTip(tipDialog, this, applyStr, secondStr, firstStr, null, null, RecordConfigAction(this, 4), 0)
        } else {
            Intent(this@RecordConfigActivity, RecordService::class.java).also { serviceIntent ->
                RecordConfigVo.putExtras(serviceIntent, pendingConfig)
                // Android requires a service started this way to call startForeground shortly
                // after it starts.
                startForegroundService(serviceIntent)
            }
            // true moves the whole task to the background, not only this activity.
            moveTaskToBack(true)
        }
    }

    /**
     * 设置就绪状态
     */
    fun setReadinessStatus(row: View, granted: Boolean) {
        val statusTv = row.findViewById<TextView>(ViewIds.readinessStatusTv)
        statusTv.isEnabled = granted
        statusTv.text = getString(if (granted) StringRes.str_permission_enabled else StringRes.str_ocr_record_go_enable)
    }

}
