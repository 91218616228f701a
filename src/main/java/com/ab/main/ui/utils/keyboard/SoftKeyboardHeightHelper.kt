package com.ab.main.ui.utils.keyboard

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** Tells listeners when the soft keyboard opens (with its height) or closes, from the root view's visible frame. */
class SoftKeyboardHeightHelper(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }

    private val listeners = ArrayList<SoftKeyboardStateListener>()
    private var opened = false

    init {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener): SoftKeyboardHeightHelper {
        listeners.add(listener)
        return this
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        view.rootView.getWindowVisibleDisplayFrame(frame)
        val height = view.rootView.height - frame.bottom
        if (!opened && height > view.rootView.height / 4) {
            opened = true
            listeners.forEach { it.onSoftKeyboardOpened(height) }
        } else if (opened && height <= view.rootView.height / 4) {
            opened = false
            listeners.forEach { it.onSoftKeyboardClosed() }
        }
    }
}
