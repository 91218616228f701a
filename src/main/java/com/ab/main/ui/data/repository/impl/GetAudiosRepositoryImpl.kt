/*
 * Builds lists of audio file entries for the UI from three sources: export records in the local
 * database, the system media store, and a scan of a WeiXin download folder under each storage root
 * plus the app's own MUSIC folder. getAudios starts the three sources concurrently on the IO
 * dispatcher and merges their results. It then drops duplicates, sorts newest first and marks
 * entries whose path is a key of chooseMap as selected. getDirAndAudioByPath lists one directory's
 * subdirectories and audio files, using the same ordering and selection marking.
 */
package com.ab.main.ui.data.repository.impl

import android.provider.MediaStore
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.base.utils.log
import com.ab.main.base.vo.CommonFileVo
import com.ab.main.ui.common.CommonContent
import com.ab.main.ui.data.repository.IGetAudiosRepository
import com.ab.main.ui.module.export.old.operation.search.AudioDataSearchFindUtil
import com.ab.main.ui.utils.CheckIsAudioFileUtil
import com.ab.main.ui.utils.android11file.Android11DataUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetAudiosRepositoryImpl @Inject constructor() : IGetAudiosRepository {

    /**
     * Each source is a one-shot Flow, and first() takes its only emitted list.
     */
    override suspend fun getAudios(chooseMap: Map<String, Any>): List<CommonFileVo> = withContext(Dispatchers.IO) {
        val resultList: MutableList<CommonFileVo> = mutableListOf()
        val tempList: MutableList<Deferred<List<CommonFileVo>>> = mutableListOf()
        //导出记录
        val asyncBlock0 = async {
            val list = DatabaseManager.db.exportRecordDao().observeAllRecords().first().map {
                CommonFileVo(it)
            }
            list
        }
        tempList.add(asyncBlock0)
        //媒体库中的音频
        val asyncBlock1 = async(block = {
            queryPhoneAudios().first()
        })
        tempList.add(asyncBlock1)
        //其他APP里面的音频文件以及自己APP生成的文件Music
        val asyncBlock2 = async(block = {
            getOtherAppAudios().first()
        })
        tempList.add(asyncBlock2)

        // awaitAll returns the lists in the order they were added: export records, then media
        // store, then other apps. If any block throws, the whole call fails.
        val sourceList = tempList.awaitAll()
        sourceList.flatten().apply {
            resultList.addAll(this)
        }
        //去重
        val removeRepeatSet: HashSet<Pair<String, Long>> = hashSetOf()
        // The key is the name without its last extension plus the size, and the first occurrence
        // wins. For example, an export record "song.mp3" of 1024 bytes and a media store title
        // "song" of 1024 bytes share the key ("song", 1024), so the media store entry is dropped.
        val repeatList = resultList.filter { item ->
            val boolean = removeRepeatSet.add(Pair(first = item.fileName.substringBeforeLast("."), second = item.size))
            boolean
        }
        val copyRepeatList = repeatList.toMutableList()

        //排序
        copyRepeatList.sortWith { o1, o2 -> o2.createTime.compareTo(o1.createTime) }
        // With an empty chooseMap, isSelected keeps whatever value each entry was constructed
        // with.
        if (chooseMap.isNotEmpty()) {
            copyRepeatList.forEach {
                it.isSelected = chooseMap.containsKey(it.path)
            }
        }
        //结果
        copyRepeatList
    }

    override suspend fun getDirAndAudioByPath(dirPath: String, chooseMap: Map<String, Any>): List<CommonFileVo> = withContext(Dispatchers.IO) {
        val resultList: MutableList<CommonFileVo> = mutableListOf()
        // A missing path, or a null result from listFiles, yields an empty list.
        if (File(dirPath).exists()) {
            File(dirPath).listFiles()?.forEach {
                // Directories are always kept so the caller can navigate into them. Plain files
                // are kept only if they pass the audio check.
                if (it.isDirectory) {
                    resultList.add(CommonFileVo(it))
                } else {
                    if (CheckIsAudioFileUtil.isAudioFile(it.absolutePath)) {
                        resultList.add(CommonFileVo(it))
                    }
                }
            }
            // Directories and files are sorted together by createTime rather than grouped.
            resultList.sortWith { o1, o2 -> o2.createTime.compareTo(o1.createTime) }
        }
        if (chooseMap.isNotEmpty()) {
            resultList.forEach {
                it.isSelected = chooseMap.containsKey(it.path)
            }
        }
        resultList
    }


    private fun getOtherAppAudios(): Flow<ArrayList<CommonFileVo>> = flow {
        val tempList: ArrayList<CommonFileVo> = arrayListOf()
        val searchPhoneStorage = AudioDataSearchFindUtil.INSTANCE.searchPhoneStorage()
        searchPhoneStorage.forEach { phonePath ->
            val path = phonePath + File.separator + "Download" + File.separator + "WeiXin"
            log("-->路径$path")
            // This throws if the application instance is null.
            if (Android11DataUtil.exist(CxwkApplication.instance!!, path)) {
                FileUtils.listFiles(path).forEach {
                    if (CheckIsAudioFileUtil.isAudioFile(it.absolutePath)) {
                        tempList.add(CommonFileVo(it))
                    }
                }
            }
        }

        // Files in the app's MUSIC folder are added without the audio-type check used for the
        // WeiXin folder.
        if (FileUtils.exist(CommonContent.AppSaveFilePath.MUSIC)) {
            FileUtils.listFiles(CommonContent.AppSaveFilePath.MUSIC).forEach {
                tempList.add(CommonFileVo(it))
            }
        }
        emit(tempList)
    }


    /**
     * 查询媒体库中的音频，按加入时间倒序
     */
    private fun queryPhoneAudios(): Flow<ArrayList<CommonFileVo>> = flow {
        val tempList: ArrayList<CommonFileVo> = arrayListOf()
        // A null projection returns all columns. The TITLE_KEY order is replaced by the date sort
        // below.
        val cursor = CxwkApplication.instance!!.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY)
        cursor?.use {
            while (it.moveToNext()) {
                val fileName = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                // DATE_ADDED is in seconds and is scaled to milliseconds at assignment, so 1234
                // becomes 1,234,000.
                val createTime = it.getInt(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED))
                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                /**
                 * data 文件路径
                 * date_added 文件加入的时间（秒）
                 * title 没有后缀的文件名称
                 */
                log("========文件地址$path")
                // Rows of 50 bytes or fewer are skipped.
                if (size > 50) {
                    tempList.add(CommonFileVo().apply {
                        this.fileName = fileName
                        this.path = path
                        this.size = size
                        this.isDirectory = false
                        this.createTime = createTime * 1000L
                    })
                }
            }
        }
        tempList.sortWith { o1, o2 -> o2.createTime.compareTo(o1.createTime) }
        emit(tempList)
    }
}
