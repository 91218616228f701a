package com.ab.main.ui.module.export.old.operation.search

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import com.ab.main.R
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.ChatAccountEntity
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.log
import com.ab.main.base.utils.threadIO
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.bean.vo.FileDataVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.utils.NumberUtil
import com.ab.main.ui.utils.android11file.Android11DataUtil
import java.io.File
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class SearchWorkWeChatVoiceUtil(private val activity: Activity) {

    private val threadCount = AtomicInteger(0)

    /**
     * 文件修改时间下限
     */
    private var startRefreshTime = 0L

    /**
     * 文件修改时间上限
     */
    private var endRefreshTime = CommonContent.Time.FUTURE

    private val allVoiceArray: CopyOnWriteArrayList<ChatVoiceEntity> = CopyOnWriteArrayList(ArrayList())

    private var chatAccountMap: MutableMap<String, ChatAccountEntity> = Collections.synchronizedMap(HashMap())

    fun startSearch(dataPathList: ArrayList<String>, startRefreshTime: Long, endRefreshTime: Long, callback: () -> Unit) {
        log("=============企业微信语音扫描开始=============")
        this.startRefreshTime = startRefreshTime
        this.endRefreshTime = endRefreshTime

        // Preloads known accounts so getAccountId reuses them, and the final insert writes known
        // and new accounts together.
        initLoginAccount()

        dataPathList.forEach {
            searchWorkWeChatVoiceData(it.checkPathEndWith())
        }

        // 等待所有扫描线程结束
        while (threadCount.get() != 0) {
        }
        log("=============企业微信语音扫描完成=============${allVoiceArray.size}")
        // Runs only after the wait, so both collections hold the complete result of all scan
        // threads before they are written.
        saveData2SQL()
        log("=============企业微信语音入库结束=============")
        callback()
    }

    private fun initLoginAccount() {
        val localList = DatabaseManager.db.chatAccountDao().queryBySourceType(*intArrayOf(CommonContent.ChatVoiceSource.SOURCE_WECHAT_WORK))
        localList.forEach {
            chatAccountMap[it.chatAccountId] = it
        }
    }

    /**
     * 数据写入数据库
     */
    private fun saveData2SQL() {
        // The last refresh time is stored even when nothing was found, so an empty scan still
        // counts as a completed refresh.
        SharedPreferenceUtil.push("REFRESH_TIME_LAST_WORK_WECHAT", System.currentTimeMillis())
        if (allVoiceArray.size > 0) {
            VoiceInsertUtil.insert2SQL(allVoiceArray)
        }
        if (chatAccountMap.values.isNotEmpty()) {
            DatabaseManager.db.chatAccountDao().insert(*chatAccountMap.values.toTypedArray())
        }
        // Both collections are cleared after writing, so the same instance can be reused for
        // another startSearch without inserting duplicates.
        allVoiceArray.clear()
        chatAccountMap.clear()
    }

    private fun searchWorkWeChatVoiceData(dataRootPath: String) {
        val userVoicePathRoot = dataRootPath +
                File.separator + "com.tencent.wework" + File.separator +
                "files" + File.separator + "filecache"
        log("==企业微信路径=>$userVoicePathRoot")
        // com.tencent.wework/files/filecache
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val documentFile = Android11DataUtil.getThirdAppPackageDocumentFile(activity, "com.tencent.wework")
            val filecacheFile = documentFile?.findFile("files")?.findFile("filecache")
            if (filecacheFile != null && filecacheFile.exists()) {
                filecacheFile.listFiles().forEach {
                    // Only account folders whose name is exactly 16 digits are scanned; any other
                    // entry under filecache is skipped.
                    if (it != null && it.exists() && !TextUtils.isEmpty(it.name) && it.name!!.length == 16 && NumberUtil.isNumeric(it.name)) {
                        // On Android 11 and later the account key is the DocumentFile URI string,
                        // while below R it is the absolute path, so the same account gets
                        // different ids on the two paths.
                        searchFiles11(it, getAccountId(it.uri.toString(), it.name!!))
                    }
                }
            }
        } else if (FileUtils.exist(userVoicePathRoot)) {
            FileUtils.listDirs(userVoicePathRoot).forEach {
                if (it.isDirectory && it.canRead() && it.name.length == 16 && NumberUtil.isNumeric(it.name)) {
                    findVoiceFile10(it.absolutePath, getAccountId(it.absolutePath, it.name))
                }
            }
        }
    }

    /**
     * 11找多媒体语音文件
     */
    private fun searchFiles11(documentFile: DocumentFile, accountId: String) {
        // Increment before starting the worker so startSearch cannot see zero while a job is
        // queued but not yet started.
        threadCount.incrementAndGet()
        threadIO {
            findVoiceFile11(documentFile, accountId)
            threadCount.getAndDecrement()
        }
    }

    /**
     * 11找多媒体语音文件
     */
    private fun findVoiceFile11(documentFile: DocumentFile, accountId: String) {
        documentFile.listFiles().forEach {
            if (it == null) {
                return@forEach
            }

            if (it.isDirectory) {
                // Each subdirectory gets its own worker, and it is counted through searchFiles11
                // so the wait in startSearch covers nested folders too.
                searchFiles11(it, accountId)
            } else {
                // A voice file is taken as a 32-character name with no extension and a length over
                // 200 bytes, modified within the requested time window.
                if (it.length() > 200 && !TextUtils.isEmpty(it.name) && it.name!!.length == 32 && !it.name!!.contains(".")
                    && it.lastModified() >= startRefreshTime && it.lastModified() <= endRefreshTime) {
                    workWechatDispatcherData(Android11DataUtil.transform2FileDataVo(it), accountId)
                }
            }
        }
    }

    /**
     * 找多媒体语音文件
     */
    private fun findVoiceFile10(path: String, accountId: String) {
        // The time window is checked for directories as well, so a folder whose own modified time
        // falls outside the range is never descended into.
        File(path).listFiles({ item: File? ->
            item != null && item.canRead() && item.lastModified() >= startRefreshTime && item.lastModified() <= endRefreshTime
        })?.forEach {
            if (it.isFile && it.length() > 200 && it.name.length == 32 && !it.name.contains(".")) {
                workWechatDispatcherData(Android11DataUtil.transform2FileDataVo(it), accountId)
            } else if (it.isDirectory) {
                findVoiceFile10(it.absolutePath, accountId)
            }
        }
    }

    /**
     * 放入待入库语音列表
     */
    private fun workWechatDispatcherData(file: FileDataVo, userPathMD5Str: String) {

        // Files passed in with fewer than 200 bytes are rejected here as well, so short entries
        // are dropped even if a caller does not check size.
        if (file.length < 200) {
            return
        }
        allVoiceArray.add(ChatVoiceEntity().apply {
            friendId = CxwkApplication.instance!!.getString(R.string.str_work_wechat_title)
            sourcePath = file.absolutePath
            // Output paths are built from the source file name, so two accounts holding the same
            // file name map to the same mp3 and pcm paths.
            enabledPath = CommonContent.PrivatelyFileDir.CacheDir + file.name + ".mp3"
            pcmPath = CommonContent.PrivatelyFileDir.CacheDir + file.name + ".pcm"
            fileSize = file.length
            fileName = file.name
            createTime = file.createTime
            sourceType = CommonContent.ChatVoiceSource.SOURCE_WECHAT_WORK
            chatAccountId =  userPathMD5Str
        })

        AudioDataSearchFindUtil.searchCount.getAndAdd(1)
    }

    private fun String.checkPathEndWith(): String {
        return if (endsWith("/")) {
            // Only one trailing slash is removed, for example "/data/" becomes "/data", so joining
            // with File.separator does not produce a double slash.
            substring(0, length - 1)
        } else {
            this
        }
    }

    /**
     * 同步登录用户id
     */
    private fun getAccountId(
        filePathOrUri: String,
        nikeName: String
    ): String {
        // 账号ID
        if (chatAccountMap.containsKey(filePathOrUri)) {
            return filePathOrUri
        }
        chatAccountMap[filePathOrUri] = ChatAccountEntity().apply {
            sourceType = CommonContent.ChatVoiceSource.SOURCE_WECHAT_WORK
            chatAccountId = filePathOrUri
            note = ""
            nickname = nikeName
        }
        return filePathOrUri
    }
}
