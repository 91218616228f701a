/*
 * Writes one export folder row through a DAO insertion adapter and returns the new row id boxed as
 * a Long, committing only when the insert returns normally.
 */
package app.core;

import com.ab.main.base.database.entity.ExportFolderEntity;

import java.util.concurrent.Callable;

/**
 * Inserts one folder inside a transaction and returns its row id: variant 0 through the DAO's
 * insertion adapter, variant 1 through its second (conflict-ignoring) adapter.
 */
public final class FolderEntityCallable implements Callable<Long> {
    public final ExportFolderDaoImpl dao;
    public final ExportFolderEntity entity;
    public final int variant;

    public FolderEntityCallable(ExportFolderDaoImpl dao, ExportFolderEntity entity, int variant) {
        this.dao = dao;
        this.entity = entity;
        this.variant = variant;
    }

    @Override
    public Long call() {
        // Variant 0 selects insertionAdapter; every other value selects updateAdapter.
        FolderInsertAdapter adapter = variant == 0 ? dao.insertionAdapter : dao.updateAdapter;
        dao.database.beginTransaction();
        try {
            long id = adapter.insertAndReturnId(entity);
            dao.database.setTransactionSuccessful();
            return Long.valueOf(id);
        } finally {
            // Without setTransactionSuccessful, ending the transaction rolls the insert back, so
            // an insert that throws leaves nothing behind.
            dao.database.endTransaction();
        }
    }
}
