/*
 * Implements the export folder DAO on Room, turning each call into either a suspending database
 * call or an observable Flow. Reads acquire a pooled RoomSQLiteQuery, bind its arguments by
 * one-based position, and hand it to a FolderQueryCallable; the trailing number on each callable
 * chooses its variant. Writes go through FolderEntityCallable or FolderIdCallable and run inside a
 * transaction.
 */
package app.core;

import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.ab.main.base.database.DatabaseDao;
import com.ab.main.base.database.dao.ExportFolderDao;
import com.ab.main.base.database.entity.ExportFolderEntity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ExportFolderDaoImpl implements ExportFolderDao {
    public final DatabaseDao database;
    public final FolderInsertAdapter insertionAdapter;
    public final FolderInsertAdapter updateAdapter;
    public final FolderSharedStatement deleteAllStatement;

    public ExportFolderDaoImpl(DatabaseDao dao) {
        database = dao;
        insertionAdapter = new FolderInsertAdapter(dao, 0);
        updateAdapter = new FolderInsertAdapter(dao, 1);
        new FolderUpdateAdapter(dao, 0);
        new FolderUpdateAdapter(dao, 1);
        new FolderSharedStatement(dao, 0);
        new FolderSharedStatement(dao, 1);
        deleteAllStatement = new FolderSharedStatement(dao, 2);
    }

    @Override
    public final Object deleteFolderById(long id, Continuation continuation) {
        FolderIdCallable callable = new FolderIdCallable(0, id, this);
        // The true flag runs the delete callable inside a database transaction.
        return CoroutinesRoom.execute(database, true, callable, continuation);
    }

    @Override
    public final Flow observeFolderById(long id) {
        // Selects the folders whose parent_id equals id, sorted by sort_order and then by newest
        // create_time first.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM export_folder WHERE parent_id = ? ORDER BY sort_order ASC, create_time DESC", 1);
        statement.bindLong(1, id);
        String[] tables = {"export_folder"};
        FolderQueryCallable query = new FolderQueryCallable(this, statement, 1);
        // The Flow watches the export_folder table and reruns the query whenever that table
        // changes; false means the query runs without a transaction.
        return CoroutinesRoom.createFlow(database, false, tables, query);
    }

    @Override
    public final Object updateParentId(long id, Continuation continuation) {
        // Reads the single row whose id column equals id.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM export_folder WHERE id = ?", 1);
        statement.bindLong(1, id);
        // A fresh CancellationSignal lets Room cancel the running query if the calling coroutine
        // is cancelled.
        CancellationSignal signal = new CancellationSignal();
        FolderQueryCallable query = new FolderQueryCallable(this, statement, 3);
        return CoroutinesRoom.execute(database, false, signal, query, continuation);
    }

    @Override
    public final Object getAllFolders(Continuation continuation) {
        // With zero bind arguments, this reads every row with no filter or ordering.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM export_folder", 0);
        CancellationSignal signal = new CancellationSignal();
        FolderQueryCallable query = new FolderQueryCallable(this, statement, 0);
        return CoroutinesRoom.execute(database, false, signal, query, continuation);
    }

    @Override
    public final Object insertFolder(ExportFolderEntity entity, Continuation continuation) {
        FolderEntityCallable action = new FolderEntityCallable(this, entity, 0);
        return CoroutinesRoom.execute(database, true, action, continuation);
    }

    @Override
    public final Object renameFolder(long id, Continuation continuation, String name) {
        // Finds at most one folder that has this parent and exactly this name.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM export_folder WHERE parent_id = ? AND name = ? LIMIT 1", 2);
        statement.bindLong(1, id);
        // A null name is bound as SQL NULL, and because name = NULL is never true in SQL, that
        // lookup matches no row.
        if (name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, name);
        }
        CancellationSignal signal = new CancellationSignal();
        FolderQueryCallable query = new FolderQueryCallable(this, statement, 4);
        return CoroutinesRoom.execute(database, false, signal, query, continuation);
    }

    @Override
    public final Object updateFolder(ExportFolderEntity entity, Continuation continuation) {
        // Takes the same transactional path as insertFolder, but the callable's kind is 1 instead
        // of 0.
        FolderEntityCallable action = new FolderEntityCallable(this, entity, 1);
        return CoroutinesRoom.execute(database, true, action, continuation);
    }

    @Override
    public final Object getFolderById(long id, Continuation continuation) {
        // Runs the same SQL as observeFolderById, but once, as a suspending read instead of a
        // Flow.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM export_folder WHERE parent_id = ? ORDER BY sort_order ASC, create_time DESC", 1);
        statement.bindLong(1, id);
        CancellationSignal signal = new CancellationSignal();
        FolderQueryCallable query = new FolderQueryCallable(this, statement, 2);
        return CoroutinesRoom.execute(database, false, signal, query, continuation);
    }
}
