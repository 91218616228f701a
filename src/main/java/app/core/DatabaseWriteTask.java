/*
 * Runs one write through a shared Room statement. It binds module, startTime, uid and title to
 * parameters 1 to 4, executes the statement inside a transaction on the owner's database, and
 * returns Unit. The statement holder comes from the owner's fifth field and the database from its
 * fourth, so the owner must carry those types there.
 */
package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ab.main.base.database.DatabaseDao;

import java.util.concurrent.Callable;
import kotlin.Unit;

public final class DatabaseWriteTask implements Callable {
    public final String module;
    public final long startTime;
    public final ViewModelDelegate owner;
    public final String title;
    public final long uid;

    public DatabaseWriteTask(ViewModelDelegate owner, String module, long startTime, long uid, String title) {
        this.owner = owner;
        this.module = module;
        this.startTime = startTime;
        this.uid = uid;
        this.title = title;
    }

    @Override
    public final Object call() throws CloneNotSupportedException {
        ViewModelDelegate owner = this.owner;
        SharedSQLiteStatement statementHolder = (SharedSQLiteStatement) owner.fifth;
        SupportSQLiteStatement logStatement = statementHolder.acquire();
        String str = this.module;
        // A null module is bound as SQL NULL rather than as a string; title is handled the same
        // way below.
        if (str == null) {
            logStatement.bindNull(1);
        } else {
            logStatement.bindString(1, str);
        }
        logStatement.bindLong(2, this.startTime);
        logStatement.bindLong(3, this.uid);
        String str2 = this.title;
        if (str2 == null) {
            logStatement.bindNull(4);
        } else {
            logStatement.bindString(4, str2);
        }
        DatabaseDao database = (DatabaseDao) owner.fourth;
        database.beginTransaction();
        // If execute throws, setTransactionSuccessful is skipped, so endTransaction rolls the
        // write back; the finally block always ends the transaction and then returns the statement
        // to its holder for reuse.
        try {
            logStatement.execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            statementHolder.release(logStatement);
        }
        return Unit.INSTANCE;
    }
}
