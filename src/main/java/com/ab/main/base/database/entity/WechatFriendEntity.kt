package com.ab.main.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 微信好友
 */
@Entity(tableName = "wechat_friend")
data class WechatFriendEntity (
       @PrimaryKey(autoGenerate = true)
       var id: Long = 0,
       @ColumnInfo(name = "friend_id") var friendId: String = "",
       @ColumnInfo(name = "voice_count") var voiceCount: Long = 0,
       var nickname: String = "",
       @ColumnInfo(name = "friend_name") var friendName: String ="",
       @ColumnInfo(name = "icon_path") var iconPath: String = "",
       ) {
    //用于选择
    @Ignore var isCheck = false
}
