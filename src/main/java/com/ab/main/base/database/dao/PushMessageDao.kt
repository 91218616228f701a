/*
 * Room queries for push messages: Flow reads that re-emit on each table change, and a default
 * method that replaces every CUSTOMER_REPLY row with a new set.
 */
package com.ab.main.base.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ab.main.base.database.entity.PushMessageEntity
import com.ab.main.base.utils.log
import kotlinx.coroutines.flow.Flow

@Dao
interface PushMessageDao {

    /**
     * Returns the row id of each entity, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(vararg entities: PushMessageEntity):LongArray

    @Query("select * from push_message order by id desc")
    fun queryAll(): Flow<List<PushMessageEntity>>

    @Query("select * from push_message where type IN (:types) order by id desc")
    fun queryByType(vararg types:String): Flow<List<PushMessageEntity>>

    @Query("DELETE FROM push_message where type IN (:types)")
    fun deleteByType(vararg types:String)

    @Delete
    fun delete(entity: PushMessageEntity)


    /**
     * Deletes every CUSTOMER_REPLY row and then inserts, so the passed entities become the only
     * rows of that type.
     */
    fun insertCustomerMessage(vararg entities: PushMessageEntity) {
        //清理消息事务执行
        log("===>>"+"清理消息事务执行")
        deleteByType("CUSTOMER_REPLY")
        insertOrReplace(*entities)
    }
}
