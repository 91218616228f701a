package com.ab.main.ui.data.repository

import com.ab.main.base.database.entity.CustomerChatMsgEntity
import kotlinx.coroutines.flow.Flow

/**
 * 客服聊天仓库定义接口
 */
interface ICustomerChatRepository {
    /**
     * 发送文本消息
     */
    suspend fun sendTextMessage(sendUserId: String, targetUserId: String, msg: String)

    /**
     * 获取聊天记录
     */
    suspend fun getHistoryMessage(sendUserId: String, targetUserId: String): Flow<List<CustomerChatMsgEntity>>

    /**
     * 清理保存的客服推送消息
     */
    suspend fun clearPushCustomerMsg()
}
