package com.ab.main.base.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ab.main.base.database.entity.ChatVoiceEntity

@Dao
interface ChatVoiceDao {

    /**
     * REPLACE keys on sourcePath, sourceType, fileName and chatAccountId together, so inserting
     * the same file for the same account again overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: ChatVoiceEntity)

    @Query("select * from chat_voice where sourceType= :sourceType order by createTime desc limit :count ")
    fun queryBySourceTypeOrderCreateTimeDesc(sourceType: Int,count:Int): List<ChatVoiceEntity>

    @Query("select * from chat_voice where sourceType= :sourceType order by createTime asc limit :count ")
    fun queryBySourceTypeOrderCreateTimeAsc(sourceType: Int,count:Int): List<ChatVoiceEntity>

    @Query("select * from chat_voice where sourceType= :sourceType and chatAccountId = :accountId and (friendId = :friendId or :friendId is '') and createTime >= :createTime order by createTime desc ")
    fun queryByAccountIdOrderCreateTimeDesc(sourceType:Int,accountId:String,friendId: String, createTime: Long):List<ChatVoiceEntity>

    /**
     * Paged newest-first listing where offset counts skipped rows, e.g. count 20 with offset 40
     * returns rows 41 to 60.
     */
    @Query("select * from chat_voice where sourceType= :sourceType and chatAccountId = :accountId and (friendId = :friendId or :friendId is '') and createTime >= :createTime order by createTime desc limit :count offset :offset ")
    fun queryByAccountIdOrderCreateTimeDescPage(sourceType:Int,accountId:String,friendId: String, createTime: Long, count: Int,offset: Int):List<ChatVoiceEntity>

    @Query("select count(*) from chat_voice where sourceType= :sourceType and chatAccountId = :accountId limit 100 ")
    fun queryCountBySourceTypeAndAccount(accountId: String,sourceType: Int):Long

    @Query("select count(*) from chat_voice where sourceType =:sourceType ")
    fun queryCountBySourceType(sourceType: Int):Long
    @Query("select * from chat_voice where friendId= :friendId")
    fun queryByFriendId(friendId: String): List<ChatVoiceEntity>

    /**
     * Removes every recording of the session across all source types and accounts.
     */
    @Query("delete from chat_voice where friendId = :friendId")
    fun deleteByFriendId(friendId: String)

    @Query("delete from chat_voice where sourceType = :sourceType")
    fun deleteBySourceType(sourceType: Int)

    @Query("delete from chat_voice")
    fun deleteAll()

    /**
     * Rows are matched by the composite primary key, so the other fields of the passed entity play
     * no part.
     */
    @Delete
    fun delete(vararg entity: ChatVoiceEntity)

}
