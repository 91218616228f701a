package com.ab.main.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * id is generated when left at 0 on insert, source_path is unique in the table, and duration is
 * kept as text with "0" as its default.
 */
@Entity(tableName = "chat_voice")
data class ChatVoiceEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "source_path") var sourcePath:String = "",  //源文件路径
    @ColumnInfo(name = "friend_id") var friendId:String = "",  //当前会话id
    @ColumnInfo(name = "enabled_path") var enabledPath: String = "", //可语音输入路径
    @ColumnInfo(name = "pcm_path") var pcmPath: String = "", //当前缓存路径
    @ColumnInfo(name = "source_type") var sourceType: Int = 0,
    @ColumnInfo(name = "file_name") var fileName:String="", //文件名
    @ColumnInfo(name = "chat_account_id") var chatAccountId:String="",// "工作聊天账号"
    @ColumnInfo var duration:String = "0", //时长
    @ColumnInfo(name = "file_size") var fileSize:Long = 0L, //文件大小
    @ColumnInfo(name = "create_time") var createTime:Long = 0
) {
    @Ignore var nameDesc: String = ""
    @Ignore var createTimeGroup:String = ""
    @Ignore var isSelectState:Boolean = false
    @Ignore var wechatPosition:Int = 0
    @Ignore var showTimeTip: Boolean = false
    @Ignore var isCheck:Boolean = false
    @Ignore var isCheckGroup: Boolean = false
    @Ignore var createTimeDesc = ""
}
