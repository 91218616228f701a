/*
 * Scans the Tim app's storage for voice files and stores each match as a ChatVoiceEntity linked to
 * an account. A file matches if it ends in .slk or .amr, is over 200 bytes and was modified inside
 * a time window. startSearch loads known accounts, walks each data path as either chat folders or
 * the collection audio folder, waits for background walkers, then persists voices and accounts. On
 * Android R and above the walk goes through DocumentFile on IO threads counted by threadCount;
 * below that it recurses with java.io.File on the calling thread. Both walks feed
 * qqDispatcherData, which appends to allVoiceArray and bumps the shared search counter.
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
import com.ab.main.ui.utils.NumberUtil
import com.ab.main.ui.utils.android11file.Android11DataUtil
import com.google.gson.Gson
import java.io.File
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class SearchTimVoiceUtil(private val activity: Activity) {
    //开始刷新的时间
    private var startRefreshTime = 0L
    /**
     * Counts pending DocumentFile walkers. Each is counted before its task is posted and uncounted
     * at the task's end. A parent registers its subfolder tasks before uncounting itself, so zero
     * means the whole tree is done.
     */
    internal var threadCount = AtomicInteger(0)

    //结束刷新的时间
    private var endRefreshTime: Long? = CommonContent.Time.FUTURE

    //所有的语音List
    private var allVoiceArray = CopyOnWriteArrayList<ChatVoiceEntity>()
    /**
     * Keyed by chatAccountId, which is a path or URI string, so rediscovered folders reuse their
     * cached account.
     */
    private var chatAccountMap: MutableMap<String, ChatAccountEntity> =
        Collections.synchronizedMap(HashMap<String, ChatAccountEntity>())


    /**
     * Chooses between the collection scan and the chat scan, and the refresh-time preference key
     * written on save.
     */
    private var isCollect = true

    /**
     * 开始搜索
     *
     * 1、读取目录下所有账号（依靠目录名是否为数字来判断）
     * 2、找到所有的slk、amr文件
     * 3、开始转dao并入库
     */
    fun startSearch(
        dataPathList: ArrayList<String>,
        startRefreshTime: Long,
        endRefreshTime: Long,
        isCollect: Boolean,
        callback: () -> Unit,
    ) {
        log("=============Tim语音扫描开始=============")
        this.startRefreshTime = startRefreshTime
        this.endRefreshTime = endRefreshTime
        this.isCollect = isCollect

        //提前将账号缓存起来
        initAccount()
        //开始查询
        for (dataPath in dataPathList) {
            if (isCollect) {
                searchCollection(dataPath)
            } else {
                searchChat(dataPath)
            }
        }

        // Spins until every DocumentFile task has finished. Below Android R nothing increments the
        // counter, so this falls straight through.
        while (threadCount.get() != 0) {
            //等待所有扫描线程结束
        }

        log("=============Tim语音扫描完成=============" + allVoiceArray.size)
        // 再转成dao，然后都存到数据库中
        saveData2SQL()

        log("=============Tim语音入库结束=============")
        callback()
    }

    private fun initAccount() {
        val accountDao = DatabaseManager.db.chatAccountDao()
        val accountList = accountDao.queryBySourceType(
            *intArrayOf(
                CommonContent.ChatVoiceSource.SOURCE_TIM,
                CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT
            )
        )
        // Loads both Tim and Tim-collection accounts, whatever mode this run uses.
        if (accountList.isNotEmpty()) {
            for (chatAccountEntity in accountList) {
                chatAccountMap[chatAccountEntity.chatAccountId] = chatAccountEntity
            }
        }
    }

    /**
     * Records the refresh time before inserting data. All cached accounts are inserted, including
     * the ones preloaded by initAccount. Both collections are then cleared so the next startSearch
     * starts empty.
     */
    private fun saveData2SQL() {
        //1、记录刷新时间
        SharedPreferenceUtil.push(
            if (isCollect) "REFRESH_TIME_LAST_TIM_COLLECT"
            else "REFRESH_TIME_LAST_TIM",
            System.currentTimeMillis()
        )

        //2、缓存数据库
        log("最终tim扫描后数据==>>" + Gson().toJson(allVoiceArray))
        if (allVoiceArray.size > 0) {
            VoiceInsertUtil.insert2SQL(allVoiceArray)
        }

        //3、账号入库
        if (!chatAccountMap.values.isEmpty()) {
            DatabaseManager.db.chatAccountDao()
                .insert(*chatAccountMap.values.toTypedArray())
        }

        //4、清理内存
        allVoiceArray.clear()
        chatAccountMap.clear()
    }

    /**
     * For example, rootPath "/storage/emulated/0/Android/data" yields
     * ".../com.tencent.tim/Tencent/Tim". On Android R and above that string is only logged and the
     * tree is reached through DocumentFile instead.
     */
    private fun searchChat(rootPath: String) {
        //拼接最终的目录地址
        val chatVoicePath: String = (rootPath + File.separator + "com.tencent.tim"
                + File.separator
                + "Tencent"
                + File.separator
                + "Tim")

        log("===>>Tim搜索路径->$chatVoicePath")

        //Android 11的目录如下
        //文件目录：/storage/emulated/0/Android/data/com.tencent.tim/Tencent/Tim
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val rootDocumentFile = Android11DataUtil
                .getThirdAppPackageDocumentFile(activity, "com.tencent.tim")
                ?.findFile("Tencent")
                ?.findFile("Tim")
            if (rootDocumentFile == null) {
                log("==>>chatVoicePath为null$chatVoicePath")
                return
            }
            if (!rootDocumentFile.exists()) {
                log("==>>chatVoicePath-不存在$chatVoicePath")
                return
            }
            log("==>>rootDocumentFile=" + rootDocumentFile.name)
            for (item in rootDocumentFile.listFiles()) {
                //tim下面是账号目录
                log("==>>当前item=>" + item?.name)
                // Only folders with non-empty numeric names count as account folders; anything
                // else under Tim is skipped.
                if (item != null && item.exists()
                    && !TextUtils.isEmpty(item.name) && NumberUtil.isNumeric(
                        item.name
                    )
                ) {
                    //存在语音文件
                    val pttDocumentFile = item.findFile("ptt")
                    if (pttDocumentFile != null && pttDocumentFile.exists()
                        && pttDocumentFile.canRead()
                    ) {
                        // On this branch the account id is the account folder's URI string. The
                        // older branch below uses the ptt folder's path, so the two branches give
                        // the same account different ids.
                        val accountId = getAccountId(
                            item.uri.toString(),
                            item.name!!,
                            CommonContent.ChatVoiceSource.SOURCE_TIM
                        )
                        searchFiles11(
                            pttDocumentFile,
                            CommonContent.ChatVoiceSource.SOURCE_TIM,
                            accountId
                        )
                    }
                }
            }
        }
        //其他低版本直接扫描即可
        else {
            if (!FileUtils.exist(chatVoicePath)) return
            for (dir in FileUtils.listDirs(chatVoicePath)) {
                //如果内部存在ptt文件夹才行
                val ptt = dir.absolutePath + File.separator + "ptt"
                if (FileUtils.exist(ptt)) {
                    val accountId = getAccountId(
                        ptt,
                        dir.name,
                        CommonContent.ChatVoiceSource.SOURCE_TIM
                    )

                    //开始对ptt文件家搜索
                    searchFiles10(ptt, CommonContent.ChatVoiceSource.SOURCE_TIM, accountId)
                }
            }
        }
    }

    /**
     * Collection voices all belong to one fixed account, named from a string resource and
     * identified by the collection path string.
     */
    private fun searchCollection(rootPath: String) {
        val collectionPath = (rootPath + File.separator + "com.tencent.tim"
                + File.separator
                + "Tencent"
                + File.separator
                + "QQ_Collection" + File.separator
                + "audio") //拼接最终的目录地址
        log("===>>Tim的收藏语音搜索路径->$collectionPath")

        //为collect定义一个账号
        val accountName = GetStringResUtils.get(R.string.str_tim_collection)
        // The account is created before the folder's existence is checked, so it is cached and
        // saved even when nothing is found.
        val accountId = getAccountId(
            collectionPath,
            accountName,
            CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //Android 11的目录如下
            //文件目录：/storage/emulated/0/Android/data/com.tencent.tim/Tencent/QQ_Collection/audio
            val audioDocumentFile = Android11DataUtil
                .getThirdAppPackageDocumentFile(activity, "com.tencent.tim")
                ?.findFile("Tencent")
                ?.findFile("QQ_Collection")
                ?.findFile("audio")
            // Passes if the folder exists or is readable; the worker task checks exists and
            // canRead again before listing.
            if (audioDocumentFile != null && (audioDocumentFile.exists() || audioDocumentFile.canRead())) {
                searchFiles11(
                    audioDocumentFile,
                    CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT,
                    accountId
                )
            }
        } else {
            if (!FileUtils.exist(collectionPath)) { // 不存在的目录，直接扫描没用
                return
            }
            searchFiles10(collectionPath, CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT, accountId)
        }
    }

    /**
     * 在Android 11上及以上的不能及时访问Android/data目录
     * 需要单独走逻辑[searchFiles11]
     */
    private fun searchFiles10(path: String, source: Int, accountId: String) {
        findVoiceFile(path, source, accountId)
    }

    /**
     * The filter applies the time window to directories as well as files, so a subfolder last
     * modified outside the window is not descended into. Matching files go to qqDispatcherData;
     * other files are ignored.
     */
    private fun findVoiceFile(path: String, source: Int, accountId: String) {
        val fileList = File(path)
            .listFiles { file: File? ->
                file != null && file.canRead()
                        && file.lastModified() >= startRefreshTime && file.lastModified() <= endRefreshTime!!
            }
        if (null != fileList) {
            for (f in fileList) {
                //判断slk文件
                if (f.isFile && f.length() > 200) {
                    if (f.name.endsWith(".slk")) {
                        qqDispatcherData(Android11DataUtil.transform2FileDataVo(f), source, accountId)
                        continue
                    } else if (f.name.endsWith(".amr")) {
                        //amr文件同样加入到文件列表中
                        qqDispatcherData(Android11DataUtil.transform2FileDataVo(f), source, accountId)
                        continue
                    }
                    //文件继续往下走
                }
                if (f.isDirectory) {
                    searchFiles10(f.absolutePath, source, accountId)
                }
            }
        }
    }

    /**
     * 在Android 11上及以上的不能及时访问Android/data目录
     */
    private fun searchFiles11(documentFile: DocumentFile, source: Int, accountId: String) {
        // Increments before posting so the wait in startSearch cannot see zero while this task is
        // still queued.
        threadCount.incrementAndGet()
        threadIO {
            if (documentFile.exists() && documentFile.canRead()) {
                findVoiceFile(documentFile, source, accountId)
            }
            threadCount.getAndDecrement()
        }
    }

    /**
     * Unlike the java.io.File walk, directories here are not time-filtered. Each directory gets
     * its own IO task, and files must pass readability, a non-blank name, the time window, the
     * 200-byte minimum and the extension check.
     */
    private fun findVoiceFile(documentFile: DocumentFile, source: Int, accountId: String) {
        for (f in documentFile.listFiles()) {
            if (f.isDirectory) {
                searchFiles11(f, source, accountId)
            } else if (f != null
                && f.canRead()
                && !f.name.isNullOrBlank()
                && f.lastModified() >= startRefreshTime && f.lastModified() <= endRefreshTime!!
            ) {
                //判断slk文件
                if (f.length() > 200) {
                    if (f.name!!.endsWith(".slk") || f.name!!.endsWith(".amr")
                    ) {
                        qqDispatcherData(Android11DataUtil.transform2FileDataVo(f), source, accountId)
                    }
                }
            }
        }
    }

    /**
     * Turns a found file into an entity. Its output paths are built from the cache directory and
     * the file name with the extension swapped. For example, "a1.slk" gives enabledPath CacheDir +
     * "a1.mp3" and pcmPath CacheDir + "a1.pcm".
     */
    private fun qqDispatcherData(file: FileDataVo, source: Int, accountId: String) {
        val extensionIncludeDot = FileUtils.getExtensionIncludeDot(file.name)

        val dao = ChatVoiceEntity()
        // Chat and collection voices get different fixed labels as friendId rather than a real
        // contact.
        dao.friendId = GetStringResUtils.get(
            if (CommonContent.ChatVoiceSource.SOURCE_TIM_COLLECT != source) R.string.str_tim_audio
            else R.string.str_tim_collection
        )
        dao.sourcePath = file.absolutePath

        //文件最终存放在私有缓存目录下
        dao.enabledPath = (CommonContent.PrivatelyFileDir.CacheDir
                + file.name.replace(extensionIncludeDot!!, ".mp3")
                )
        dao.pcmPath = (CommonContent.PrivatelyFileDir.CacheDir
                + file.name.replace(extensionIncludeDot, ".pcm")
                )
        dao.fileSize = file.length
        dao.fileName = file.name
        dao.createTime = file.createTime
        dao.sourceType = source
        dao.chatAccountId = accountId
        allVoiceArray.add(dao)

        //令进度+1
        AudioDataSearchFindUtil.searchCount.getAndAdd(1)
    }


    /**
     * 获取缓存的账号
     *
     * @param filePathOrUri 账号对应的文件目录
     * @param nikeName 昵称
     * @param source 来源
     * @return 账号
     */
    private fun getAccountId(filePathOrUri: String, nikeName: String, source: Int): String {
        // Returns the path or URI itself as the id. An account seen before keeps its stored
        // fields; the nickname passed in is used only when creating a new one.
        if (chatAccountMap.containsKey(filePathOrUri)) {
            return filePathOrUri
        }
        val account = ChatAccountEntity()
        account.sourceType = source
        account.chatAccountId = filePathOrUri
        // New accounts start with an empty note; getAccountId sets no other defaults besides
        // source type, id and nickname.
        account.note = ""
        account.nickname = nikeName
        chatAccountMap[filePathOrUri] = account
        return filePathOrUri
    }


}
