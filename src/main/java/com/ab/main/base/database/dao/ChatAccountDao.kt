/*
 * Room queries for the chat_account table: replacing inserts, a full wipe, and blocking reads by
 * source type or by account id.
 */
package com.ab.main.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ab.main.base.database.entity.ChatAccountEntity

@Dao
interface ChatAccountDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: ChatAccountEntity)
    
    @Query("DELETE FROM chat_account")
    fun deleteAll()
    
    /**
     * Any of the listed source types matches, newest id first.
     */
    @Query("SELECT * FROM chat_account WHERE source_type IN (:sourceType) ORDER BY id DESC")
    fun queryBySourceType(vararg sourceType: Int): List<ChatAccountEntity>
    
    /**
     * The list holds at most one row and is empty when the account is absent.
     */
    @Query("SELECT * FROM chat_account WHERE chat_account_id = :chatAccountId LIMIT 1")
    fun queryByAccountId(chatAccountId: String): List<ChatAccountEntity>
}
