/*
 * Records exported files in the database on a background coroutine and, when the setting is on for
 * VIP users, copies each file to the public music folder. exportInsert builds the record from the
 * file's path, size and modification time, inserts it, then calls savePublishDir on the same IO
 * thread.
 */
package com.ab.main.ui.utils

import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.ExportRecordEntity
import com.ab.main.base.utils.SharedPreferenceUtil
import com.ab.main.base.utils.file.FileUtils
import com.ab.main.ui.common.CommonContent
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommonSqlOperUtil {

    /**
     * 异步插入数据表
     */
    fun exportInsert(file: File, sourceType: Int) {
        // Each call starts its own scope, so the caller returns at once and nothing cancels the
        // work.
        CoroutineScope(Dispatchers.IO).launch {
            val dao = DatabaseManager.db.exportRecordDao()
            val record = ExportRecordEntity()
            record.path = file.absolutePath
            record.size = file.length()
            record.createTime = file.lastModified()
            dao.insertRecord(record)
            savePublishDir(file)
        }
    }

    /**
     * 会员判断复制到publish目录
     */
    fun savePublishDir(file: File) {
        // Both the AUTO_SAVE_PUBLISH_DIR setting and the VIP check must be true; the target name
        // comes from createOnlyFileName for the MUSIC directory.
        if (SharedPreferenceUtil.getValueBoolean("AUTO_SAVE_PUBLISH_DIR") && UserInfoUtil.checkIsVip()) {
            val fileName = FileUtils.createOnlyFileName(CommonContent.AppSaveFilePath.MUSIC, file.name)
            val filePath = CommonContent.AppSaveFilePath.MUSIC + fileName
            FileUtils.copy(file.absolutePath, filePath)
        }
    }
}
