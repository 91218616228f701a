/*
 * Scans the WeChat data folder under each storage root for voice message files, turns each match
 * into a ChatVoiceEntity, and stores the results with account and friend records in the local
 * database. startSearch sets the time window and loads known accounts. The walk then goes down
 * through MicroMsg, a 32-character account folder, voice2 and two nested folder levels, using
 * java.io.File before Android 11 and DocumentFile from then on. Each level runs on threadIO and
 * counts itself in threadCount, so startSearch waits for the count to reach zero before writing.
 * The list and maps are shared by all worker threads and are cleared after each save.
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
import com.ab.main.base.database.entity.WechatFriendEntity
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
import java.util.concurrent.atomic.AtomicInteger

class SearchWeChatVoiceUtil(private val activity: Activity) {
    /**
     * Number of scan tasks queued or running. Each task is counted in the calling thread before
     * threadIO starts it, and it decrements only as its last step. A parent counts its children
     * before its own decrement, so the count cannot reach zero while deeper levels are still
     * pending.
     */
    val threadCount = AtomicInteger(0)
    /**
     * Inclusive lastModified window, applied only to the second folder level under voice2;
     * startSearch sets it before any task starts.
     */
    var startRefreshTime = 0L
    var endRefreshTime = CommonContent.Time.FUTURE
    /**
     * Voices collected by all worker threads; the copy-on-write list lets them append concurrently
     * while startSearch reads its size.
     */
    private val allVoiceArray = CopyOnWriteArrayList<ChatVoiceEntity>(ArrayList<ChatVoiceEntity>())
    /**
     * Each friendId maps to itself, so the map acts as the set of friends seen in this run.
     */
    private val friendsMap: MutableMap<String, String> = Collections.synchronizedMap(LinkedHashMap())
    /**
     * Accounts keyed by chatAccountId. It is preloaded from the database, then extended by
     * getChatAccountId as new account folders are found.
     */
    private val chatAccountMap: MutableMap<String, ChatAccountEntity> = Collections.synchronizedMap(HashMap())

    fun startSearch(
        rootPathList: ArrayList<String>,
        startRefreshTime: Long,
        endRefreshTime: Long,
        callback: () -> Unit
    ) {
        log(
            "=============微信语音扫描开始============时间范围为=" + startRefreshTime + "---" + endRefreshTime
        )
        this.startRefreshTime = startRefreshTime
        this.endRefreshTime = endRefreshTime
        // Loading stored accounts first lets getChatAccountId find existing ids and keep their
        // stored records instead of building new ones.
        val accountEntityList = DatabaseManager.db.chatAccountDao().queryBySourceType(CommonContent.ChatVoiceSource.SOURCE_WECHAT)
        for (accountEntity in accountEntityList) {
            chatAccountMap[accountEntity.chatAccountId] = accountEntity
        }
        // Each call only queues threadIO tasks and returns, so the real work is still running when
        // the wait loop starts.
        rootPathList.forEach {
            searchWeChatVoiceData(it)
        }
        // wait until all scanning threads have finished
        do {
        } while (threadCount.get() != 0)
        // Here threadCount has been zero, so no task is still appending to allVoiceArray.
        log("=============微信语音扫描完成=============" + allVoiceArray.size)
        // Keeps the earliest start time ever scanned. With 1000 saved, a start of 500 stores 500
        // and a start of 2000 leaves 1000; with nothing saved (0), the new start is stored.
        val savedTime = SharedPreferenceUtil.getValueLong("SEARCH_START_TIME_WECHAT")
        if (startRefreshTime < savedTime || savedTime == 0L) {
            SharedPreferenceUtil.push("SEARCH_START_TIME_WECHAT", startRefreshTime)
        }
        // Saving comes before the callback, so the callback sees the database already updated.
        saveData2SQL()
        callback()
        log("=============微信语音入库结束=============")
    }

    private fun saveData2SQL() {
        val dao = DatabaseManager.db.chatVoiceDao()
        // The refresh time is recorded only when WeChat voices already existed before this insert,
        // so a first scan into an empty table leaves it unset.
        if (dao.queryCountBySourceType(CommonContent.ChatVoiceSource.SOURCE_WECHAT) > 0) {
            SharedPreferenceUtil.push("REFRESH_TIME_LAST_WECHAT", System.currentTimeMillis())
        }
        if (allVoiceArray.size > 0) {
            VoiceInsertUtil.insert2SQL(allVoiceArray)
        }
        if (chatAccountMap.values.isNotEmpty()) {
            val accountDao = DatabaseManager.db.chatAccountDao()
            // Writes every account in the map, including those loaded at the start as well as new
            // ones.
            accountDao.insert(*(chatAccountMap.values.toTypedArray()))
        }

        //将扫描到的微信好友数据存入数据库
        if (friendsMap.isNotEmpty()) {
            // Stored friend ids are collected so that only ids not yet in the database become new
            // rows; an id stored earlier is skipped.
            val weChatFriendList = DatabaseManager.db.wechatFriendDao().queryAll()

            val oldFriendsMap: MutableMap<String, WechatFriendEntity?> = Collections.synchronizedMap(HashMap())
            for (wechatFriendEntity in weChatFriendList) {
                oldFriendsMap[wechatFriendEntity!!.friendId] = wechatFriendEntity
            }

            val friendList: MutableList<WechatFriendEntity> = Collections.synchronizedList(ArrayList())
            for (friendId in friendsMap.values) {
                if (!oldFriendsMap.containsKey(friendId)) {
                    val wechatFriendEntity = WechatFriendEntity()
                    wechatFriendEntity.friendId = friendId
                    friendList.add(wechatFriendEntity)
                }
            }
            if (friendList.size > 0) {
                val wechatFriendDao = DatabaseManager.db.wechatFriendDao()
                wechatFriendDao.insert(*(friendList.toTypedArray()))
            }
        }


        // Clearing lets the same instance run startSearch again without carrying over earlier
        // results.
        allVoiceArray.clear()
        friendsMap.clear()
        chatAccountMap.clear()
    }

    private fun searchWeChatVoiceData(rootPath: String) {//rootPath为挂载点路径
        // This path is used only on the pre-Android 11 branch. From Android 11 the tree comes from
        // the package's DocumentFile, independent of rootPath.
        val weChatVoice = "$rootPath/Android/data/com.tencent.mm/MicroMsg"
        log("微信语音路径======>$weChatVoice")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Null when the package folder is not available through Android11DataUtil; then
            // nothing is scanned for this root.
            val microMsgDocumentFile = Android11DataUtil.getThirdAppPackageDocumentFile(activity, "com.tencent.mm")?.findFile("MicroMsg")
            if (microMsgDocumentFile != null && microMsgDocumentFile.canRead()) {
                searchNewAndroid(microMsgDocumentFile)
            }
        } else {
            if (FileUtils.exist(weChatVoice)) {//第一步查找MicroMsg下的32位文件夹
                val microMsgChildren = FileUtils.listDirs(weChatVoice)
                for (child in microMsgChildren) {
                    // Only directory names of exactly 32 characters are treated as account
                    // folders.
                    if (child != null && child.isDirectory && !TextUtils.isEmpty(child.name) && child.name.length == 32 && child.canRead()) {
                        val voice2Path = child.absolutePath + File.separator + "voice2"//第二步查找是否存在voice2文件夹
                        val voice2File = File(voice2Path)
                        log("==>>微信语音路径!=>$voice2Path")
                        if (voice2File.isDirectory && voice2File.exists() && voice2File.canRead()) {
                            // The account id is hashed from the absolute path of the 32-character
                            // folder.
                            searchDirVoice2API10(voice2Path, getChatAccountId(child.absolutePath))//查找文件路径，并作为后续的上级路径
                        }
                    }
                }
            }
        }
    }

    private fun searchNewAndroid(microMsgDocumentFile: DocumentFile) {
        if (microMsgDocumentFile.exists()) {
            val microMsgChildren = microMsgDocumentFile.listFiles()
            for (child in microMsgChildren) {
                if (child != null && child.isDirectory && !TextUtils.isEmpty(child.name) && child.name!!.length == 32 && child.canRead()) {
                    log("==>>微信语音路径!长度32位的文件夹为=" + child.name)
                    val voice2Path = child.findFile("voice2")//第二步查找是否存在voice2文件夹
                    if (voice2Path != null && voice2Path.isDirectory && voice2Path.exists() && voice2Path.canRead()) {
                        // Here the id is hashed from the content URI string, so it differs from
                        // the id the file-path branch gives for the same folder.
                        searchDirVoice2API11(voice2Path, getChatAccountId(child.uri.toString()))//查找文件路径，并作为后续的上级路径
                    }
                }
            }
        }
    }

    private fun searchDirVoice2API10(voice2Path: String, accountId: String) {
        // Counted before threadIO so the waiting loop in startSearch sees this task even before it
        // starts.
        threadCount.incrementAndGet()
        threadIO {
            val files = File(voice2Path).listFiles {
                it != null && it.exists() && it.canRead() && !TextUtils.isEmpty(it.name)
            }
            if (files != null) {
                for (itemDir in files) {
                    if (itemDir.isDirectory) {
                        // The first level under voice2 descends into every readable subfolder,
                        // with no time filter.
                        searchDirVoice2SubDir1API10(itemDir.absolutePath, accountId)
                    }
                }
            }
            threadCount.getAndDecrement()
        }
    }

    fun searchDirVoice2SubDir1API10(path: String, accountId: String) {
        threadCount.incrementAndGet()
        threadIO {
            val files = File(path).listFiles {
                it != null && it.exists() && it.canRead() && !TextUtils.isEmpty(it.name)
            }
            if (files != null) {
                for (itemDir in files) {
                    // Window example: with start 1000 and end 2000, a folder modified at 2000 is
                    // scanned and one modified at 2001 is skipped.
                    if (itemDir.isDirectory && (startRefreshTime <= itemDir.lastModified() && itemDir.lastModified() <= endRefreshTime)) {
                        searchDirVoice2SubDir2API10(itemDir.absolutePath, accountId)
                    }
                }
            }
            threadCount.getAndDecrement()
        }
    }

    fun searchDirVoice2SubDir2API10(path: String, accountId: String) {
        threadCount.incrementAndGet()
        threadIO {
            val files = File(path).listFiles {
                it != null && it.exists() && it.canRead() && !TextUtils.isEmpty(it.name)
            }
            if (files != null) {
                for (itemFile in files) {
                    // Only regular files larger than 200 bytes ending in .silk or .amr become
                    // voice entries.
                    if (itemFile.isFile && itemFile.length() > 200 && (itemFile.name.endsWith(".silk") || itemFile.name.endsWith(".amr"))) {
                        weChatDispatcherData(Android11DataUtil.transform2FileDataVo(itemFile), accountId)
                    }
                }
            }
            threadCount.getAndDecrement()
        }
    }

    private fun searchDirVoice2API11(voice2DocumentFile: DocumentFile?, accountId: String) {
        threadCount.incrementAndGet()
        threadIO {
            // If the folder is missing, no listing is done but the count is still decremented
            // below.
            if (voice2DocumentFile != null && voice2DocumentFile.exists() && !TextUtils.isEmpty(accountId)) {
                val files = voice2DocumentFile.listFiles()
                // Unlike the file-path branch, this level checks no readability before descending.
                for (itemDir in files) {
                    if (itemDir.isDirectory) {
                        searchDirVoice2SubDir1API11(itemDir, accountId)
                    }
                }
            }
            threadCount.getAndDecrement()
        }
    }

    fun searchDirVoice2SubDir1API11(documentFile: DocumentFile, accountId: String) {
        threadCount.incrementAndGet()
        threadIO {
            val files = documentFile.listFiles()
            for (itemDir in files) {
                // Readability and name checks happen here per entry, since DocumentFile.listFiles
                // takes no filter.
                if (itemDir != null && itemDir.exists() && itemDir.canRead() && !TextUtils.isEmpty(itemDir.name)) {
                    if (itemDir.isDirectory && (startRefreshTime <= itemDir.lastModified() && itemDir.lastModified() <= endRefreshTime)) {
                        searchDirVoice2SubDir2API11(itemDir, accountId)
                    }
                }
            }
            threadCount.getAndDecrement()
        }
    }

    fun searchDirVoice2SubDir2API11(documentFile: DocumentFile, accountId: String) {
        threadCount.incrementAndGet()
        threadIO {
            val files = documentFile.listFiles()
            for (itemFile in files) {
                // Same size and extension rule as the file-path branch.
                if (itemFile.isFile && itemFile.length() > 200 && (itemFile.name!!.endsWith(
                        ".silk"
                    ) || itemFile.name!!.endsWith(".amr"))
                ) {
                    weChatDispatcherData(Android11DataUtil.transform2FileDataVo(itemFile), accountId)
                }
            }
            threadCount.getAndDecrement()
        }
    }

    /**
     * Runs on worker threads and only touches the concurrent collections, so many calls can run at
     * once.
     */
    fun weChatDispatcherData(file: FileDataVo, user: String) {
        val dataAudioEntity = ChatVoiceEntity()
        dataAudioEntity.friendId = getAuthorName(file)
        dataAudioEntity.sourcePath = file.absolutePath
        // The cache paths strip every ".amr" and ".silk" in the name, not only the suffix; for
        // "abc.silk" they become CacheDir + "abc.mp3" and CacheDir + "abc.pcm".
        dataAudioEntity.enabledPath = CommonContent.PrivatelyFileDir.CacheDir + file.name.replace(".amr", "")
            .replace(".silk", "") + ".mp3"
        dataAudioEntity.pcmPath = CommonContent.PrivatelyFileDir.CacheDir + file.name.replace(".amr", "")
            .replace(".silk", "") + ".pcm"
        dataAudioEntity.fileSize =  file.length
        dataAudioEntity.fileName = file.name
        dataAudioEntity.createTime = file.createTime
        dataAudioEntity.sourceType = CommonContent.ChatVoiceSource.SOURCE_WECHAT
        dataAudioEntity.chatAccountId = user
        allVoiceArray.add(dataAudioEntity)
        // A shared counter outside this class, bumped once per collected voice.
        AudioDataSearchFindUtil.searchCount.getAndAdd(1)
        //存储数据
        if (!friendsMap.containsKey(dataAudioEntity.friendId)) {
            // Check-then-put is not atomic, but a race only writes the same key and value again.
            friendsMap[dataAudioEntity.friendId] = dataAudioEntity.friendId
        }
    }

    private fun getAuthorName(file: FileDataVo): String {
        // For a 30-character name, the friend id is the six characters at indexes 17 to 22; a name
        // of 23 characters or fewer is used whole.
        return if (file.name.length > 23) {
            file.name.substring(17, 23)
        } else {
            file.name
        }
    }

    /**
     * 存储已经扫描过的微信用户信息
     */
    private fun getChatAccountId(path: String): String {
        // The id is the path's hashCode as a decimal string, so the same path gives the same id on
        // every run.
        val id = path.hashCode().toString()
        if (!chatAccountMap.containsKey(id)) {
            // Encoded "%2F" separators in a content URI are turned into "/" so that the last
            // segment is the account folder name on both branches.
            val dirs = path.replace("%2F", "/").split("/")
            var name = ""
            if (dirs.size > 1) {
                val key = dirs[dirs.size - 1]
                val keyLength = key.length
                // For a 32-character folder name, the last five characters become the suffix. If
                // the split yields only one part, name stays empty.
                name = if (keyLength > 5) {
                    key.substring(keyLength - 5)
                } else {
                    GetStringResUtils.get(R.string.str_account_unknown)
                }
            }
            val accountEntity = ChatAccountEntity()
            accountEntity.sourceType = CommonContent.ChatVoiceSource.SOURCE_WECHAT
            accountEntity.chatAccountId = id
            accountEntity.note = path
            // Paths containing MicroMsg get the WeChat account label plus the suffix; any other
            // path gets the unknown-account label.
            accountEntity.nickname = if (path.contains("MicroMsg")) GetStringResUtils.get(
                R.string.str_account_name_wechat
            ) + name else GetStringResUtils.get(R.string.str_account_unknown)
            chatAccountMap[id] = accountEntity
            log("====地址->=>" + chatAccountMap[id]?.note + "-----" + chatAccountMap[id]?.chatAccountId)
        }
        log("getChatAccountId====地址->$path\n---id-$id")
        return id
    }
}
