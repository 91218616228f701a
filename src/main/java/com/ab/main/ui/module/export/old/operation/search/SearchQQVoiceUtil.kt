/*
 * Scans MobileQQ data directories for voice recordings inside a time window and saves them to the
 * database, together with one account record per account directory. startSearch loads the known
 * accounts and walks each root at the top level on its own thread, handing nested directories to
 * threadIO as tasks counted in threadCount. It then spins until the count returns to zero, saves
 * allVoiceArray and chatAccountMap, clears both and runs the callback. Android 11 and above go
 * through DocumentFile trees, older releases through java.io.File paths.
 */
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
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.base.utils.threadIO
import com.ab.main.ui.bean.vo.FileDataVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.utils.NumberUtil
import com.ab.main.ui.utils.android11file.Android11DataUtil
import java.io.File
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * QQ 语音扫描获取
 */
class SearchQQVoiceUtil constructor(private val activity: Activity) {

    /**
     * Counts scan tasks that have started and not yet finished. Each task increments this before
     * it is queued and decrements it as the last step of its block. A child is counted inside its
     * parent's block, so the count cannot reach zero while a directory is still pending.
     */
    private val threadCount = AtomicInteger(0)
    private var startRefreshTime: Long = 0
    /**
     * Inclusive upper bound of the modification-time window. startSearch overwrites it, and the
     * checks unwrap it with !!.
     */
    private var endRefreshTime: Long? = CommonContent.Time.FUTURE
    /**
     * Filled from many scan tasks at once and read only after every task has finished.
     */
    private val allVoiceArray = CopyOnWriteArrayList<ChatVoiceEntity>()
    /**
     * Keyed by chatAccountId, which is the path or URI string of the scanned directory. A
     * directory met again maps to the same entry.
     */
    private val chatAccountMap: MutableMap<String, ChatAccountEntity> =
        Collections.synchronizedMap(HashMap())

    /**
     * 是否需要去重复
     * true : 需要去重复
     * false : 不需要去重复
     */
    private var isRepetition = true

    /**
     * 开始扫描
     */
    fun startSearch(
        dataRootPathList: ArrayList<String>,
        startRefreshTime: Long,
        endRefreshTime: Long,
        callback: () -> Unit
    ) {
        log("=============QQ语音扫描开始=============")
        this.startRefreshTime = startRefreshTime
        this.endRefreshTime = endRefreshTime
        // Affects only the DocumentFile check: when true, files whose names start with stream_ are
        // skipped on Android 11 and above.
        isRepetition = SharedPreferenceUtil.getValueBoolean("QQ_VOICE_REPETITION_STATE")
        // Accounts already in the database are loaded first. getAccountId then returns their ids
        // without replacing those entities.
        initLoginAccount()
        dataRootPathList.forEach { path ->
            searchQQVoiceData(path)
        }
        // Busy-waits on the calling thread until every queued directory task has decremented
        // threadCount. If no task was queued, for example because no ptt directory holds
        // subdirectories, it exits at once.
        while (true) {
            if (threadCount.get() == 0) {
                break
            }
        }
        log("=============QQ语音扫描完成=============${allVoiceArray.size}")
        // Runs only after the wait, so the collected voices and accounts are complete.
        saveData2SQL()
        log("=============QQ语音入库结束=============")
        callback()
    }

    /**
     * 初始化当前的QQ用户
     */
    private fun initLoginAccount() {
        DatabaseManager.db.chatAccountDao().queryBySourceType(
            *intArrayOf(CommonContent.ChatVoiceSource.SOURCE_QQ)
        ).forEach { entity ->
            chatAccountMap[entity.chatAccountId] = entity
        }
    }

    /**
     * 收集到的数据存入到sql中
     */
    private fun saveData2SQL() {
        // The timestamp is stored even when nothing was found.
        SharedPreferenceUtil.push(
            "REFRESH_TIME_LAST_QQ", System.currentTimeMillis()
        )
        // 语音入库
        if (allVoiceArray.size > 0) VoiceInsertUtil.insert2SQL(allVoiceArray)
        // 账号入库
        if (chatAccountMap.values.isNotEmpty()) DatabaseManager.db.chatAccountDao().insert(*chatAccountMap.values.toTypedArray())
        // Clearing lets the same instance run another startSearch without saving the previous
        // results again.
        allVoiceArray.clear()
        chatAccountMap.clear()
    }

