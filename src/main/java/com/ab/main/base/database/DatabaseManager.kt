/*
 * Hands callers a DatabaseDao through db, and keeps a Room migration list and a callback object
 * next to it.
 */
package com.ab.main.base.database

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ab.main.app.CxwkApplication
import com.ab.main.base.database.migration.Migration19to20
import com.ab.main.base.database.migration.Migration1to19
import com.ab.main.base.database.migration.Migration20to21

/**
 * 操作数据库管理类
 */
object DatabaseManager {
    private const val DB_NAME = "data_db"
    /**
     * The entries from Migration1to19().migration() are spread in first, then Migration19to20 and
     * Migration20to21 are added in that order.
     */
    private val migrations = arrayOf<Migration>(*Migration1to19().migration().toTypedArray(),
            Migration19to20(), Migration20to21())

    /**
     * There is no backing field, so every read calls getDatabase() again.
     */
    val db: DatabaseDao
        // One handle for the process: the one app.core.DatabaseManager opens (migrations up to
        // 27, fallbacks), so writes here and there reach the same observers.
        get() = app.core.DatabaseManager.INSTANCE.getDatabase()

    private object CreatedCallBack : RoomDatabase.Callback() {
        // Nothing runs when the database is first created; the two overrides below only pass
        // through to the base class.
        override fun onCreate(database: SupportSQLiteDatabase) {
        }

        override fun onOpen(database: SupportSQLiteDatabase) {
            super.onOpen(database)
        }

        override fun onDestructiveMigration(database: SupportSQLiteDatabase) {
            super.onDestructiveMigration(database)
        }
    }
}
