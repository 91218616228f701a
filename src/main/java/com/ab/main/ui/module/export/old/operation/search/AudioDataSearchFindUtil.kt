/*
 * Scans storage for one chat source's voice files between two times, shows progress in a dialog
 * the caller supplies, and reports how many were found. startSearch stores the activity, source
 * and time window and resets the shared counter and state. Then, on an IO thread, it starts a UI
 * ticker and passes storage roots to that source's search helper. When the helper calls back,
 * state becomes 2, the dialog is dismissed, a toast shows the count and every registered callback
 * gets it on the UI thread. Without initSearchingDialog, no progress text is shown and no
 * dismissal happens.
 */
package com.ab.main.ui.module.export.old.operation.search

import android.app.Activity
import android.os.Build
import android.os.Environment
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ab.main.R
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.base.utils.threadIO
import com.ab.main.base.utils.toast
import com.ab.main.base.utils.ui
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.utils.GetStringResUtils
import com.google.gson.Gson
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger

/**
 * The private constructor plus the lazy INSTANCE give one shared instance, so its fields and
 * callbacks carry over between searches.
 */
class AudioDataSearchFindUtil private constructor() {
    private lateinit var activity: Activity

    private var sourceType = 0

    companion object {
        /**
         * This is the found count read by the ticker and the final toast. Each run swaps in a
         * fresh AtomicInteger, so a reference held from an earlier run reads a stale value.
         */
        var searchCount = AtomicInteger(0)
        val INSTANCE by lazy {
            AudioDataSearchFindUtil()
        }
    }

    private var startRefreshTime: Long = 0L
    private var endRefreshTime = CommonContent.Time.FUTURE

    /**聊天语音列表更新后的回调*/
    var searchCompleteCallBackMap = HashMap<String, (Int) -> Unit>()

    /**
     * The dialog and its two labels are held only between initSearchingDialog and
     * clearSearchingDialog. While the dialog shows, the ticker writes the count and path text into
     * them.
     */
    private var searchingTipDialog: AlertDialog? = null
    private var countTv: TextView? = null
    private var pathTv: TextView? = null

    // 0无1：初始化2：完成
    private var searchLoadingType = 0

    /**开始搜索*/
    fun startSearch(activity: Activity, sourceType:Int, startRefreshTime: Long, endRefreshTime: Long) {
        // activity is lateinit and is read by searchVoiceData, so it must be set here before the
        // scan starts.
        this.activity = activity
        this.sourceType = sourceType

        this.startRefreshTime = startRefreshTime
        this.endRefreshTime = endRefreshTime

        startSearchVoiceData()
    }

    private fun startSearchVoiceData() {

        // 从0开始
        searchLoadingType = 0
        searchCount = AtomicInteger(0)
        threadIO {
            // refreshDialogTip only schedules a Timer and returns, so the scan below is not
            // delayed by it.
            refreshDialogTip()
            log("==>>初始化查库")

            log("==>>当前数据开始时间->$startRefreshTime---${endRefreshTime}")
            searchLoadingType = 1
            log("=========总开始")
            // This block runs when the source helper finishes, and its UI work is posted through
            // ui.
            searchVoiceData {
                searchLoadingType = 2
                log("=========总结束")
                ui {
                    searchingTipDialog?.dismiss()
                    // The count is read once, so the toast and every callback get the same number.
                    // For example, 3 found formats the new-voice toast with 3 and invokes each
                    // callback with 3, while 0 shows the empty tip instead.
                    val searchCount = searchCount.get()
                    if (searchCount == 0) {
                        toast(GetStringResUtils.get(R.string.str_refresh_success_empty_tip))
                    } else {
                        toast(
                            String.format(
                                GetStringResUtils.get(R.string.str_new_voice_toast),
                                searchCount
                            )
                        )
                    }
                    // Callbacks run in HashMap iteration order, not the order in which they were
                    // added.
                    searchCompleteCallBackMap.entries.forEach { it ->
                        log("==>>回调key->${it.key}")
                        it.value.invoke(searchCount)
                    }
                }
            }
        }
    }

    /**设置回调*/
    fun setSearchCompleteCallBack(key: String, callback: (Int) -> Unit) = key.also {
        // Using the same key replaces the earlier callback. The key is returned so the caller can
        // later pass it to cancelCompleteCallBack.
        searchCompleteCallBackMap[key] = callback
    }

    /**取消回调*/
    fun cancelCompleteCallBack(key: String) {
        log("=====>>>取消$key")
        if (searchCompleteCallBackMap.containsKey(key)) {
            searchCompleteCallBackMap.remove(key)
        }
    }

    fun initSearchingDialog(
        dialog: AlertDialog,
        countTv: TextView,
        pathTv: TextView
    ) {
        this.searchingTipDialog = dialog
        this.countTv = countTv
        this.pathTv = pathTv
    }

    /**
     * This drops the singleton's references to the dialog views, and the ticker then skips its
     * label updates.
     */
    fun clearSearchingDialog(){
        this.searchingTipDialog = null
        this.countTv = null
        this.pathTv = null
    }

