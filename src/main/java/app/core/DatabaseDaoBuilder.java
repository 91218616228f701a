/*
 * Collects settings in public fields and turns them into a Room database in build. Before opening,
 * it registers the callbacks, every nested migration and the journal mode. Only entries that are
 * Room callbacks are added; other objects in callbacks are skipped.
 */
package app.core;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.ab.main.base.database.DatabaseDao;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

/**
 * Room builder of the app database as DatabaseManager fills it in: a null name opens an in-memory
 * database; journalMode 1, 2 and 3 are AUTOMATIC, TRUNCATE and WRITE_AHEAD_LOGGING.
 */
public final class DatabaseDaoBuilder {
    public final Context context;
    public final String name;
    public final ArrayList<Object> callbacks = new ArrayList<>();
    public HashSet migrationVersions;
    public final MigrationContainer migrationContainer = new MigrationContainer();
    public int journalMode = 1;

    public DatabaseDaoBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public DatabaseDao build() {
        RoomDatabase.Builder<DatabaseDao> builder = name == null
                ? Room.inMemoryDatabaseBuilder(context, DatabaseDao.class)
                : Room.databaseBuilder(context, DatabaseDao.class, name);
        for (Object callback : callbacks) {
            if (callback instanceof RoomDatabase.Callback) {
                builder.addCallback((RoomDatabase.Callback) callback);
            }
        }
        // Each value of migrations is itself a map of migrations, and all inner values are
        // registered whatever their keys.
        for (Object steps : migrationContainer.migrations.values()) {
            for (Object migration : ((Map) steps).values()) {
                builder.addMigrations((Migration) migration);
            }
        }
        // journalMode must be 1 to 3 because the enum index is one less: the default 1 picks
        // AUTOMATIC, while 0 or 4 throws.
        builder.setJournalMode(RoomDatabase.JournalMode.values()[journalMode - 1]);
        // The older DAO callers (push, chat voice, customer chat) query on the main thread, as
        // com.ab.main.base.database.DatabaseManager allowed.
        builder.allowMainThreadQueries();
        return builder.build();
    }
}
