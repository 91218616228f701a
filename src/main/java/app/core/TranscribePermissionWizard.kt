/*
 * Walks the user through recording, overlay and, when needsAccessibility is set, accessibility
 * permissions one at a time, always prompting for the first one still missing. start opens the
 * first prompt; a granted callback only marks resumePending, and the next onResume re-checks live
 * permission state and then completes, ends or prompts again. attemptCount works as a generation
 * number captured by each step's callbacks, so prompts from an abandoned or reset run do nothing.
 * awaitingResume marks a run in progress and makes a second start return at once.
 */
package app.core

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.core.Action2 as Callback
import com.ab.main.R
import kotlin.Unit

/**
 * 转录权限依次引导
 * 录音 → 悬浮窗（+ 可选无障碍）逐个检测，缺什么弹什么，点设置后用户返回时整轮重试（从头重新检测）
 */
class TranscribePermissionWizard(
    private val activity: Activity,
    val needsAccessibility: Boolean
) {
    /**
     * Incremented by both start and reset; callbacks that captured an older value fail
     * isCurrentAttempt and return.
     */
    private var attemptCount = 0
    @JvmField var awaitingResume = false   // 正在引导中
    @JvmField var resumePending = false     // 跳转设置后等待返回
    private var totalSteps = 0
    private var currentStep = 0
    private var lastShownKind: PermissionKind? = null

    /**
     * True only while a run is active and the attempt matches the latest one.
     */
    fun isCurrentAttempt(attempt: Int): Boolean = awaitingResume && attempt == attemptCount

    fun isComplete(): Boolean = getMissingPermissions().isEmpty()

    @get:JvmName("isCompleteNow")
    val isComplete: Boolean
        get() = isComplete()

    /** How many permissions the wizard asks for: recording, overlay, and accessibility when needed. */
    val totalRequired: Int
        get() = if (needsAccessibility) 3 else 2

    fun missingPermissions(): List<PermissionKind> = getMissingPermissions()

    fun handleResume(onComplete: () -> Unit): Boolean = onResume(onComplete)

    /**
     * onResume 中调用。检查上一轮结果，如权限已齐则通知完成，否则重试。
     * @return true 表示有操作，false 表示无需处理
     */
    fun onResume(onComplete: () -> Unit): Boolean {
        // Only a granted callback sets resumePending; clearing it first makes a second onResume
        // without a new grant a no-op.
        if (!resumePending) return false
        resumePending = false
        if (!awaitingResume) return false
        val attempt = attemptCount
        Logger3.log("TranscribePermissionWizard onResume 续跑 missing=${getMissingPermissions().size}")
        // Completion is checked first, then the accessibility give-up case, and only then is
        // another prompt shown.
        when {
            isComplete() -> {
                awaitingResume = false
                onComplete()
            }
            // When the user comes back from the accessibility step and accessibility is still off,
            // the wizard ends instead of prompting again.
            lastShownKind == PermissionKind.ACCESSIBILITY && needsAccessibility && !isAccessibilityEnabled(activity) -> {
                Logger3.log("TranscribePermissionWizard onResume 无障碍未开，结束向导")
                reset()
            }
            else -> {
                // showStep re-reads the missing list, so the run restarts from the first missing
                // permission in record, overlay, accessibility order.
                showStep(attempt, onComplete)
            }
        }
        return true
    }

    /**
     * 点击转录时调用。
     */
    fun start(onComplete: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        if (awaitingResume) {
            Logger3.log("TranscribePermissionWizard start 忽略：已在引导中")
            return
        }
        awaitingResume = true
        resumePending = false

        // E.g. attemptCount 2 becomes 3 here, and any callback still holding 2 is ignored.
        attemptCount++
        val attempt = attemptCount

        // Fixed at start and used as the step total shown to the user.
        totalSteps = getMissingPermissions().size
        currentStep = 0

        if (totalSteps == 0) {
            awaitingResume = false; onComplete(); return
        }
        showStep(attempt, onComplete)
    }

    // 通用走法
    private fun showStep(attempt: Int, onComplete: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) {
            reset()
            return
        }
        if (!isCurrentAttempt(attempt)) return

        val missing = getMissingPermissions()
        if (missing.isEmpty()) {
            awaitingResume = false
            onComplete()
            return
        }
        val missingKind = missing.first()
        lastShownKind = missingKind
        // Grows on every prompt, including a repeat after denial, so it can pass totalSteps; the
        // shown total then follows it, e.g. 2 missing at start and one denial gives step 3 of 3.
        currentStep++
        val stepCount = if (totalSteps < currentStep) currentStep else totalSteps

        val steps = activity.getString(R.string.str_transcribe_permission_step, currentStep, stepCount)
        val description = "${activity.getString(R.string.str_ocr_record_go_enable)}"

        /**
         * @param granted 点击设置后返回/或直接缺失授权，返回时重新检测权限是否开启
         *     - true ：当前步骤权限已开启，进入下一步
         *     - false :当前步骤权限未开启
         */
        fun Callback(granted: Boolean) {
            // A grant waits for the user's return through onResume; a denial prompts again at once
            // for whatever is still missing.
            if (activity.isFinishing || activity.isDestroyed) { reset(); return }
            if (!isCurrentAttempt(attempt)) return
            if (granted) {
                resumePending = true
            } else {
                showStep(attempt, onComplete = onComplete)
            }
        }

        // 无障碍弹窗回调：只关心当前这一轮引导
        fun accessibilityCallback(granted: Boolean) {
            // Unlike the other steps, a denied accessibility prompt ends the run instead of
            // prompting again.
            if (activity.isFinishing || activity.isDestroyed) { reset(); return }
            if (!isCurrentAttempt(attempt)) return
            if (granted) {
                resumePending = true
            } else {
                reset()
            }
        }

        when (missingKind) {
            PermissionKind.RECORD -> RecordAudioPermission.requestPermission(activity, steps, description) { Callback(it as Boolean) }
            PermissionKind.FLOAT -> OverlayPermissionUtil.showOverlayPermissionDialog(activity, steps, description) { Callback(it as Boolean) }
            PermissionKind.ACCESSIBILITY -> MmkvStore.showAccessibilityDialog(activity, steps, description) { accessibilityCallback(it as Boolean) }
        }
    }

    fun reset() {
        // Bumping the attempt turns any open dialog's callback into a no-op.
        attemptCount++
        awaitingResume = false
        resumePending = false
        totalSteps = 0
        currentStep = 0
    }

    /**
     * 实时权限检测：每次调用判断录音、悬浮窗、无障碍三项状态。
     */
    fun getMissingPermissions(): List<PermissionKind> {
        // The order items are added here is the order the wizard prompts in.
        val missing = mutableListOf<PermissionKind>()
        // 1. 录音权限
        if (!RecordAudioPermission.hasPermission(activity)) {
            missing.add(PermissionKind.RECORD)
        }
        // 2. 悬浮窗权限
        if (!OverlayPermissionUtil.hasOverlayPermission(activity)) {
            missing.add(PermissionKind.FLOAT)
        }
        // 3. 无障碍服务
        if (needsAccessibility) {
            val isEnable = isAccessibilityEnabled(activity)
            if (!isEnable) {
                missing.add(PermissionKind.ACCESSIBILITY)
            }
        }
        return missing
    }

    // 已启用的无障碍服务中是否包含 SelectToSpeakService
    private fun isAccessibilityEnabled(context: Context): Boolean {
        // Counts as enabled when any enabled service id contains the substring
        // SelectToSpeakService.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return accessibilityManager
            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            .any { it.id.contains("SelectToSpeakService") }
    }

}
