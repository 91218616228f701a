/*
 * Shows a full-screen popup dropped below the toolbar view, with one selectable row per tab
 * string, and passes a newly picked title to a callback. The popup window is the only state, and
 * it is kept between calls: show builds a fresh window each time it opens, or closes the current
 * one if it is already showing. While the window is open, bgView is visible and animView is turned
 * to 180 degrees; dismiss turns animView on to 360 and hides bgView again. Because the callback is
 * not stored, each show call can pass a different one.
 */
package com.ab.main.ui.module.base.fileselector

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Item as ChooseFileDirVo
import com.ab.main.R
import com.ab.main.base.adapter.CommonItemAdapter
import com.ab.main.databinding.LayoutAccountChooseBinding

class SelectAudioSourcePopup(
    private val activity: Activity,
    private val tabs: Array<String>,
    private val toolbarView: View,
    private val animView: View,
    private val bgView: View,
) {

    private var popupWindow: PopupWindow? = null

    fun show(chooseContent: String, callback: (String) -> Unit) {
        // A second call to show while the popup is open closes it instead of opening another one.
        if (popupWindow?.isShowing == true) {
            dismiss()
            return
        }
        val linkedRecoderVoList = arrayListOf<ChooseFileDirVo>()
        for (fm in tabs) {
            val chooseFileDirVo = ChooseFileDirVo()
            chooseFileDirVo.title = fm
            // Rows are marked selected by exact string equality, so no row is marked when nothing
            // matches, and every duplicate of a matching tab is marked.
            chooseFileDirVo.isSelected = chooseContent == fm
            linkedRecoderVoList.add(chooseFileDirVo)
        }
        val contentView =
            LayoutAccountChooseBinding.inflate(activity.layoutInflater)
        // The height set here is replaced on Android 7.0 and later before the window is shown.
        popupWindow = PopupWindow(contentView.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupWindow?.contentView = contentView.root
        popupWindow?.isOutsideTouchable = false
        popupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With clipping disabled, the window may extend past the screen edges.
        popupWindow?.isClippingEnabled = false
        // Outside touches are disabled, so a tap on the layout's root view is what closes the
        // popup.
        contentView.popupRootView.setOnClickListener {
            dismiss()
        }
        val recycleView = contentView.accountRecycleView
        recycleView.layoutManager = LinearLayoutManager(activity).also { it.orientation = LinearLayoutManager.VERTICAL }
        val recycleAdapter =
            CommonItemAdapter(linkedRecoderVoList, { viewGroup ->
                ChooseFileDirItemViewHolder(
                    activity.layoutInflater.inflate(
                        R.layout.item_choose_file_dir, viewGroup, false
                    )
                )
            })
        //点击事件
        recycleAdapter.setItemClickListener { itemClickVo ->
            val chooseFileDirVo = itemClickVo.any as ChooseFileDirVo
            // Clicks from any view other than the one with id itemLL are ignored.
            if (itemClickVo.clickView.id == R.id.itemLL) {
                // Choosing the entry that is already current only closes the popup and does not
                // call the callback.
                if (chooseFileDirVo.title != chooseContent) {
                    callback(chooseFileDirVo.title)
                }
                dismiss()
            }
        }
        recycleView.adapter = recycleAdapter
        adapterApiV24ForShowAsDropDown(popupWindow!!, toolbarView, 0)
        val anim = ObjectAnimator.ofFloat(animView, "rotation", 0f, 180f)
        anim.duration = 300
        anim.start()
    }

    /**
     * Android 7.0 及以上先将高度设为锚点下方剩余的屏幕高度，再显示
     */
    private fun adapterApiV24ForShowAsDropDown(popupWindow: PopupWindow, anchor: View, yoff: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val visibleRect = Rect()
            anchor.getGlobalVisibleRect(visibleRect)
            //获取控件高度
            val height =
                anchor.resources.displayMetrics.heightPixels - visibleRect.bottom + Math.abs(yoff)
            popupWindow.height = height
        }
        bgView.visibility = View.VISIBLE
        popupWindow.showAsDropDown(anchor, 0, yoff)
    }

    fun dismiss() {
        if (popupWindow?.isShowing == true) {
            // Starting at 180 degrees, where show left it, the rotation ends at 360, so the view
            // looks as it did before show.
            val anim = ObjectAnimator.ofFloat(animView, "rotation", 180f, 360f)
            anim.duration = 300
            anim.start()
            popupWindow?.dismiss()
            bgView.visibility = View.GONE
        }
    }

    /**
     * Returns false when show has never been called.
     */
    fun isShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

}
