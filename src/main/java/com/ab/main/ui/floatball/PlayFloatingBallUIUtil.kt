/*
 * Shows a draggable floating window over other apps that lists the chosen voice entries and offers
 * a close button and an auto-play toggle. All state lives in one shared instance. The window
 * appears through showPermissionWindow, which stores the callback, list and activity, then calls
 * showWindow if overlay permission is granted. showWindow builds and adds the window once, then
 * binds the list to the RecyclerView and snaps the window to a screen edge. A touch listener moves
 * the window while dragging and animates it to the nearer side on release; closing reports -1 to
 * the callback, removes the view and stops audio.
 */
package com.ab.main.ui.floatball

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ab.main.R
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.ui.module.export.old.adapter.ForwardPlayViewHolder
import com.ab.main.ui.utils.MyAudioPlayerUtil
import com.ab.main.ui.utils.permission.ApplyFloatWindowPermissionUtil
import kotlin.math.abs

/**
 * Private constructor plus the companion holder give one instance, so every field here is shared
 * across calls and a later showWindow reuses the existing window.
 */
class PlayFloatingBallUIUtil private constructor() {

    private var callBack: ((type: Int) -> Unit)? = null

    private var context: Activity? = null
    private var stateType: Int = 0
    private var mWindowManager: WindowManager? = null
    private var contentView: View? = null
    private var closeTv: View? = null
    private var titleTv: TextView? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    private var finalMoveX: Int = 0
    private var finalMoveY: Int = 0

    private var statusBarHeight: Int = 0
    private val point = Point()

    private var selectList: ArrayList<ChatVoiceEntity> = arrayListOf()

    companion object {

        // A Kotlin object is initialized on first access, so the instance is created the first
        // time instance is read.
        private object SingletonInstance {
            val instance = PlayFloatingBallUIUtil()
        }

        val instance: PlayFloatingBallUIUtil
            get() = SingletonInstance.instance

        var autoFindType = 0
    }

    /**
     * selectList holds the same list object the caller passed, reversed in place, so the caller
     * sees the reversal and any later deletions. Without overlay permission only the permission
     * request runs and no window is shown by this call.
     */
    fun showPermissionWindow(
        activity: Activity,
        list: ArrayList<ChatVoiceEntity>,
        callBack: (type: Int) -> Unit
    ) {
        this.callBack = callBack
        selectList = list
        context = activity
        list.reverse()
        if (Settings.canDrawOverlays(activity)) {
            showWindow(activity)
        } else {
            ApplyFloatWindowPermissionUtil.checkAndApply(activity) {}
        }
    }

