/*
 * Moves the schema from 19 to 20 by creating eight snake_case tables and, for each legacy
 * uppercase *_VO table that exists, copying its rows across and then dropping it. Every block
 * follows the same order: create, check with DatabaseUtil.tableExists, INSERT ... SELECT with
 * COALESCE, then DROP. Room compares the resulting tables with the entity schema after migrate
 * returns, so the column names, types, NOT NULL flags and defaults here must match the entities.
 */
package com.ab.main.base.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ab.main.base.database.util.DatabaseUtil
import com.ab.main.base.utils.log

class Migration19to20 : Migration(19, 20) {

    override fun migrate(database: SupportSQLiteDatabase) {
        log("执行数据库迁移v19->20")
        // This is a plain CREATE TABLE, not IF NOT EXISTS, so it throws if export_record already
        // exists. UNIQUE(path) requires distinct sourcePath values once NULLs become ''. Two
        // legacy rows that map to the same path make the INSERT below throw.
        database.execSQL("CREATE TABLE export_record (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL  DEFAULT '', `size` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (path))")
        // On a database that never had EXPORT_VO, the new table stays empty and nothing is
        // dropped.
        if (DatabaseUtil.tableExists(database, "EXPORT_VO")) {
            // COALESCE turns NULLs from the legacy columns into the NOT NULL fallbacks; without
            // it, one NULL row would abort the whole INSERT. Copying _id into id keeps existing
            // row ids, and AUTOINCREMENT continues above the largest copied id.
            database.execSQL(
                "INSERT INTO export_record (id,path,size,create_time) " +
                        "SELECT _id,COALESCE(sourcePath,''),COALESCE(fileSize,0),COALESCE(createTime,0) " +
                        "FROM EXPORT_VO"
            )
            // This line is reached only after the INSERT returns, so a copy that throws leaves
            // EXPORT_VO in place.
            database.execSQL("DROP TABLE EXPORT_VO")
        }

        // Same pattern as export_record, with push_id as the unique key.
        database.execSQL("CREATE TABLE push_message (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `push_id` TEXT NOT NULL DEFAULT '', `type` TEXT NOT NULL DEFAULT '',`title` TEXT NOT NULL DEFAULT '',`sub_title` TEXT NOT NULL DEFAULT '',`content` TEXT NOT NULL DEFAULT '', `time` INTEGER NOT NULL DEFAULT 0,UNIQUE (push_id) )")
        if (DatabaseUtil.tableExists(database, "PUSH_VO")) {
            database.execSQL(
                "INSERT INTO push_message (id,push_id,type,title,sub_title,content,time) " +
                        "SELECT _id,COALESCE(pushId,''),COALESCE(type,''),COALESCE(title,''),COALESCE(subTitle,''),COALESCE(content,''),COALESCE(time,0) " +
                        "FROM PUSH_VO"
            )
            database.execSQL("DROP TABLE PUSH_VO")
        }

        database.execSQL("CREATE TABLE wechat_friend (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `friend_id` TEXT NOT NULL DEFAULT '', `voice_count` INTEGER NOT NULL DEFAULT 0,`nickname` TEXT NOT NULL DEFAULT '',`friend_name` TEXT NOT NULL DEFAULT '',`icon_path` TEXT NOT NULL DEFAULT '',UNIQUE (friend_id) )")
        if (DatabaseUtil.tableExists(database, "FRIEND_VO")) {
            database.execSQL(
                "INSERT INTO wechat_friend (id,friend_id,voice_count,nickname,friend_name,icon_path) " +
                        "SELECT _id,COALESCE(friendId,''),COALESCE(voiceCount,0),COALESCE(nickName,''),COALESCE(friendName,''),COALESCE(iconPath,'')" +
                        "FROM FRIEND_VO"
            )
            database.execSQL("DROP TABLE FRIEND_VO")
        }

        database.execSQL("CREATE TABLE deleted_voice_record (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_path` TEXT NOT NULL DEFAULT '', `path_hashcode` INTEGER NOT NULL DEFAULT 0,`create_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (source_path) )")
        if (DatabaseUtil.tableExists(database, "DELETE_VOICE_RECORD_VO")) {
            database.execSQL(
                "INSERT INTO deleted_voice_record (id,source_path,path_hashcode,create_time) " +
                        "SELECT _id,COALESCE(sourcePath,''),COALESCE(pathHashcode,0),COALESCE(createTime,0)" +
                        "FROM DELETE_VOICE_RECORD_VO"
            )
            database.execSQL("DROP TABLE DELETE_VOICE_RECORD_VO")
        }

        database.execSQL("CREATE TABLE customer_server_message (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_user_id` TEXT NOT NULL DEFAULT '', `message_content` TEXT NOT NULL DEFAULT '', `update_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (send_user_id) )")
        if (DatabaseUtil.tableExists(database, "CUSTOMER_SERVICE_USER_VO")) {
            database.execSQL(
                "INSERT INTO customer_server_message (id,send_user_id,message_content,update_time) " +
                        "SELECT _id,COALESCE(sendUserId,''),COALESCE(messageContent,''),COALESCE(updateTime,0)" +
                        "FROM CUSTOMER_SERVICE_USER_VO"
            )
            database.execSQL("DROP TABLE CUSTOMER_SERVICE_USER_VO")
        }

        // customer_message has no UNIQUE clause, so repeated values in any column copy across
        // without error.
        database.execSQL("CREATE TABLE customer_message (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `send_user_id` TEXT NOT NULL DEFAULT '', `target_user_id` TEXT NOT NULL DEFAULT '', `message_type` TEXT NOT NULL DEFAULT '', `message_content` TEXT NOT NULL DEFAULT '', `create_time` INTEGER NOT NULL DEFAULT 0)")
        if (DatabaseUtil.tableExists(database, "CUSTOMER_MESSAGE_VO")) {
            database.execSQL(
                "INSERT INTO customer_message (id,send_user_id,target_user_id,message_type,message_content,create_time) " +
                        "SELECT _id,COALESCE(sendUserId,''),COALESCE(targetUserId,''),COALESCE(messageType,''),COALESCE(messageContent,''),COALESCE(createTime,0)" +
                        "FROM CUSTOMER_MESSAGE_VO"
            )
            database.execSQL("DROP TABLE CUSTOMER_MESSAGE_VO")
        }

        // duration is TEXT with the default '0', while source_type and file_size are INTEGER.
        database.execSQL("CREATE TABLE chat_voice (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_path` TEXT NOT NULL DEFAULT '', `friend_id` TEXT NOT NULL DEFAULT '', `enabled_path` TEXT NOT NULL DEFAULT '', `pcm_path` TEXT NOT NULL DEFAULT '', `source_type` INTEGER NOT NULL DEFAULT 0, `file_name` TEXT NOT NULL DEFAULT '', `chat_account_id` TEXT NOT NULL DEFAULT '', `duration` TEXT NOT NULL DEFAULT '0', `file_size` INTEGER NOT NULL DEFAULT 0, `create_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (source_path) )")
        if (DatabaseUtil.tableExists(database, "CHAT_VOICE_VO")) {
            // Unlike the other blocks, this one uses INSERT OR IGNORE and omits id, so rows get
            // fresh AUTOINCREMENT ids. When several legacy rows share a source_path (including
            // NULLs that all become ''), one is kept and the rest are skipped instead of failing.
            // The text fallback '0' for INTEGER columns is stored as integer 0 through SQLite's
            // column affinity.
            database.execSQL("INSERT OR IGNORE INTO chat_voice (source_path,friend_id,enabled_path,pcm_path,source_type,file_name,chat_account_id,duration,file_size,create_time) " +
                    "SELECT COALESCE(sourcePath,''),COALESCE(friendId,''),COALESCE(enabledPath,''),COALESCE(pcmPath,''),COALESCE(sourceType,'0'),COALESCE(fileName,'0'),COALESCE(chatAccountId,'0'),COALESCE(duration,'0'),COALESCE(fileSize,'0'),COALESCE(createTime,0)" +
                    "FROM CHAT_VOICE_VO")
            database.execSQL("DROP TABLE CHAT_VOICE_VO")
        }

        database.execSQL("CREATE TABLE chat_account (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_account_id` TEXT NOT NULL DEFAULT '', `source_type` INTEGER NOT NULL DEFAULT 0, `nickname` TEXT NOT NULL DEFAULT '', `note` TEXT NOT NULL DEFAULT '',UNIQUE (chat_account_id) )")
        if (DatabaseUtil.tableExists(database, "CHAT_ACCOUNT_VO")) {
            // COALESCE(sourceType,'0') likewise becomes integer 0 through INTEGER affinity. Ids
            // are kept here, so repeated chatAccountId values make this INSERT throw.
            database.execSQL("INSERT INTO chat_account (id,chat_account_id,source_type,nickname,note) " +
                    "SELECT _id,COALESCE(chatAccountId,''),COALESCE(sourceType,'0'),COALESCE(nickName,''),COALESCE(note,'')" +
                    "FROM CHAT_ACCOUNT_VO")
            database.execSQL("DROP TABLE CHAT_ACCOUNT_VO")
        }
    }
}
