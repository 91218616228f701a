/*
 * Finds saved voice recordings of one messaging app under each given data root and stores them as
 * voice records together with one chat account per root. startSearch sets the time window and
 * loads known accounts, then a background thread scans every root with searchQQVoiceData and ends
 * with saveData2SQL. On API 30 and above the folder is read through a DocumentFile grant, and only
 * its direct children are checked. Below API 30 the folder is walked with java.io.File
 * recursively. Both paths use the same filter and the same entity builder, which fill the shared
 * list and account map.
 */
package com.ab.main.ui.module.export.old.operation.search

import android.app.Activity
import android.os.Build
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import com.ab.main.R
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.ChatAccountEntity
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.base.utils.threadIO
import com.ab.main.ui.bean.vo.FileDataVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.utils.GetStringResUtils
import com.ab.main.ui.utils.android11file.Android11DataUtil
import java.io.File
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

/**
 * @describe QQ收藏语音昵称为：收藏
 */
class SearchQQFavouriteVoiceUtil(private val activity: Activity) {

    /**
     * Bounds of the time window for a file's last-modified value, and both ends are inclusive;
     * these defaults are replaced by every startSearch call.
     */
    private var startRefreshTime = 0L
    private var endRefreshTime = CommonContent.Time.FUTURE

    /**
     * Filled by the background scan and emptied by saveData2SQL; a copy-on-write list keeps reads
     * from other threads consistent while entries are added.
     */
    internal val allVoiceArray = CopyOnWriteArrayList<ChatVoiceEntity>()

    /**
     * Keyed by chatAccountId, which here is a search path; preloaded from the database so that
     * paths already saved keep their stored entity.
     */
    private val chatAccountMap = Collections.synchronizedMap(HashMap<String, ChatAccountEntity>())

    /**
     * initAccount runs on the caller's thread before the scan starts, so known accounts are
     * present before getAccountId is used; the callback runs on the background thread after
     * saving.
     */
    fun startSearch(dataPathList: ArrayList<String>, startRefreshTime: Long, endRefreshTime: Long, callback: () -> Unit) {
        log("=============QQ收藏语音扫描开始=============")
        this.startRefreshTime = startRefreshTime
        this.endRefreshTime = endRefreshTime
        initAccount()
        threadIO {
            dataPathList.forEach { searchQQVoiceData(it) }
            log("=============QQ语音扫描完成=============" + allVoiceArray.size)
            saveData2SQL()
            log("=============QQ语音入库结束=============")
            callback.invoke()
        }
    }

    /**
     * Loads only accounts of the collect source type, which is the single type this class creates.
     */
    private fun initAccount() {
        DatabaseManager.db.chatAccountDao().queryBySourceType(*intArrayOf(CommonContent.ChatVoiceSource.SOURCE_QQ_COLLECT)).forEach {
            chatAccountMap[it.chatAccountId] = it
        }
    }

    /**
     * The refresh timestamp is written even when no file was found; clearing both collections at
     * the end means a later scan needs initAccount again to know the saved accounts.
     */
    internal fun saveData2SQL() {
        //进行时间戳记录
        SharedPreferenceUtil.push("REFRESH_TIME_LAST_QQ_FAVOURITE", System.currentTimeMillis())
        if (allVoiceArray.size > 0) VoiceInsertUtil.insert2SQL(allVoiceArray)
        //插入对应的聊天账号
        if (!chatAccountMap.values.isNullOrEmpty()) DatabaseManager.db.chatAccountDao().insert(*chatAccountMap.values.toTypedArray())
        allVoiceArray.clear()
        chatAccountMap.clear()
    }

    /**
     * QQ收藏语音
     * <p>
     * 录音文件路径：com.tencent.mobileqq/Tencent/QQfile_recv
     *
     * @param rootPath 应用数据根目录
     */
    internal fun searchQQVoiceData(rootPath: String) {
        // This path is the scan target below API 30 and also becomes the account id, so each root
        // yields one account.
        val searchPath = rootPath + File.separator + "com.tencent.mobileqq" + File.separator + "Tencent" + File.separator + "QQfile_recv"
        log("===>>QQ搜索路径->---\n---$searchPath")
        // Registers the account before any file is checked, so a root with no matching files still
        // gets an account row on save.
        val accountId = getAccountId(searchPath, GetStringResUtils.get(R.string.str_collect))
        // takeIf passes when the folder exists or is readable; a missing grant or a missing child
        // folder makes the chain return null and nothing is scanned.
        if (Build.VERSION.SDK_INT >= 30) {
            Android11DataUtil.getThirdAppPackageDocumentFile(activity, "com.tencent.mobileqq")//QQ
                ?.findFile("Tencent")
                ?.findFile("QQfile_recv")
                ?.takeIf {
                    it.exists() || it.canRead()
                }
                ?.also {
                    searchFile11(it, CommonContent.ChatVoiceSource.SOURCE_QQ_COLLECT, accountId)
                }
        } else {
            if (FileUtils.exist(searchPath)) {
                searchFiles10(searchPath, CommonContent.ChatVoiceSource.SOURCE_QQ_COLLECT, accountId)
            }
        }
    }

