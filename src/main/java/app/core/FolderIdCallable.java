/*
 * Runs the DAO's shared deleteAllStatement with one id bound, inside a transaction, and returns
 * the affected row count.
 */
package app.core;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/** Deletes the folder with this id inside a transaction and returns the number of rows removed. */
public final class FolderIdCallable implements Callable<Integer> {
    public final int kind;
    public final long id;
    public final ExportFolderDaoImpl dao;

    public FolderIdCallable(int kind, long id, ExportFolderDaoImpl dao) {
        this.kind = kind;
        this.id = id;
        this.dao = dao;
    }

    @Override
    public Integer call() {
        FolderSharedStatement shared = dao.deleteAllStatement;
        SupportSQLiteStatement statement = shared.acquire();
        statement.bindLong(1, id);
        dao.database.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Integer.valueOf(count);
        } finally {
            dao.database.endTransaction();
            // Release comes after endTransaction in the finally block, so the shared statement
            // goes back to its owner even when the delete throws.
            shared.release(statement);
        }
    }
}
