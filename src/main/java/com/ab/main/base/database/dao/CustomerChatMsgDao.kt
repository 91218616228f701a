/*
 * Room queries for customer chat messages: replacing inserts, a live stream of one conversation,
 * and the latest row overall or for one sender and target pair.
 */
package com.ab.main.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ab.main.base.database.entity.CustomerChatMsgEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerChatMsgDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: CustomerChatMsgEntity)

    /**
     * Only the sender-to-target direction counts here, not the reverse; the list holds at most one
     * row.
     */
    @Query("select * from customer_chat_msg where send_user_id = :sendUserId and target_user_id= :targetUserId  order by id desc limit 1")
    fun queryChatLastOne(sendUserId:String,targetUserId:String): List<CustomerChatMsgEntity>

    /**
     * The Flow re-emits the whole conversation, oldest first, whenever the table changes.
     */
    @Query("select * from customer_chat_msg where send_user_id = :sendUserId and target_user_id= :targetUserId  order by id asc ")
    fun queryChat(sendUserId:String,targetUserId:String): Flow<List<CustomerChatMsgEntity>>

    @Query("select * from customer_chat_msg order by id desc limit 1")
    fun queryLastOne(): List<CustomerChatMsgEntity>

}