    /**
     * 开始扫描 data/data 包含的语音数据
     */
    private fun searchQQVoiceData(dataRootPath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {// Android11
            val packageDocumentFile = Android11DataUtil.getThirdAppPackageDocumentFile(activity, "com.tencent.mobileqq")
            val mobileQQ = packageDocumentFile?.findFile("Tencent")?.findFile("MobileQQ")
            log("mobileQQ===>>${mobileQQ}---${mobileQQ?.canRead()}")
            // Each child of MobileQQ with a numeric name, such as "12345", is treated as an
            // account. Its ptt folder is scanned, and the child's URI string becomes the account
            // id.
            mobileQQ?.listFiles()?.forEach { mobileQQChild ->
                if (mobileQQChild != null && mobileQQChild.exists() && !TextUtils.isEmpty(mobileQQChild.name)) { // qq 号码过滤
                    if (NumberUtil.isNumeric(mobileQQChild.name!!)) {// 是数字
                        val search_ptt = mobileQQChild.findFile("ptt")
                        if (search_ptt != null && search_ptt.exists() && search_ptt.canRead()) {
                            // search_ptt runs on this thread, and only its subdirectories become
                            // counted tasks.
                            search_ptt(search_ptt, getAccountId(mobileQQChild.uri.toString(), mobileQQChild.name!!))
                        }
                    }
                }
            }
        } else {// Android11以下
            val mobileQQ = dataRootPath + File.separator+ "com.tencent.mobileqq" + File.separator + "Tencent" + File.separator + "MobileQQ"
            if (!FileUtils.exist(mobileQQ)) return
            // Every subdirectory is tried, numeric or not. Here the ptt path, not the account
            // directory, becomes the account id.
            FileUtils.listDirs(mobileQQ).forEach { qqDir ->
                val ptt = qqDir.absolutePath + File.separator + "ptt"
                if (FileUtils.exist(ptt)) {
                    searchFiles10(ptt, getAccountId(ptt, qqDir.name))
                }
            }
        }
    }

    /**
     * 获取 ptt 目录下的语音文件
     */
    private fun searchFiles10(path: String, accountId: String) {
        // Incremented before queueing, so startSearch cannot observe zero between the task being
        // queued and the task starting.
        threadCount.incrementAndGet()
        threadIO {
            findVoiceFile(path,accountId)
            threadCount.getAndDecrement()
        }
    }

    private fun findVoiceFile(path: String,accountId: String) {
        // Unreadable entries are filtered out before the loop. A null result from listFiles skips
        // the directory entirely.
        File(path).listFiles { childFile ->
            (childFile != null
                    && childFile.canRead())
        }?.forEach { childFile ->
            if (childFile.isFile) {
                if (checkIsQQVoiceFile(childFile)) qqDispatcherData(
                    Android11DataUtil.transform2FileDataVo(childFile),
                    accountId
                )
            } else if (childFile.isDirectory) {
                // Each subdirectory becomes its own counted task. The tree is therefore walked in
                // parallel at every depth, with no time filter on directories.
                searchFiles10(childFile.absolutePath,accountId)
            }
        }
    }

    /**
     * 获取qq相关语音
     */
    private fun search_ptt(documentFile: DocumentFile, accountId: String) {
        documentFile.listFiles().forEach { pttChildDoc -> // ptt 目录下的数据
            if (pttChildDoc == null
                || !pttChildDoc.canRead()
                || TextUtils.isEmpty(pttChildDoc.name)
            ) return@forEach
            // Files directly in ptt are checked here, and each subdirectory starts the three-level
            // task chain below.
            if (pttChildDoc.isFile) {// 如果是语音文件直接处理
                if (checkIsQQVoiceFile(pttChildDoc)) qqDispatcherData(
                    Android11DataUtil.transform2FileDataVo(
                        pttChildDoc
                    ), accountId
                )
            } else if (pttChildDoc.isDirectory) {
                search_ptt_202205(pttChildDoc, accountId)
            }
        }
    }

    /**
     * 获取qq相关语音 (按修改时间限定子目录)
     * 1. 移除 stream_ 语音
     * 2. 扫描 后缀名 .amr .slk 文件
     * 3. 只扫描修改时间在范围内的子目录
     */
    private fun search_ptt_202205(documentFile: DocumentFile, accountId: String) {
        // Only subdirectories whose lastModified lies inside the window are entered. A directory
        // modified before startRefreshTime is skipped with all its contents, even if a file inside
        // it is newer.
        threadCount.incrementAndGet()
        threadIO {
            documentFile.listFiles().forEach { pttChildDoc -> // ptt 目录下的数据
                if (pttChildDoc == null
                    || !pttChildDoc.canRead()
                    || TextUtils.isEmpty(pttChildDoc.name)
                ) return@forEach
                if (pttChildDoc.isFile) {// 如果是语音文件直接处理
                    if (checkIsQQVoiceFile(pttChildDoc)) qqDispatcherData(
                        Android11DataUtil.transform2FileDataVo(
                            pttChildDoc
                        ), accountId
                    )
                } else if (pttChildDoc.isDirectory) {
                    //判断目录的修改时间是否在规定的范围内
                    if (startRefreshTime <= pttChildDoc.lastModified() && pttChildDoc.lastModified() <= endRefreshTime!!
                    ) {
                        // 扫描时间范围内的数据
                        search_ptt_202205_12(pttChildDoc, accountId)
                    }
                }
            }
            threadCount.getAndDecrement()
        }
    }

