package com.ab.main.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 客服聊天
 */
@Entity(tableName = "customer_chat_msg")
data class CustomerChatMsgEntity (
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        var chatId: String = "",
        var sendUserId: String = "",
        var targetUserId: String = "",
        var messageType: String = "",//消息类型
        var messageContent: String = "",
        var createTime: Long = 0 //创建时间
)
