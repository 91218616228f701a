/*
 * Builds a setup screen for screen-text recording that shows whether an accessibility service, the
 * overlay permission and audio recording are ready, and starts recording once checks pass.
 * onCreate inflates the layout, binds every required view (failing fast if one is absent),
 * restores the saved checkbox state and wires the click listeners. Readiness rows and the progress
 * text are rebuilt by refreshReadinessStatus on every resume. checkAndStartRecording either shows
 * a tip and returns, or starts the permission wizard and sets waitingForPermissionWizard. onResume
 * then calls resumePendingPermissionCheck, which runs the check again once the wizard reports
 * completion.
 */
package com.ab.main.ui.module.record

import app.core.ActionCallback
import app.core.ActivityResultContract as ResultContract
import app.core.AudioClipper
import app.core.BaseActivity
import app.core.DialogUtil
import app.core.DividerBinding
import app.core.ErrorLog as AppText
import app.core.FeatureHighlightBinding
import app.core.FloatRecordSession
import app.core.LayoutResIds as LayoutIds
import app.core.MmkvStore
import app.core.NotificationPermission
import app.core.OcrCheckChangeListener
import app.core.OcrConfigClickListener
import app.core.OcrDialogCallback
import app.core.OcrRecordConfigBinding
import app.core.OverlayPermissionUtil
import app.core.PermissionStepCallback
import app.core.PermissionTips
import app.core.ProtocolBottomBarUtils
import app.core.ReadinessRowBinding
import app.core.RecordAudioPermission
import app.core.ResultCallback
import app.core.SpeechOverlay
import app.core.SpeechOverlayTask
import app.core.StringIds
import app.core.ToolbarBinding
import app.core.TranscribePermissionWizard
import app.core.ViewFinder
import app.core.ViewIds

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import androidx.cardview.widget.CardView

import com.ab.main.ui.bean.vo.RecordConfigVo
import com.ab.main.ui.server.RecordService

class OcrRecordConfigActivity : BaseActivity() {

    /**
     * Filled once in onCreate from the manually bound views; every later method casts its untyped
     * fields back to the concrete view or binding types.
     */
    lateinit var binding: OcrRecordConfigBinding
    val recordConfig = RecordConfigVo()

    /**
     * Set true only when checkAndStartRecording hands control to the wizard, and cleared by
     * resumePendingPermissionCheck once the wizard is complete, so returning to the screen re-runs
     * the start check only after a wizard session.
     */
    var waitingForPermissionWizard = false
    /**
     * A plain instance field, so the recording-in-progress dialog appears at most once per
     * activity instance and shows again after the activity is recreated.
     */
    var recordingTipShown = false
    lateinit var permissionWizard: TranscribePermissionWizard
    lateinit var activityResultLauncher: ResultLauncher<Intent>
    lateinit var bottomBarDividerHelper: app.core.ViewModelDelegate

