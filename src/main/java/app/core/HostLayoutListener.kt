package app.core

import android.view.ViewTreeObserver

/**
 * Keeps a centre-top floating window centred horizontally at the top when its width changes. A
 * layout caused by the window's own move (same width) does not start a new move, so the move
 * animation is not restarted by the layouts it causes.
 */
class HostLayoutListener(private val kind: Int, private val host: FloatWindowHost) :
    ViewTreeObserver.OnGlobalLayoutListener {
    private var lastWidth = 0

    override fun onGlobalLayout() {
        val width = host.rootView.width
        if (width > 0 && width != lastWidth) {
            lastWidth = width
            host.animateTo((host.screenWidth - width) / 2, 0, false)
        }
    }
}