    private fun searchFiles10(path: String, source: Int, accountId: String) {
        getFileList10(path, source, accountId)
    }

    /**
     * 递归遍历目录，收集符合条件的QQ语音文件（.slk/.amr）
     *
     * @param path
     */
    private fun getFileList10(path: String, source: Int, accountId: String) {
        // listFiles returns null for a non-directory or an I/O error, and the safe call then skips
        // the folder.
        File(path)
            .listFiles { file ->
                file != null && file.canRead()
            }
            ?.forEach {
                if (it.isFile && checkIsQQVoiceFile(it)) {
                    qqDispatcherData(Android11DataUtil.transform2FileDataVo(it), source, accountId)
                } else if (it.isDirectory) {
                    getFileList10(it.absolutePath, source, accountId)
                }
            }
    }

    // 只检查当前目录下的文件，不进入子目录
    private fun searchFile11(documentFile: DocumentFile, source: Int, accountId: String) {
        documentFile.listFiles()
            .forEach {
                // Entries that are null, unreadable or have no name are skipped before the type
                // and filter checks.
                if (it == null || !it.canRead() || TextUtils.isEmpty(it.name)) return@forEach
                if (it.isFile && checkIsQQVoiceFile(it)) {
                    qqDispatcherData(Android11DataUtil.transform2FileDataVo(it), source, accountId)
                }
            }
    }

    private fun checkIsQQVoiceFile(documentFile: DocumentFile): Boolean {
        if (TextUtils.isEmpty(documentFile.name)) return false
        // A file qualifies when it is over 200 bytes, ends in .slk or .amr, and its modification
        // time is inside the window; with a window of 1000 to 2000, a file modified at 2000 passes
        // and one modified at 2001 fails.
        val isLength = documentFile.length() > 200
        val isThumb = documentFile.name!!.endsWith(".slk") || documentFile.name!!.endsWith(".amr")
        val lastModified = documentFile.lastModified()
        return isLength && isThumb && (startRefreshTime <= lastModified && lastModified <= endRefreshTime)
    }

    private fun checkIsQQVoiceFile(file: File): Boolean {
        if (TextUtils.isEmpty(file.name)) return false
        val isLength = file.length() > 200
        val isThumb = file.name.endsWith(".slk") || file.name.endsWith(".amr")
        val lastModified = file.lastModified()
        return isLength && isThumb && (startRefreshTime <= lastModified && lastModified <= endRefreshTime)
    }

    private fun qqDispatcherData(file: FileDataVo, source: Int, accountId: String) {
        // The dot-prefixed extension is swapped to build the cache targets, so "note.amr" becomes
        // CacheDir plus "note.mp3" and CacheDir plus "note.pcm".
        val fileSuffix: String = FileUtils.getExtensionIncludeDot(file.name)!!
        val qqEntity = ChatVoiceEntity()
        qqEntity.friendId = GetStringResUtils.get(R.string.str_collect)
        qqEntity.sourcePath = file.absolutePath //设置原始文件地址
        qqEntity.enabledPath = CommonContent.PrivatelyFileDir.CacheDir + file.name.replace(fileSuffix, ".mp3") //设置MP3转换地址
        qqEntity.pcmPath = CommonContent.PrivatelyFileDir.CacheDir + file.name.replace(fileSuffix, ".pcm") //设置PCM
        qqEntity.fileSize = file.length
        qqEntity.fileName = file.name
        qqEntity.createTime = file.createTime
        qqEntity.sourceType = source
        qqEntity.chatAccountId = accountId
        // Each accepted file also increments the shared search counter.
        allVoiceArray.add(qqEntity)
        //计数器
        AudioDataSearchFindUtil.searchCount.getAndAdd(1)
    }

    /**
     * Returns the given path unchanged in every case; it only makes sure an account with the given
     * nickname is in the map for that path.
     */
    private fun getAccountId(filePathOrUri: String, nikeName: String): String {
        //检查用户
        if (chatAccountMap.containsKey(filePathOrUri)) {
            return filePathOrUri
        }
        val chatAccount = ChatAccountEntity()
        chatAccount.sourceType = CommonContent.ChatVoiceSource.SOURCE_QQ_COLLECT //来源类型
        chatAccount.chatAccountId = filePathOrUri
        chatAccount.note = ""
        chatAccount.nickname = nikeName
        chatAccountMap[filePathOrUri] = chatAccount
        return filePathOrUri
    }

}
