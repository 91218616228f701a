package com.ab.main.base.database.util

import androidx.sqlite.db.SupportSQLiteDatabase

/** Schema checks used by the migrations. */
object DatabaseUtil {
    fun tableExists(database: SupportSQLiteDatabase, tableName: String): Boolean =
        database.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf<Any?>(tableName)).use { it.count > 0 }
}