    companion object {
        const val defaultFlag = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; the root must be a LinearLayout, because setContentView below
        // casts it to one.
        val root = layoutInflater.inflate(LayoutIds.activity_ocr_record_config, null, false)

        // 布局中缺少必需控件时直接抛出异常
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Each lookup below either yields the view or calls missingView, which throws and reports
        // the resource name of the absent id.
        val accessibilityRow = ReadinessRowBinding.bind(
            ViewFinder.findChildViewById(root, ViewIds.accessibilityReadinessRow)
                ?: missingView(root, ViewIds.accessibilityReadinessRow)
        )
        val bottomBarContentLL = ViewFinder.findChildViewById(root, ViewIds.bottomBarContentLL) as LinearLayout?
            ?: missingView(root, ViewIds.bottomBarContentLL)
        val bottomBarDivider = DividerBinding(
            ViewFinder.findChildViewById(root, ViewIds.bottomBarDividerView)
                ?: missingView(root, ViewIds.bottomBarDividerView)
        )
        // The result is discarded; the lookup only forces the layout to contain this view, or
        // fails onCreate.
        ViewFinder.findChildViewById(root, ViewIds.bottomBarLL) as LinearLayout?
            ?: missingView(root, ViewIds.bottomBarLL)
        val contentScrollView = ViewFinder.findChildViewById(root, ViewIds.contentScrollView) as ScrollView?
            ?: missingView(root, ViewIds.contentScrollView)
        val featureIntroView = ViewFinder.findChildViewById<View>(root, ViewIds.featureIntro)
            ?: missingView(root, ViewIds.featureIntro)
        // The five highlights are looked up inside featureIntroView rather than root, so ids that
        // repeat elsewhere in the layout are not matched by mistake.
        val highlight0 = FeatureHighlightBinding.bind(
            ViewFinder.findChildViewById(featureIntroView, ViewIds.featureHighlight0)
                ?: missingView(featureIntroView, ViewIds.featureHighlight0)
        )
        val highlight1 = FeatureHighlightBinding.bind(
            ViewFinder.findChildViewById(featureIntroView, ViewIds.featureHighlight1)
                ?: missingView(featureIntroView, ViewIds.featureHighlight1)
        )
        val highlight2 = FeatureHighlightBinding.bind(
            ViewFinder.findChildViewById(featureIntroView, ViewIds.featureHighlight2)
                ?: missingView(featureIntroView, ViewIds.featureHighlight2)
        )
        val highlight3 = FeatureHighlightBinding.bind(
            ViewFinder.findChildViewById(featureIntroView, ViewIds.featureHighlight3)
                ?: missingView(featureIntroView, ViewIds.featureHighlight3)
        )
        val highlight4 = FeatureHighlightBinding.bind(
            ViewFinder.findChildViewById(featureIntroView, ViewIds.featureHighlight4)
                ?: missingView(featureIntroView, ViewIds.featureHighlight4)
        )
        // Groups the five highlight bindings so the text setup below can reach them through
        // binding.featureIntro.
        val featureIntro = DialogUtil(highlight0, highlight1, highlight2, highlight3, highlight4, 11)
        val floatRow = ReadinessRowBinding.bind(
            ViewFinder.findChildViewById(root, ViewIds.floatReadinessRow)
                ?: missingView(root, ViewIds.floatReadinessRow)
        )
        val permissionProgressTv = ViewFinder.findChildViewById(root, ViewIds.permissionProgressTv) as TextView?
            ?: missingView(root, ViewIds.permissionProgressTv)
        // Like the bottom bar lookup, this only checks that the card exists and keeps no reference
        // to it.
        ViewFinder.findChildViewById(root, ViewIds.permissionSectionCV) as CardView?
            ?: missingView(root, ViewIds.permissionSectionCV)
        val permissionSectionHeaderLL =
            ViewFinder.findChildViewById(root, ViewIds.permissionSectionHeaderLL) as LinearLayout?
                ?: missingView(root, ViewIds.permissionSectionHeaderLL)
        val recordRow = ReadinessRowBinding.bind(
            ViewFinder.findChildViewById(root, ViewIds.recordReadinessRow)
                ?: missingView(root, ViewIds.recordReadinessRow)
        )
        val removeWeChatDingCB = ViewFinder.findChildViewById(root, ViewIds.removeWeChatDingCB) as CheckBox?
            ?: missingView(root, ViewIds.removeWeChatDingCB)
        val startTV = ViewFinder.findChildViewById(root, ViewIds.startTV) as TextView?
            ?: missingView(root, ViewIds.startTV)
        val toolbarLayout = ToolbarBinding.bind(
            ViewFinder.findChildViewById(root, ViewIds.toolbarLayout)
                ?: missingView(root, ViewIds.toolbarLayout)
        )

        // Every field is assigned before binding is published, so the casts later in this method
        // and in the other methods never meet an unassigned view.
        val holder = OcrRecordConfigBinding(0)
        holder.accessibilityRow = accessibilityRow
        holder.bottomBarContentLL = bottomBarContentLL
        holder.bottomBarDivider = bottomBarDivider
        holder.contentScrollView = contentScrollView
        holder.featureIntro = featureIntro
        holder.floatRow = floatRow
        holder.permissionProgressTv = permissionProgressTv
        holder.permissionSectionHeaderLL = permissionSectionHeaderLL
        holder.recordRow = recordRow
        holder.removeWeChatDingCB = removeWeChatDingCB
        holder.startTV = startTV
        holder.toolbarLayout = toolbarLayout
        binding = holder
        setContentView(root as LinearLayout)
        // Created after setContentView, so the wizard exists before any listener or lifecycle
        // callback can use it.
        permissionWizard = TranscribePermissionWizard(this, true)

        setupToolbar("", binding.toolbarLayout as ToolbarBinding)

        ((binding.featureIntro as DialogUtil).highlight0 as FeatureHighlightBinding).target as TextView
        (((binding.featureIntro as DialogUtil).highlight0 as FeatureHighlightBinding).target as TextView)
            .setText(StringIds.str_ocr_record_feature_0)
        (((binding.featureIntro as DialogUtil).highlight1 as FeatureHighlightBinding).target as TextView)
            .setText(StringIds.str_ocr_record_feature_1)
        (((binding.featureIntro as DialogUtil).highlight2 as FeatureHighlightBinding).target as TextView)
            .setText(StringIds.str_ocr_record_feature_2)
        (((binding.featureIntro as DialogUtil).highlight3 as FeatureHighlightBinding).target as TextView)
            .setText(StringIds.str_ocr_record_feature_3)
        (((binding.featureIntro as DialogUtil).highlight4 as FeatureHighlightBinding).target as TextView)
            .setText(StringIds.str_ocr_record_feature_4)

        // The store is initialised before withId is called.
        MmkvStore.ensureInit()
        // Defaults to true, so on a first launch with no saved value the checkbox starts checked.
        val savedRemoveWeChatDing = MmkvStore.withId("OCR_REMOVE_WECHAT_DING")
            .getBoolean("OCR_REMOVE_WECHAT_DING", true)
        (binding.removeWeChatDingCB as CheckBox).isChecked = savedRemoveWeChatDing
        (binding.removeWeChatDingCB as CheckBox).setOnCheckedChangeListener(OcrCheckChangeListener(2))
        (binding.startTV as TextView).setOnClickListener(OcrConfigClickListener(this, 0))

        ((binding.accessibilityRow as ReadinessRowBinding).target as LinearLayout).setOnClickListener(
            OcrConfigClickListener(this, 1)
        )
        ((binding.floatRow as ReadinessRowBinding).target as LinearLayout).setOnClickListener(
            OcrConfigClickListener(this, 2)
        )
        ((binding.recordRow as ReadinessRowBinding).target as LinearLayout).setOnClickListener(
            OcrConfigClickListener(this, 3)
        )

        // Runs on this instance's own recordConfig, which the activity creates fresh and never
        // replaces.
        recordConfig.markOcrAutoRecordMode()

        // All three readiness rows share one layout, so each title is set by finding the same
        // readinessTitleTv id inside its own row.
        val accessibilityRoot: View = (binding.accessibilityRow as ReadinessRowBinding).target as LinearLayout
        accessibilityRoot.findViewById<TextView>(ViewIds.readinessTitleTv)
            .setText(StringIds.str_ocr_record_permission_accessibility)
        val floatRoot: View = (binding.floatRow as ReadinessRowBinding).target as LinearLayout
        floatRoot.findViewById<TextView>(ViewIds.readinessTitleTv)
            .setText(StringIds.str_ocr_record_permission_float)
        val recordRoot: View = (binding.recordRow as ReadinessRowBinding).target as LinearLayout
        recordRoot.findViewById<TextView>(ViewIds.readinessTitleTv)
            .setText(StringIds.str_ocr_record_permission_record)
        // The returned delegate is kept so onDestroy can release it.
        bottomBarDividerHelper = ProtocolBottomBarUtils.attachBottomBarLayout(
            (binding.bottomBarDivider as DividerBinding).root,
            binding.bottomBarContentLL as LinearLayout,
            binding.contentScrollView as ScrollView
        )

        // 注册页面返回结果的回调
        activityResultLauncher = registerForActivityResult(ResultContract(1), ResultCallback(11, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
        // The request is made only when the permission is missing, and the check repeats on every
        // onCreate, including after recreation.
        if (!NotificationPermission.hasPermission(this)) {
            NotificationPermission.requestPermission(this)
        }
    }

    /**
     * The isInitialized guard lets onDestroy run without an exception when onCreate threw before
     * the helper was assigned.
     */
    override fun onDestroy() {
        permissionWizard.reset()
        if (::bottomBarDividerHelper.isInitialized) {
            bottomBarDividerHelper.release()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the rows first, because the user may have changed permissions in system
        // settings while away from the screen.
        refreshReadinessStatus()
        // The pending check resumes only when the wizard's own onResume returns false, a start is
        // still pending, and every step is complete.
        if (!permissionWizard.onResume(PermissionStepCallback(this, 1))
            && waitingForPermissionWizard && permissionWizard.isComplete()
        ) {
            resumePendingPermissionCheck()
        }
        if (!isFinishing && !recordingTipShown) {
            // The instance is null whenever the service is not running, and then no dialog is
            // shown.
            val recordService = RecordService.instance
            if (recordService != null && recordService.isRecording()) {
                // Set before the dialog opens, so a second resume while it is visible does not
                // open another one.
                recordingTipShown = true
                AudioClipper.showConfirmDialog(
                    this,
                    AppText.string(StringIds.str_tip, "getString(...)"),
                    AppText.string(StringIds.str_recording_tip, "getString(...)"),
                    ActionCallback(this, 16, recordService)
                )
            }
        }
    }

    fun resumePendingPermissionCheck() {
        refreshReadinessStatus()
        // Also guards calls made while no wizard session is pending or the wizard is still
        // incomplete; in that case only the rows refresh.
        if (!waitingForPermissionWizard || !permissionWizard.isComplete()) return

        // Cleared before the restart, so a resume triggered during checkAndStartRecording does not
        // start it twice.
        waitingForPermissionWizard = false
        checkAndStartRecording()
    }

    fun refreshReadinessStatus() {
        val accessibilityRoot = (binding.accessibilityRow as ReadinessRowBinding).target as LinearLayout
        val am = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        // FEEDBACK_ALL_MASK lists enabled services of every feedback type, and a match needs only
        // an id that contains the substring.
        val accessibilityGranted = am.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_ALL_MASK
        ).any {
            it.id.contains("SelectToSpeakService")
        }

        updateStatusRow(accessibilityRoot, accessibilityGranted)

        val floatRoot = (binding.floatRow as ReadinessRowBinding).target as LinearLayout
        val floatGranted = OverlayPermissionUtil.hasOverlayPermission(this)
        updateStatusRow(floatRoot, floatGranted)

        val recordRoot = (binding.recordRow as ReadinessRowBinding).target as LinearLayout
        val recordGranted = RecordAudioPermission.hasPermission(this)
        updateStatusRow(recordRoot, recordGranted)

        // The count comes from the wizard, not from the three row results above, so the rows and
        // this text can differ.
        val missingCount = permissionWizard.getMissingPermissions().size
        // For example, with needsAccessibility true and one step missing, the progress string is
        // formatted with 1 and 3; with no steps missing, the all-ready text is shown instead.
        val totalCount = if (permissionWizard.needsAccessibility) 3 else 2
        (binding.permissionProgressTv as TextView).text = if (missingCount == 0) {
            getString(StringIds.str_transcribe_permission_all_ready)
        } else {
            getString(StringIds.str_transcribe_permission_progress, missingCount, totalCount)
        }
    }

    fun checkAndStartRecording() {
        // Below API level 30 (Android 11, R) the method only shows a toast and starts nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            AppText.toast(StringIds.str_ocr_need_android11, "getString(...)")
            return
        }

        val am = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        val accessibilityGranted = am.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_ALL_MASK
        ).any {
            it.id.contains("SelectToSpeakService")
        }

        // 无障碍服务已开启：先关闭悬浮窗与语音录制，再弹出提示
        if (accessibilityGranted) {
            val recordService = RecordService.instance
            (recordService?.recordSessionHolder?.session as FloatRecordSession?)?.let { rs ->
                if (rs.isWindowShowing()) {
                    rs.dismissWindow()
                }
            }
            (SpeechOverlayTask.current?.get() as SpeechOverlay?)?.let { speechTask ->
                val controller = speechTask.controller
                // The controller is stopped only while it is recording, which avoids calling stop
                // on an idle controller.
                if (controller.isRecording()) {
                    controller.stop()
                }
            }
            AudioClipper.showApplyPermissionTip(
                AudioClipper(10), this,
                PermissionTips.titleSpan(this),
                AppText.string(StringIds.str_ocr_record_go_enable, "getString(...)"),
                PermissionTips.descriptionSpan(this),
                null,
                null,
                OcrDialogCallback(this, 2), 0
            )
            return
        }

        // A wizard that is still waiting for a resume is reset, so start below begins from a
        // cleared state.
        if (permissionWizard.awaitingResume) {
            permissionWizard.reset()
        }
        // Set before start, because the wizard may leave the screen and completion is picked up
        // later in onResume.
        waitingForPermissionWizard = true
        permissionWizard.start(PermissionStepCallback(this, 2))
    }

    /**
     * Shared by all three rows; the row layout must contain readinessStatusTv, or the lookup
     * returns null and the next line throws.
     */
    fun updateStatusRow(row: View, granted: Boolean) {
        val tvStatus = row.findViewById<TextView>(ViewIds.readinessStatusTv)
        // Disabled status text marks a missing permission, so its styling can differ from an
        // enabled one.
        tvStatus.isEnabled = granted
        tvStatus.text = getString(
            if (granted) StringIds.str_permission_enabled else StringIds.str_ocr_record_go_enable
        )
    }
}
