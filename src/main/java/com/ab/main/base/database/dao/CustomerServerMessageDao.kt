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
     * At most count rows, most recently updated first.
     */
    @Query("select * from customer_server_message order by update_time desc limit :count")
    fun query(count:Int): List<CustomerServerMessageEntity>

    /**
     * Reads the sender's row; send_user_id is unique, so there is at most one.
     */
    @Query("select * from customer_server_message where send_user_id = :sendUserId")
    fun queryItem(sendUserId:String): CustomerServerMessageEntity?
}
