/*
 * Applies the status-bar icon style, locks portrait mode and ends the process if a debugger is
 * attached, on every start. It tracks whether the screen is between onResume and onPause, and sets
 * up a toolbar whose up arrow finishes the activity. Call isLightStatusBar before onStart for the
 * choice to apply on that start.
 */
package com.ab.main.base.activity

import android.content.pm.ActivityInfo
import android.os.Debug
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import com.ab.main.databinding.LayoutToolbarBinding
import com.ab.main.ui.common.CommonContent

/**
 * 基类
 */
open class BaseActivity : AppCompatActivity() {
    /**
     * True only between onResume and onPause; subclasses may set it, but others can only read it.
     */
    var activityIsLive: Boolean = false
        protected set(value) {
            field = value
        }

    /**
     * Defaults to true, which asks for dark status-bar icons.
     */
    private var lightStatusBar = true

    override fun onStart() {
        super.onStart()
        // Running in onStart reapplies these settings each time the activity comes back from the
        // background.
        configActivityInfo()
    }

    override fun onResume() {
        super.onResume()
        activityIsLive = true
    }

    override fun onPause() {
        super.onPause()
        activityIsLive = false
    }

    private fun configActivityInfo() {
        //设置黑字
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = lightStatusBar

        // 竖屏固定
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // 连接调试器时退出进程
        if (Debug.isDebuggerConnected()) {
            // Exits the whole process, not just this activity.
            System.exit(CommonContent.State.State0)
        }
    }

    fun isLightStatusBar(isLight: Boolean) {
        // Only stores the flag; it takes effect at the next onStart.
        this.lightStatusBar = isLight
    }

    fun initToolbar(title: Int, binding: LayoutToolbarBinding) {
        initToolbar(getString(title), binding)
    }

    fun initToolbar(title: String, binding: LayoutToolbarBinding) {
        // The built-in title is cleared so the text shows only in toolbarTitleTv.
        binding.toolbar.setTitle("")
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarTitleTv.text = title
    }

    /**
     * 点击左上角 返回键即关闭当前界面
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // The home case still falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item)
    }
}
