package com.ab.main.base.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ab.main.base.utils.log

/**
 * The steps from version 1 to 19. They change no table, so Room can walk an old database up to 19,
 * where Migration19to20 copies the legacy *_VO tables.
 */
class Migration1to19 {
    fun migration(): List<Migration> = (1 until 19).map { version ->
        object : Migration(version, version + 1) {
            override fun migrate(database: SupportSQLiteDatabase) {
                log("执行数据库迁移$version->${version + 1}")
            }
        }
    }
}
