/*
 * Moves the schema from 20 to 21 by adding customer_chat_msg, keyed uniquely by chat_id, and
 * dropping customer_message; rows in customer_message are discarded, not copied into the new
 * table.
 */
package com.ab.main.base.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ab.main.base.database.util.DatabaseUtil
import com.ab.main.base.utils.log

class Migration20to21 : Migration(20, 21) {

    override fun migrate(database: SupportSQLiteDatabase) {
        log("执行数据库迁移v20->21")
        // IF NOT EXISTS lets this step pass even when the table is already present.
        database.execSQL("CREATE TABLE IF NOT EXISTS customer_chat_msg (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chat_id` TEXT NOT NULL DEFAULT '', `send_user_id` TEXT NOT NULL DEFAULT '',`target_user_id` TEXT NOT NULL DEFAULT '',`message_type` TEXT NOT NULL DEFAULT '',`message_content` TEXT NOT NULL DEFAULT '',`create_time` INTEGER NOT NULL DEFAULT 0,UNIQUE (chat_id));")
        if (DatabaseUtil.tableExists(database, "customer_message")) {
            database.execSQL("DROP TABLE customer_message")
        }
    }
}
