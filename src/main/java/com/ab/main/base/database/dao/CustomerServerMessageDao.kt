package com.ab.main.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ab.main.base.database.entity.CustomerServerMessageEntity

@Dao
interface CustomerServerMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: CustomerServerMessageEntity)

    /**
     * There is no ORDER BY, so SQLite picks which rows fall under the count cap.
     */
    @Query("select * from customer_server limit :count")
    fun query(count:Int): List<CustomerServerMessageEntity>

    /**
     * Reads at most one row for the sender, with no ordering among several matches.
     */
    @Query("select * from customer_server where send_user_id = :sendUserId limit 1")
    fun queryItem(sendUserId:String): CustomerServerMessageEntity?
}
