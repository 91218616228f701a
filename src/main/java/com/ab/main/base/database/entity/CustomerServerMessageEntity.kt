package com.ab.main.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 客服聊天更新时间
 */
@Entity(tableName = "customer_server_message")
data class CustomerServerMessageEntity (
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        var sendUserId: String = "",
        var messageContent: String = "",
        var updateTime: Long = 0 //更新时间
        )
