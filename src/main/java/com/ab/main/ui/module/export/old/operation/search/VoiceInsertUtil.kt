package com.ab.main.ui.module.export.old.operation.search

import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.ChatVoiceEntity
import com.ab.main.base.utils.log
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 语音数据入库，过滤已删除的记录
 */
object VoiceInsertUtil {

    /**
     * 此操作为删除后的文件，再次扫描出来的情况
     * 通过文件路径过滤
     * 再次查询数据库，则过滤，防止已经删除的文件再次入库
     */
    fun insert2SQL(dataList: CopyOnWriteArrayList<ChatVoiceEntity>) {
        // An empty list returns before querying the delete-record table.
        if (dataList.isEmpty()) {
            log("insert2SQL入库数据为空")
            return
        }

        // 过滤删除的数据，不让其再次添加
        val localDeleteVoiceRecord = DatabaseManager.db.deleteVoiceRecordDao().queryAll()
        val deleteVoiceSourcePathMap: HashMap<String?, Any?> = HashMap<String?, Any?>()

        val deleteArray = mutableListOf<ChatVoiceEntity>()
        localDeleteVoiceRecord.forEach {
            deleteVoiceSourcePathMap[it.sourcePath] = it.pathHashcode
        }

        if (localDeleteVoiceRecord.isNotEmpty()) {
            dataList.forEach {
                if (deleteVoiceSourcePathMap.containsKey(it.sourcePath)){
                    deleteArray.add(it)
                }
            }
            // Removal goes through a Set built from the matches, so removeAll on the copy-on-write
            // list checks membership without scanning a list.
            dataList.removeAll(deleteArray.toSet())
            deleteVoiceSourcePathMap.clear()
        }

        if (dataList.isNotEmpty()) {
            // The caller's list is changed in place, so after this call it holds only the rows
            // that were actually passed to insert.
            DatabaseManager.db.chatVoiceDao().insert(*dataList.toTypedArray())
        }
    }

    /**
     * 此操作为删除后的文件，再次扫描出来的情况
     * 通过文件路径过滤
     * 再次查询数据库，则过滤，防止已经删除的文件再次入库
     */
    fun insert2SQL(dataList: MutableList<ChatVoiceEntity>) {
        // Same filtering as the CopyOnWriteArrayList overload, but here an empty list is skipped
        // without logging.
        if (dataList.isNotEmpty()) {
            // 过滤删除的数据，不让其再次添加
            val localDeleteVoiceRecord = DatabaseManager.db.deleteVoiceRecordDao().queryAll()
            val deleteVoiceSourcePathMap: HashMap<String?, Any?> = HashMap<String?, Any?>()

            val deleteArray = mutableListOf<ChatVoiceEntity>()
            localDeleteVoiceRecord.forEach {
                deleteVoiceSourcePathMap[it.sourcePath] = it.pathHashcode
            }
            if (localDeleteVoiceRecord.isNotEmpty()) {
                dataList.forEach {
                    if (deleteVoiceSourcePathMap.containsKey(it.sourcePath)){
                        deleteArray.add(it)
                    }
                }
                dataList.removeAll(deleteArray)
                deleteVoiceSourcePathMap.clear()
            }

            if (dataList.isNotEmpty()) {
                DatabaseManager.db.chatVoiceDao().insert(*dataList.toTypedArray())
            }
        }
    }
}
