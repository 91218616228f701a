/*
 * Shakes a view vertically. A translate animation toward 10 pixels down goes through a three-cycle
 * interpolator, so the view swings above and below its place three times in 400 ms, and an
 * optional listener is told of the animation.
 */
package com.ab.main.ui.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

object AnimUtil {

    /**
     * 抖动动画
     */
    fun shakeAnim(view: View, listener: Animation.AnimationListener? = null) {
        val translation = TranslateAnimation(0f, 0f, 0f, 10f)
        translation.interpolator = CycleInterpolator(3f)
        translation.duration = 400
        listener?.let {
            translation.setAnimationListener(listener)
        }
        view.startAnimation(translation)
    }

}