    fun showWindow(activity: Activity) {
        // Both references are null only before the first show or after dismissWindow, so the
        // window is built at most once per session. The adapter binding and edge snap below still
        // run on every call.
        if (mWindowManager == null && contentView == null) {
            mWindowManager = activity.windowManager
            contentView = LayoutInflater.from(activity).inflate(R.layout.float_window_play, null)

            if (mWindowManager != null && contentView != null) {
                mWindowManager?.defaultDisplay?.getSize(point)
                closeTv = contentView?.findViewById(R.id.closeTv)
                titleTv = contentView?.findViewById(R.id.titleTv)
                recyclerView = contentView?.findViewById(R.id.recyclerView)
                autoStartSw = contentView?.findViewById(R.id.autoStartSw)
                autoPlayLL = contentView?.findViewById(R.id.autoPlayLL)
                layoutParams = WindowManager.LayoutParams()

                titleTv?.isSelected = true

                layoutParams?.format = PixelFormat.RGBA_8888
                layoutParams?.gravity = Gravity.TOP or Gravity.LEFT
                layoutParams?.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Measuring with at most the screen width and unbounded height gives measuredWidth
                // before the view is added. For example, a 1080 px screen and a 300 px view place
                // the window at x = 780.
                contentView!!.measure(View.MeasureSpec.makeMeasureSpec(mWindowManager!!.defaultDisplay.width, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
                layoutParams?.x = mWindowManager!!.defaultDisplay.width - contentView!!.measuredWidth
                layoutParams?.y = 200

                // 8.0 新特性
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    layoutParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                } else {
                    layoutParams?.type = WindowManager.LayoutParams.TYPE_PHONE
                }
                initListener(activity)
                // Starting the target at the right edge makes the first stickToSide animate from x
                // to the same value, so the window stays where it was placed.
                finalMoveX = mWindowManager!!.defaultDisplay.width - contentView!!.measuredWidth
                mWindowManager?.addView(contentView, layoutParams)
            }
        }

        initRecycleView()
        initShowView()
    }

    private fun initRecycleView() {
        // Without a stored activity no adapter is set.
        val ctx: Context = context ?: return
        recyclerView?.let {
            val manager = LinearLayoutManager(ctx)
            manager.orientation = RecyclerView.VERTICAL
            it.layoutManager = manager
        }
        recyclerView?.apply {
            this.adapter = CommonItemAdapter(
                list = selectList,
                viewHolder = { parent ->
                    ForwardPlayViewHolder(
                        this@PlayFloatingBallUIUtil.context!!,
                        this@PlayFloatingBallUIUtil.context!!.layoutInflater.inflate(
                            R.layout.item_forward_play,
                            parent,
                            false
                        )
                    )
                }
            ).apply {
                // Deleting removes by adapter position from selectList, the same list the adapter
                // shows, then redraws every row.
                setItemClickListener {
                    if (it.clickView.id == R.id.deleteIv) {
                        selectList.removeAt(it.position)
                        recyclerView?.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun initShowView() {
        contentView?.visibility = View.VISIBLE
        stickToSide()
        init2StartShow()
    }

    private var autoPlayType: Boolean = false

    /**
     * Runs before addView and dereferences contentView with !!, so the view must already be
     * inflated.
     */
    private fun initListener(context: Context) {
        closeTv?.setOnClickListener {
            callBack?.invoke(-1)
            dismissWindow()
            MyAudioPlayerUtil.stop()
        }
        autoStartSw?.isChecked = autoPlayType
        autoPlayLL?.setOnClickListener {
            autoStartSw?.apply {
                isChecked = !isChecked
                autoPlayType = isChecked
            }
        }
        // The system status bar height, or 0 if the resource is not found, turns raw screen Y into
        // window Y while dragging.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        contentView!!.setOnTouchListener(object : View.OnTouchListener {
            var startX: Int = 0
            var startY: Int = 0
            var isPerformClick = false
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (isEditMode) {
                    return false
                }
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // event.x and event.y are offsets inside the view, so subtracting them
                        // from the raw position keeps the grabbed point under the finger.
                        startX = event.x.toInt()
                        startY = event.y.toInt()
                        isPerformClick = true
                        return true
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // A move of 10 px or more on either axis turns the gesture from a tap into
                        // a drag. Smaller moves still shift the window.
                        if (abs(startX - event.x) >= 10 || abs(startY - event.y) >= 10) {
                            isPerformClick = false
                        }
                        layoutParams!!.x = (event.rawX - startX).toInt()
                        // For example, rawY 500, startY 40 and a 60 px status bar give a window y
                        // of 400.
                        layoutParams!!.y = (event.rawY - startY - statusBarHeight).toInt()
                        updateViewLayout()
                        return true
                    }

                    MotionEvent.ACTION_UP -> {
                        if (isPerformClick) {
                            contentView!!.performClick()
                        }
                        // The view's centre is compared with the screen middle. On a 1080 px
                        // screen with a 300 px view, x = 200 gives a centre of 350, below 540, so
                        // the target is 0. With x = 500 the centre is 650, so the target is 780.
                        finalMoveY = layoutParams!!.y
                        finalMoveX =
                            mWindowManager!!.defaultDisplay.width - contentView!!.measuredWidth
                        finalMoveX =
                            if (layoutParams!!.x + contentView!!.measuredWidth / 2 < mWindowManager!!.defaultDisplay.width / 2) {
                                0
                            } else {
                                mWindowManager!!.defaultDisplay.width - contentView!!.measuredWidth
                            }
                        stickToSide()
                        // Returns true only for a drag. A tap returns false after performClick has
                        // already run.
                        return !isPerformClick
                    }
                }
                return false
            }
        })
    }

    private fun stickToSide() {
        if (layoutParams == null) return
        val finalX = finalMoveX
        val sideAnim = ValueAnimator.ofInt(layoutParams!!.x, finalX)
        // The duration in milliseconds is half the pixel distance. For example, 780 px takes 390
        // ms, and zero distance gives a zero duration.
        sideAnim.duration = (Math.abs(layoutParams!!.x - finalX) / 2).toLong()
        sideAnim.interpolator = DecelerateInterpolator()
        sideAnim.addUpdateListener { animation ->
            layoutParams!!.x = animation.animatedValue as Int
            updateViewLayout()
        }
        sideAnim.start()
    }

    /**
     * Does nothing when the view or its params are missing. It still dereferences mWindowManager
     * with !!.
     */
    private fun updateViewLayout() {
        if (contentView != null && layoutParams != null) {
            mWindowManager!!.updateViewLayout(contentView, layoutParams)
        }
    }

    /**
     * Clearing the window manager and view lets the next showWindow rebuild the window. The other
     * view fields are left set and are reassigned during that rebuild.
     */
    private fun dismissWindow() {
        if (null != mWindowManager && contentView != null) {
            mWindowManager!!.removeViewImmediate(contentView!!)
            closeTv = null
            mWindowManager = null
            contentView = null
        }
    }

    /**
     * Only records the value. Nothing shown here reads stateType.
     */
    fun changeShow(type: Int) {
        stateType = type
    }

    private var autoStartSw: Switch? = null
    private var autoPlayLL: View? = null
    private var recyclerView: RecyclerView? = null
    private var isSearchMode = false
    private var isEditMode = false

    fun init2StartShow() {
        changeShow(0)
    }
}
