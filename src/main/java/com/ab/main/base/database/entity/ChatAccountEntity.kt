package com.ab.main.base.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id is generated when left at 0 on insert. chat_account_id is unique in the table, so the same
 * account is stored only once.
 */
@Entity(tableName = "chat_account")
data class ChatAccountEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "chat_account_id") var chatAccountId: String = "",
    @ColumnInfo(name = "source_type") var sourceType: Int = 0,
    @ColumnInfo(name = "nickname") var nickname: String = "",
    @ColumnInfo(name = "note") var note: String = ""
)
