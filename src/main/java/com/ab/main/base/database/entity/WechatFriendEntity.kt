package com.ab.main.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 微信好友
 */
@Entity(tableName = "wechat_friend")
data class WechatFriendEntity (
       @PrimaryKey(autoGenerate = true)
       var id: Long = 0,
       var friendId: String = "",
       var voiceCount: Long = 0,
       var nickname: String = "",
       var friendName: String ="",
       var iconPath: String = "",
       ) {
    //用于选择
    var isCheck = false
}
