/*
 * Room queries for stored voice clips in chat_voice: inserts that replace on a key clash, reads
 * filtered by source type, account and friend and ordered by create_time, counts, and deletes by
 * friend, source type, single row or all. The paged read uses the same filter as the unpaged one,
 * so callers step offset by count to walk through the same result.
 */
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
     * REPLACE keys on id and on the unique source_path, so inserting the same source file again
     * overwrites the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entity: ChatVoiceEntity)

    /**
     * Returns the newest count rows of one source type; in SQLite a negative limit means no limit.
     */
    @Query("select * from chat_voice where source_type= :sourceType order by create_time desc limit :count ")
    fun queryBySourceTypeOrderCreateTimeDesc(sourceType: Int,count:Int): List<ChatVoiceEntity>

    @Query("select * from chat_voice where source_type= :sourceType order by create_time asc limit :count ")
    fun queryBySourceTypeOrderCreateTimeAsc(sourceType: Int,count:Int): List<ChatVoiceEntity>

    /**
     * An empty friendId turns the friend filter off, so every friend of the account matches;
     * createTime is an inclusive lower bound.
     */
    @Query("select * from chat_voice where source_type= :sourceType and chat_account_id = :accountId and (friend_id = :friendId or :friendId is '') and create_time >= :createTime order by create_time desc ")
    fun queryByAccountIdOrderCreateTimeDesc(sourceType:Int,accountId:String,friendId: String, createTime: Long):List<ChatVoiceEntity>

    /**
     * For example, count 20 and offset 40 give the third page of 20 rows.
     */
    @Query("select * from chat_voice where source_type= :sourceType and chat_account_id = :accountId and (friend_id = :friendId or :friendId is '') and create_time >= :createTime order by create_time desc limit :count offset :offset ")
    fun queryByAccountIdOrderCreateTimeDescPage(sourceType:Int,accountId:String,friendId: String, createTime: Long, count: Int,offset: Int):List<ChatVoiceEntity>

    /**
     * count(*) yields a single row, so the limit does not cap the total; accountId comes first
     * here, unlike in the other queries.
     */
    @Query("select count(*) from chat_voice where source_type= :sourceType and chat_account_id = :accountId limit 100 ")
    fun queryCountBySourceTypeAndAccount(accountId: String,sourceType: Int):Long

    @Query("select count(*) from chat_voice where source_type =:sourceType ")
    fun queryCountBySourceType(sourceType: Int):Long
    @Query("select * from chat_voice where friend_id= :friendId")
    fun queryByFriendId(friendId: String): List<ChatVoiceEntity>

    @Query("delete from chat_voice where friend_id = :friendId")
    fun deleteByFriendId(friendId: String)

    @Query("delete from chat_voice where source_type = :sourceType")
    fun deleteBySourceType(sourceType: Int)

    @Query("delete from chat_voice")
    fun deleteAll()

    /**
     * Rows are matched by the id primary key, so the other fields of the passed entity play no
     * part.
     */
    @Delete
    fun delete(vararg entity: ChatVoiceEntity)

}
