/*
 * Downloads an audio file to a given path while a progress dialog blocks the screen, then reports
 * the saved path. The dialog is built first. Next comes a FileDownloader task whose listener
 * updates that dialog, then an activity lifecycle callback that pauses the task if the calling
 * activity is destroyed. Each finishing callback (warn, error, completed) unregisters that
 * lifecycle callback and dismisses the dialog, so any new finishing branch must do both.
 */
package com.ab.main.ui.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.ab.main.R
import com.ab.main.base.utils.toast
import com.ab.main.databinding.DialogJointProgressBinding
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader

/**
 * 说明 : 下载音频文件
 */
object AudioFileDownloadUtil {

    /**
     * The listener receives targetPath only after a completed download; on warn, error or
     * destruction of the activity it is never called.
     */
    fun downLoadAudio(activity: Activity, url: String, titleName: String, targetPath: String, listener: (String) -> Unit) {

        val context = activity as Context
        //初始化对话框
        val binding = DialogJointProgressBinding.inflate(LayoutInflater.from(context))
        binding.progressBar.max = 100
        binding.progressBar.isIndeterminate = false
        binding.progressTv.visibility = View.VISIBLE
        binding.progressNumTv.text = activity.getString(R.string.str_downloading)

        binding.titleTv.text = titleName
        val builder = AlertDialog.Builder(context).setView(binding.root)
        val dialog = builder.create()
        dialog.show()

        val lp = dialog.window?.attributes
        // -1 is MATCH_PARENT, so the dialog window is stretched to full width; this is applied
        // after show().
        lp?.width = -1
        dialog.window?.attributes = lp

        // The user cannot dismiss the dialog, so it closes only through the download callbacks or
        // the lifecycle callback.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        val app = activity.application
        // This is lateinit because the download listener refers to this callback before it is
        // created; it is assigned before task.start(), so each download callback finds it set.
        lateinit var lifecycleCallbacks: Application.ActivityLifecycleCallbacks
        //开始下载
        val task = FileDownloader.getImpl().create(url)
                .setPath(targetPath)
                .setForceReDownload(true)
                .setListener(object : FileDownloadListener() {
                    // Shows a long toast with the replay error text and closes the dialog without
                    // calling the listener.
                    override fun warn(task: BaseDownloadTask) {
                        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                        val msg = activity.getString(R.string.str_download_replay_error_tip)
                        toast(msg, true)
                        dialog.dismiss()
                    }

                    override fun completed(task: BaseDownloadTask) {
                        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                        dialog.dismiss()
                        val msg = activity.getString(R.string.str_wechat_download_success, titleName)
                        toast(msg)
                        listener(targetPath)
                    }

                    override fun pending(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        binding.progressTv.text = String.format("%.1f%%", soFarBytes.toDouble() / totalBytes * 100)
                    }

                    override fun paused(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {}

                    override fun error(task: BaseDownloadTask, e: Throwable) {
                        e.printStackTrace()
                        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                        val msg = activity.getString(R.string.str_download_error_tip)
                        toast(msg, true)
                        dialog.dismiss()
                    }

                    override fun progress(task: BaseDownloadTask, soFarBytes: Int, totalBytes: Int) {
                        // Example: 512 of 2048 bytes gives 25.0, shown as "25.0%" with bar value
                        // 25; toInt() truncates, so 99.9 puts the bar at 99.
                        val progress = soFarBytes.toDouble() / totalBytes * 100

                        binding.progressTv.text = String.format("%.1f%%", progress)
                        binding.progressBar.progress = progress.toInt()
                    }
                })
        lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {
                // This is an identity check, so the destruction of any other activity is ignored
                // and only the caller's teardown pauses the task and closes the dialog.
                if (a === activity) {
                    app.unregisterActivityLifecycleCallbacks(this)
                    task.pause()
                    dialog.dismiss()
                }
            }
        }
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        task.start()
    }

}
