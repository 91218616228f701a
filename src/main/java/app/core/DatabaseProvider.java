/*
 * A static shortcut that forwards every call to the shared DatabaseManager instance.
 */
package app.core;

import com.ab.main.base.database.DatabaseDao;

/** The app's database, opened once on first use. */
public final class DatabaseProvider {
    private DatabaseProvider() {
    }

    public static DatabaseDao database() {
        return DatabaseManager.INSTANCE.getDatabase();
    }
}
