/*
 * ViewPager whose touch paging can be turned off with setScrollable; while off, both touch methods
 * return false without calling the pager, so it neither intercepts nor scrolls.
 */
package com.ab.main.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class FixMultiViewPager : ViewPager {
    /**
     * 是否可以滑动
     */
    private var scrollable: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            (scrollable) && super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            // An exception from the pager's intercept is printed and treated as not intercepting.
            e.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return (scrollable) && super.onTouchEvent(ev)
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

}
