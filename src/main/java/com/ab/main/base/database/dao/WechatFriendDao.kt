/*
 * Room queries for the wechat_friend table: replacing inserts that return row ids, a read of all
 * rows with the newest id first, and deletes by friend id or of all rows.
 */
package com.ab.main.base.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ab.main.base.database.entity.WechatFriendEntity

@Dao
interface WechatFriendDao {
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entities: WechatFriendEntity):LongArray
    
    @Query("SELECT * FROM wechat_friend ORDER BY id DESC")
    fun queryAll(): List<WechatFriendEntity>
     
    @Query("DELETE FROM wechat_friend WHERE friend_id = :friendId")
    fun deleteByFriendId(friendId: String)
    
    @Query("DELETE FROM wechat_friend")
    fun deleteAll()
}
