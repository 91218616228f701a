package com.ab.main.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/***
 *被删除的微信语音 hashcode
 */
@Entity(tableName = "deleted_voice_record")
data class DeletedVoiceRecordEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "source_path") var sourcePath: String ="",
    @ColumnInfo(name = "path_hashcode") var pathHashcode: Int = 0,
    @ColumnInfo(name = "create_time") var createTime: Long =0, //创建时间
    )
