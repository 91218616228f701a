/*
 * Holds the suspended state of a DatabaseDao query: the last result, a resume label, a saved dao
 * and an offset. Resuming stores the result and re-enters the query.
 */
package app.core;

import com.ab.main.base.database.DatabaseDao;
import kotlin.coroutines.Continuation;

public final class DatabaseContinuation extends ContinuationImpl5 {
    public Object result;
    public int label;
    public DatabaseDao tempDao;
    public final DatabaseDao dao;
    public long offset;

    public DatabaseContinuation(DatabaseDao dao, Continuation $completion) {
        super($completion);
        this.dao = dao;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Mark this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static query with offset 0, passing this continuation as the completion,
        // so the marked label travels with the call.
        return DatabaseDao.query(this.dao, 0L, this);
    }
}
