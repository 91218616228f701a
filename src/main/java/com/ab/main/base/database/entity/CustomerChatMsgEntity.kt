package com.ab.main.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 客服聊天
 */
@Entity(tableName = "customer_chat_msg")
data class CustomerChatMsgEntity (
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        @ColumnInfo(name = "chat_id") var chatId: String = "",
        @ColumnInfo(name = "send_user_id") var sendUserId: String = "",
        @ColumnInfo(name = "target_user_id") var targetUserId: String = "",
        @ColumnInfo(name = "message_type") var messageType: String = "",//消息类型
        @ColumnInfo(name = "message_content") var messageContent: String = "",
        @ColumnInfo(name = "create_time") var createTime: Long = 0 //创建时间
)