    /**
     * 获取qq相关语音
     * 处理当前目录下的语音文件，子目录交给 searchOtherVoice 扫描
     */
    private fun search_ptt_202205_12(documentFile: DocumentFile, accountId: String) {
        threadCount.incrementAndGet()
        threadIO {
            documentFile.listFiles().forEach { pttChildDoc -> // ptt 目录下的数据
                if (pttChildDoc == null
                    || !pttChildDoc.canRead()
                    || TextUtils.isEmpty(pttChildDoc.name)
                ) return@forEach
                if (pttChildDoc.isFile) {// 如果是语音文件直接处理
                    if (checkIsQQVoiceFile(pttChildDoc)) qqDispatcherData(
                        Android11DataUtil.transform2FileDataVo(
                            pttChildDoc
                        ), accountId
                    )
                } else if (pttChildDoc.isDirectory) {
                    // Below this level no directory time check applies. searchOtherVoice recurses
                    // through all remaining subdirectories, one counted task each.
                    searchOtherVoice(pttChildDoc, accountId)
                }
            }
            threadCount.getAndDecrement()
        }
    }

    /**
     * 查找语音文件
     */
    private fun searchOtherVoice(documentFile: DocumentFile, accountId: String) {
        threadCount.incrementAndGet()
        threadIO {
            documentFile.listFiles().forEach { pttChildDoc -> // ptt 目录下的数据
                if (pttChildDoc == null
                    || !pttChildDoc.canRead()
                    || TextUtils.isEmpty(pttChildDoc.name)
                ) return@forEach
                if (pttChildDoc.isFile) {// 如果是语音文件直接处理
                    if (checkIsQQVoiceFile(pttChildDoc)) qqDispatcherData(
                        Android11DataUtil.transform2FileDataVo(
                            pttChildDoc
                        ), accountId
                    )
                } else if (pttChildDoc.isDirectory) {
                    searchOtherVoice(pttChildDoc, accountId)
                }
            }
            threadCount.getAndDecrement()
        }
    }

    /**
     * 检查是否需要指定的qq语音文件
     */
    private fun checkIsQQVoiceFile(documentFile: DocumentFile): Boolean {
        if (TextUtils.isEmpty(documentFile.name)) return false
        // In this version the stream_ filter depends on the preference, while the File version
        // always applies it.
        if (isRepetition) {
            if (documentFile.name!!.startsWith("stream_")) return false
        }
        // A file passes only if it is longer than 200 bytes, ends in .slk or .amr, and was
        // modified inside the inclusive window. For example, "a.amr" of 201 bytes modified exactly
        // at startRefreshTime passes, but the same file at 200 bytes fails.
        return (documentFile.length() > 200
                && (documentFile.name!!.endsWith(".slk") || documentFile.name!!.endsWith(".amr"))
                && startRefreshTime <= documentFile.lastModified()
                && documentFile.lastModified() <= endRefreshTime!!)
    }

    /**
     * 检查是否需要指定的qq语音文件
     */
    private fun checkIsQQVoiceFile(file: File): Boolean {
        if (TextUtils.isEmpty(file.name)) return false
        if (file.name.startsWith("stream_")) return false
        return (file.length() > 200
                && (file.name.endsWith(".slk") || file.name.endsWith(".amr"))
                && startRefreshTime <= file.lastModified()
                && file.lastModified() <= endRefreshTime!!)
    }

    /**
     * 收集数据
     */
    private fun qqDispatcherData(file: FileDataVo, accountId: String) {
        // Names reaching this point end in .slk or .amr, so the extension includes its dot. For
        // example, "x.slk" yields ".slk", and the replace calls produce "x.mp3" and "x.pcm" under
        // the cache directory.
        val extensionName = FileUtils.getExtensionIncludeDot(file.name)!!
        val notificationEntity = ChatVoiceEntity().apply {
            // Every entry gets the same friendId, taken from a string resource, rather than a
            // per-contact value.
            friendId = CxwkApplication.instance!!.getString(R.string.str_qq_audio)
            sourcePath = file.absolutePath
            enabledPath = CommonContent.PrivatelyFileDir.CacheDir + file.name.replace(extensionName, ".mp3")
            pcmPath = CommonContent.PrivatelyFileDir.CacheDir + file.name.replace(extensionName, ".pcm")
            fileSize = file.length
            fileName = file.name
            createTime = file.createTime
            sourceType = CommonContent.ChatVoiceSource.SOURCE_QQ
            chatAccountId = accountId
        }
        allVoiceArray.add(notificationEntity)
        // The shared counter in AudioDataSearchFindUtil grows by one for each collected file.
        AudioDataSearchFindUtil.searchCount.getAndAdd(1)
    }

    /**
     * 记录qq账号，返回账号id
     */
    private fun getAccountId(filePathOrUri: String, nikeName: String): String {
        // This is called only from searchQQVoiceData on the thread of startSearch, so the check
        // and the insert are never interleaved with another call. New accounts get an empty note
        // and the directory name as nickname.
        if (chatAccountMap.containsKey(filePathOrUri)) return filePathOrUri
        val entity = ChatAccountEntity()
        entity.sourceType = CommonContent.ChatVoiceSource.SOURCE_QQ
        entity.chatAccountId = filePathOrUri
        entity.note = ""
        entity.nickname = nikeName
        chatAccountMap[filePathOrUri] = entity
        return filePathOrUri
    }

}
