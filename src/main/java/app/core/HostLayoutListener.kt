package app.core

import android.view.ViewTreeObserver

/** Keeps a centre-top floating window centred horizontally at the top each time it lays out. */
class HostLayoutListener(private val kind: Int, private val host: FloatWindowHost) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val width = host.rootView.width
        if (width > 0) host.animateTo((host.screenWidth - width) / 2, 0, false)
    }
}
