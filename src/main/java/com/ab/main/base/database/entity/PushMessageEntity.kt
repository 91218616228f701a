package com.ab.main.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 推送消息
 */
@Entity(tableName = "push_message")
data class PushMessageEntity (
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        @ColumnInfo(name = "push_id") var pushId: String = "",
        var type: String = "",
        var title: String = "",
        @ColumnInfo(name = "sub_title") var subTitle: String = "",
        var content: String = "",
        var time: Long = 0
)
