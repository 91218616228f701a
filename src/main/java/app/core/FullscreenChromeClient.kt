/*
 * Routes a WebView's page-progress and HTML fullscreen (custom view) callbacks to one of two hosts
 * chosen by kind: 0 makes target a FullscreenHolder, any other value a WebViewActivity. Showing a
 * custom view wraps it in a full-size container added to the window's decor view, sets
 * FLAG_FULLSCREEN, and stores the view, container and callback on the host. Hiding hands back to
 * the host's own exit method, which works from that stored state.
 */
package app.core

import android.view.View
import android.view.ViewGroup.MarginLayoutParams as LayoutParams
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.ab.main.ui.module.web.WebViewActivity

/**
 * target must be of the type that kind selects, or the first callback throws ClassCastException on
 * the cast.
 */
class FullscreenChromeClient(private val kind: Int, private val target: Any) : WebChromeClient() {
  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    when (kind) {
      0 -> {
        val holder = target as FullscreenHolder
        // While the holder's progress is locked, updates are ignored; otherwise 1 to 99 shows the
        // indicator, 100 hides it, and 0 changes nothing.
        if (!holder.isProgressLocked) {
          when (newProgress) {
            in 1..99 -> holder.setProgressVisible(true)
            100 -> holder.setProgressVisible(false)
          }
        }
      }
      else -> {
        val webViewActivity = target as WebViewActivity
        when (newProgress) {
          in 1..99 -> webViewActivity.setProgressVisible(true)
          100 -> webViewActivity.setProgressVisible(false)
        }
      }
    }
  }
  override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
    when (kind) {
      0 -> {
        val holder = target as FullscreenHolder
        val helper = holder.fullscreenHelper
        if (view != null && callback != null) {
          // A second fullscreen request while one is showing is declined at once through its
          // callback, so at most one custom view is attached.
          if (helper.customView != null) {
            callback.onCustomViewHidden()
          } else {
            val activity = helper.activity
            val decorView = activity.window.decorView as FrameLayout
            // Black backdrop behind the page's fullscreen view
            val container = CustomViewContainer(activity)
            container.setBackgroundColor(ContextColors.get(activity, android.R.color.black))
            container.addView(view, FrameLayout.LayoutParams(-1, -1))
            decorView.addView(container, FrameLayout.LayoutParams(-1, -1))
            helper.container = container
            helper.customView = view
            activity.window.setFlags(
              WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN,
            )
            helper.customViewCallback = callback
            // The page is made invisible rather than removed, so the WebView stays attached
            // beneath the custom view.
            helper.webView.visibility = View.INVISIBLE
          }
        }
      }
      else -> {
        // Unlike kind 0, which ignores a null view or callback, this branch requires both and
        // throws NullPointerException on null.
        view!!
        callback!!
        val webViewActivity = target as WebViewActivity
        if (webViewActivity.customView != null) {
          callback.onCustomViewHidden()
          return
        }
        webViewActivity.fullScreenContainer =
          FullScreenContainer(webViewActivity).apply {
            addView(view, FrameLayout.LayoutParams(-1, -1))
          }
        (webViewActivity.window.decorView as FrameLayout).addView(
          webViewActivity.fullScreenContainer,
          FrameLayout.LayoutParams(-1, -1),
        )
        webViewActivity.customView = view
        webViewActivity.window.setFlags(
          WindowManager.LayoutParams.FLAG_FULLSCREEN,
          WindowManager.LayoutParams.FLAG_FULLSCREEN,
        )
        // Unlike kind 0, this branch leaves the WebView's visibility unchanged.
        webViewActivity.customViewCallback = callback
      }
    }
  }
  override fun onHideCustomView() {
    when (kind) {
      0 -> {
        val holder = target as FullscreenHolder
        with(holder.fullscreenHelper) { exitFullscreen() }
      }
      else -> {
        val webViewActivity = target as WebViewActivity
        webViewActivity.exitFullScreen()
      }
    }
  }
  /**
   * Only kind 1 supplies a loading view, an empty full-size FrameLayout; every other kind,
   * including 0, gets the platform default.
   */
  override fun getVideoLoadingProgressView(): View? {
    when (kind) {
      1 -> {
        val webViewActivity = target as WebViewActivity
        return FrameLayout(webViewActivity).apply {
          layoutParams = FrameLayout.LayoutParams(-1, -1)
        }
      }
      else -> {
        return super.getVideoLoadingProgressView()
      }
    }
  }
}
