/*
 * Every read of instance asks DatabaseManager again; the getter caches nothing itself.
 */
package app.core

import com.ab.main.base.database.DatabaseDao

/** The app's Room database, opened on first use by DatabaseManager. */
object AppDatabase {
    val instance: DatabaseDao
        get() = DatabaseManager.INSTANCE.getDatabase()
}
