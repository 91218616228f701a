/*
 * Room queries for deleted voice records: replacing inserts, a full read with the newest id first,
 * and a full wipe.
 */
package com.ab.main.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ab.main.base.database.entity.DeletedVoiceRecordEntity

@Dao
interface DeletedVoiceRecordDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: DeletedVoiceRecordEntity)

    @Query("select * from deleted_voice_record order by id desc")
    fun queryAll(): List<DeletedVoiceRecordEntity>

    @Query("delete from deleted_voice_record")
    fun deleteAll()
}