    /**刷新提示框的状态*/
    private fun refreshDialogTip() {
        // Runs every 120 ms after a first wait of 120 ms. It is cancelled on the first tick that
        // sees state 2, whether or not the dialog is showing.
        val myTimer = Timer()
        // Each tick posts to the UI thread, so the dialog and its labels are only touched there.
        myTimer.schedule(object : TimerTask() {
            override fun run() {
                ui {
                    // This check stops ticking when the dialog is not showing. When the dialog is
                    // showing, the state-2 branch below writes the after tip and then cancels.
                    if (searchLoadingType == 2 && searchingTipDialog?.isShowing != true) {
                        myTimer.cancel()
                    }
                    if (searchingTipDialog != null && searchingTipDialog!!.isShowing) {
                        countTv?.text = "${searchCount.get()}"
                        pathTv?.text = when (searchLoadingType) {
                            0 -> {
                                GetStringResUtils.get(R.string.str_search_tip_pre)
                            }
                            // The path is rebuilt on every tick from the public root dir, then
                            // Tencent, then a lowercase random string whose length comes from
                            // getRandom(6, 15).
                            1 -> {
                                "${CommonContent.PublicFileDir.PublicRootDir}Tencent${File.separator}${
                                    GetStringResUtils.getRandomString(
                                        GetStringResUtils.getRandom(6, 15)
                                    ).lowercase(Locale.ROOT)
                                }"
                            }
                            2 -> {
                                myTimer.cancel()
                                GetStringResUtils.get(R.string.str_search_tip_after)
                            }
                            else -> {
                                GetStringResUtils.get(R.string.str_search_tip_pre)
                            }
                        }
                    }
                }
            }
        }, 120L, 120L)
    }

    /**搜索语音数据*/
    private fun searchVoiceData(callback: () -> Unit) {
        // There are two root lists: plain storage roots for WeChat, and each root's Android/data
        // for the other sources. For example, root /storage/emulated/0 gives
        // /storage/emulated/0/Android/data.
        val accountListAndroid10 = arrayListOf<String>()
        val accountListAndroid11 = arrayListOf<String>()

        // From Android 11 on, only the primary external storage root is used. Below it, every
        // emulated root that searchPhoneStorage finds is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            accountListAndroid10.add(Environment.getExternalStorageDirectory().absolutePath)
            accountListAndroid11.add(Environment.getExternalStorageDirectory().absolutePath + "/Android/data")
        } else {
            val searchPhoneStorage = searchPhoneStorage()
            searchPhoneStorage.forEach {
                accountListAndroid10.add(it)
                accountListAndroid11.add("$it/Android/data")
            }
        }

        when (sourceType) {
            CommonContent.ChatVoiceSource.SOURCE_WECHAT -> {
                SearchWeChatVoiceUtil(activity).startSearch(
                    accountListAndroid10,
                    startRefreshTime,
                    endRefreshTime,
                    callback
                )
            }
            CommonContent.ChatVoiceSource.SOURCE_QQ -> {
                SearchQQVoiceUtil(activity).startSearch(
                    accountListAndroid11,
                    startRefreshTime,
                    endRefreshTime,
                    callback
                )
            }
            CommonContent.ChatVoiceSource.SOURCE_QQ_COLLECT -> {
                SearchQQFavouriteVoiceUtil(activity).startSearch(
                    accountListAndroid11,
                    startRefreshTime,
                    endRefreshTime,
                    callback
                )
            }
            // Both TIM sources share one helper and differ only by the boolean, which is true for
            // the collect source.
            CommonContent.ChatVoiceSource.SOURCE_TIM -> {
                SearchTimVoiceUtil(activity).startSearch(
                    accountListAndroid11,
                    startRefreshTime,
                    endRefreshTime,
                    false,
                    callback
                )
            }
            CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT -> {
                SearchTimVoiceUtil(activity).startSearch(
                    accountListAndroid11,
                    startRefreshTime,
                    endRefreshTime,
                    true,
                    callback
                )
            }
            CommonContent.ChatVoiceSource.SOURCE_WECHAT_WORK -> {
                SearchWorkWeChatVoiceUtil(activity).startSearch(
                    accountListAndroid11,
                    startRefreshTime,
                    endRefreshTime,
                    callback
                )
            }
            else -> {
                // An unknown source finishes at once: state becomes 2, the dialog is dismissed,
                // and count 0 gives the empty tip.
                callback()
            }
        }
    }

    /**手机存储  使用*/
    fun searchPhoneStorage(): List<String> {
        log("==>>开始搜索系统可用目录")
        val accountList = Collections.synchronizedList(mutableListOf<String>())
        // This probes all 1001 numbers from 0 to 1000 and keeps a root only when its Android
        // folder exists. For example, with users 0 and 10, the result is /storage/emulated/0 and
        // /storage/emulated/10.
        for (i in 0..1000) {
            if (FileUtils.exist("/storage/emulated/${i}/Android")) {
                accountList.add("/storage/emulated/${i}")
            }
        }
        log("系统存在的根目录有==>>${Gson().toJson(accountList)}")
        return accountList
    }

    /**获取最后一条语音的创建时间*/
    fun getLastVoiceTime(sourceType: Int): Long {
        // This asks for at most one row of this source, newest createTime first.
        val chatVoiceEntityList =
            DatabaseManager.db.chatVoiceDao().queryBySourceTypeOrderCreateTimeDesc(sourceType, 1)
        // A null or empty result gives 0; otherwise the newest row's createTime is returned.
        val startTime =
            if (chatVoiceEntityList == null || chatVoiceEntityList.isEmpty()) 0L else chatVoiceEntityList[0].createTime
        log("===开始时间-${startTime}")
        return startTime
    }
}
