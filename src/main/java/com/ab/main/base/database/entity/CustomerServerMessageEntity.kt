package com.ab.main.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 客服聊天更新时间
 */
@Entity(tableName = "customer_server_message")
data class CustomerServerMessageEntity (
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        @ColumnInfo(name = "send_user_id") var sendUserId: String = "",
        @ColumnInfo(name = "message_content") var messageContent: String = "",
        @ColumnInfo(name = "update_time") var updateTime: Long = 0 //更新时间
        )
