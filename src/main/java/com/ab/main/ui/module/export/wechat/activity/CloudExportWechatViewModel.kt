/*
 * Gives observers a Flow of stored push messages of type "EXPORT_TIP", read straight from the app
 * database's push message DAO, so the screen can check for new export notices.
 */
package com.ab.main.ui.module.export.wechat.activity

import androidx.lifecycle.ViewModel

import com.ab.main.base.database.DatabaseManager
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.ui.data.repository.ICloudExportWechatRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class CloudExportWechatViewModel @Inject constructor(
    private val repo: ICloudExportWechatRepository
) : ViewModel() {
    fun queryNewPushMessage(): Flow<List<PushMessageEntity>> {
        return DatabaseManager.db.pushMessageDao().queryByType("EXPORT_TIP")
    }
}
