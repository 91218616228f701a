/*
 * Moves a floating window by adding the finger's offset from its down point to the window's start
 * position, then pushing the new layout params through the window manager. The counters and flags
 * passed in carry that state from one touch event to the next.
 */
package app.core

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Drags the floating window with the finger; a touch that stays within 10 px of its down point is
 * a click, and a release snaps to the nearer side edge when the config asks for it.
 */
class FloatTouchListener(
    private val target: FloatWindowHost,
    private val startX: IntCounter,
    private val startY: IntCounter,
    private val downTouch: TouchState,
    private val moveTouch: TouchState,
    private val startEventFlag: StartFlag,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val params = target.layoutParams
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cancelling first stops a running snap animation from overwriting the drag
                // position.
                target.positionAnimator?.cancel()
                target.positionAnimator = null
                startX.value = params.x
                startY.value = params.y
                downTouch.value = event.rawX
                moveTouch.value = event.rawY
                startEventFlag.started = true
                return true
            }
            MotionEvent.ACTION_UP -> {
                // The flag is still set only if no move strayed 10 px or more, so a drag never
                // counts as a click.
                if (startEventFlag.started) target.rootView.performClick()
                if (target.config.enabled) {
                    val root = target.rootView
                    // Compares the window centre with the screen centre. A width of 200 at x 500
                    // on a 1080 screen gives 600 ≥ 540, so x becomes 880; at x 300 it gives 400,
                    // so x becomes 0.
                    val x = if (params.x + root.measuredWidth / 2 >= target.screenWidth / 2) target.screenWidth - root.measuredWidth else 0
                    target.animateTo(x, params.y, true)
                }
                return startEventFlag.started
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(downTouch.value - event.rawX) >= 10f || abs(moveTouch.value - event.rawY) >= 10f) {
                    startEventFlag.started = false
                }
                params.x = startX.value + (event.rawX - downTouch.value).toInt()
                params.y = startY.value + (event.rawY - moveTouch.value).toInt()
                if (target.rootView.isAttachedToWindow) target.windowManager.updateViewLayout(target.rootView, params)
                return target.config.enabled
            }
        }
        // Other actions, cancel included, are not consumed and trigger no snap.
        return false
    }
}
