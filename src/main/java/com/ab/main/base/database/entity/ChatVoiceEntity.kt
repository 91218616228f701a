package com.ab.main.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A row's identity is the four primary key columns. id is a plain column that can repeat, and
 * duration is kept as text with "0" as its default.
 */
@Entity(tableName = "chat_voice",primaryKeys = ["sourcePath","sourceType","fileName","chatAccountId"])
data class ChatVoiceEntity(
    @ColumnInfo var id: Long = 0,
    @ColumnInfo var sourcePath:String = "",  //源文件路径
    @ColumnInfo var friendId:String = "",  //当前会话id
    @ColumnInfo var enabledPath: String = "", //可语音输入路径
    @ColumnInfo var pcmPath: String = "", //当前缓存路径
    @ColumnInfo var sourceType: Int = 0,
    @ColumnInfo var fileName:String="", //文件名
    @ColumnInfo var chatAccountId:String="",// "工作聊天账号"
    @ColumnInfo var duration:String = "0", //时长
    @ColumnInfo var fileSize:Long = 0L, //文件大小
    @ColumnInfo var createTime:Long = 0
) {
    var nameDesc: String = ""
    var createTimeGroup:String = ""
    var isSelectState:Boolean = false
    var wechatPosition:Int = 0
    var showTimeTip: Boolean = false
    var isCheck:Boolean = false
    var isCheckGroup: Boolean = false
    var createTimeDesc = ""
}
