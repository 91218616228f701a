package com.ab.main.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/***
 *被删除的微信语音 hashcode
 */
@Entity(tableName = "deleted_voice_record")
data class DeletedVoiceRecordEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var sourcePath: String ="",
    var pathHashcode: Int = 0,
    var createTime: Long =0, //创建时间
    )
