/*
 * Shows an inflated layout as an overlay window, added to the window manager as soon as the host
 * is built and placed from the top-start corner through the x and y of layoutParams. Drag state
 * lives in per-host counters and touch states handed to a FloatTouchListener, and a global layout
 * listener is registered only for the CENTER_TOP anchor. animateTo drives position changes through
 * one cancellable ValueAnimator, and moveTo writes coordinates and pushes them only while the view
 * is attached. dismiss tears this down in reverse, and currentScreenRect reports the window's
 * on-screen bounds when it can be measured.
 */
package app.core

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams as LayoutParams
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import app.core.ErrorLog as AppLogger2
import kotlin.math.abs

class FloatWindowHost(
    context: Context,
    layoutId: Int
) {

    @JvmField val config = FloatConfig.DEFAULT
    @JvmField val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * On R and later the width comes from the current window bounds, and on older releases from
     * the deprecated display width; it only seeds the initial x below.
     */
    @JvmField val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.width
    }


    @JvmField val rootView = LayoutInflater.from(context).inflate(layoutId, null) as ViewGroup

    @JvmField var lastX = -1
    @JvmField var lastY = -1
    /**
     * Kept so a later animateTo or dismiss can cancel the running move before starting another.
     */
    @JvmField var positionAnimator: ValueAnimator? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Held as a field so dismiss removes the same instance that init registered.
     */
    private val layoutListener = HostLayoutListener(2, this)

    @JvmField val layoutParams =
        WindowManager.LayoutParams().apply {
            format = PixelFormat.RGBA_8888
            gravity = Gravity.TOP or Gravity.START
            // NOT_TOUCH_MODAL lets touches outside the window reach what lies behind,
            // NOT_FOCUSABLE keeps key input away from the overlay, and KEEP_SCREEN_ON keeps the
            // display awake while it shows.
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // Starts a quarter of the way across at the very top; for example a 1080 px wide
            // screen gives x 270, y 0.
            x = screenWidth / 4
            y = 0
            // This window type needs the draw-over-other-apps permission granted before addView
            // runs in init.
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }

    @JvmField var attached = false

    init {
        // Building the host shows the window at once, so every instance needs a matching dismiss
        // to remove it.
        windowManager.addView(rootView, layoutParams)

        // Fresh state objects per host, so two floating windows never share drag progress.
        val startEventFlag = StartFlag()
        val startX = IntCounter()
        val startY = IntCounter()
        val downTouch = TouchState()
        val moveTouch = TouchState()
        rootView.setOnTouchListener(
            FloatTouchListener(
                target = this,
                startX = startX,
                startY = startY,
                downTouch = downTouch,
                moveTouch = moveTouch,
                startEventFlag = startEventFlag
            )
        )



        if (config.anchor == FloatAnchor.CENTER_TOP) {
            rootView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }


    }

    /**
     * Duration with animated true is half the larger axis distance in milliseconds, passed through
     * MathUtils.atLeast with 1; with animated false it is a fixed 250 ms, and the move is still
     * animated. For example, (0,0) to (300,100) gives distance 300 and passes 150.
     */
    fun animateTo(targetX: Int, targetY: Int, animated: Boolean) {
        val startX = layoutParams.x
        val startY = layoutParams.y
        if (startX == targetX && startY == targetY) return

        positionAnimator?.cancel()
        // The larger of the two axis deltas, so a diagonal move is timed by its longer side.
        val distance = maxOf(abs(targetX - startX), abs(targetY - startY))
        val duration =
            if (animated) {
                MathUtils.atLeast((distance / 2).toLong(), 1L)
            } else {
                250L
            }
        val animator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
                // Start and target are captured now, so each frame interpolates from where the
                // window was when this call began, not from where a cancelled animation left it.
                addUpdateListener(
                    PositionUpdateListener(
                        target = this@FloatWindowHost,
                        startX = startX,
                        targetX = targetX,
                        startY = startY,
                        targetY = targetY,
                    )
                )
            }
        animator.start()
        positionAnimator = animator
    }

    /**
     * Stored params always change, but the window manager is told only while the view is attached,
     * so calls after dismiss just update the stored values.
     */
    fun moveTo(x: Int, y: Int) {
        layoutParams.x = x
        layoutParams.y = y
        if (rootView.isAttachedToWindow) windowManager.updateViewLayout(rootView, layoutParams)
    }

    /**
     * The animator is cancelled first so no further frame updates the layout of a view being
     * removed.
     */
    fun dismiss() {
        positionAnimator?.cancel()
        positionAnimator = null

        rootView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)


        // Removal runs only while attached, so a second dismiss does nothing, and a failure from
        // removeView is logged rather than thrown.
        try {
            if (rootView.isAttachedToWindow) {
                windowManager.removeView(rootView)
                Logger2.info("FloatWindowHost dismiss 成功")
            }
        } catch (e: Exception) {
            Logger2.info("FloatWindowHost dismiss 异常: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Returns null when detached, not VISIBLE, or not yet laid out; for example a 200 by 120 view
     * at screen position (270, 50) gives Rect(270, 50, 470, 170).
     */
    fun currentScreenRect(): Rect? {
        if (!rootView.isAttachedToWindow || rootView.visibility != View.VISIBLE) return null
        val width = rootView.width
        val height = rootView.height
        if (width <= 0 || height <= 0) return null
        val location = IntArray(2)
        return try {
            rootView.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            Rect(left, top, left + width, top + height)
        } catch (e: Exception) {
            AppLogger2.log("FloatWindowHost currentScreenRect 读取失败: ${e.message}")
            null
        }
    }
}
