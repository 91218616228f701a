/*
 * Keeps rows of deleted_voice_record, each with a source path, an int path_hashcode and a create
 * time, through Room. insert adds entries inside a transaction with an INSERT OR REPLACE adapter,
 * deleteAll empties the table with one reusable compiled statement, and queryAll reads every row
 * back into entities. All three are blocking calls that run on the calling thread.
 */
package com.ab.main.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.entity.DeletedVoiceRecordEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeletedVoiceRecordDao_Impl implements DeletedVoiceRecordDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DeletedVoiceRecordEntity> __insertionAdapterOfDeletedVoiceRecordEntity;

  // Compiled DELETE shared across deleteAll calls; Room hands it out through acquire and takes it
  // back through release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DeletedVoiceRecordDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDeletedVoiceRecordEntity = new EntityInsertionAdapter<DeletedVoiceRecordEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif; OR REPLACE overwrites a row that clashes on a
        // key instead of failing.
        return "INSERT OR REPLACE INTO `deleted_voice_record` (`id`,`source_path`,`path_hashcode`,`create_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeletedVoiceRecordEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        // path_hashcode is an int in the entity but is bound with bindLong, and read back with
        // getInt in queryAll.
        stmt.bindLong(3, value.getPathHashcode());
        stmt.bindLong(4, value.getCreateTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row in the table is removed.
        final String _query = "delete from deleted_voice_record ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DeletedVoiceRecordEntity... entity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfDeletedVoiceRecordEntity.insert(entity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to its shared slot whether the delete commits or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      // The affected-row count is ignored; on an empty table this deletes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DeletedVoiceRecordEntity> queryAll() {
    // Returns every row, newest first by id; an empty table gives an empty list.
    final String _sql = "select * from deleted_voice_record order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfPathHashcode = CursorUtil.getColumnIndexOrThrow(_cursor, "path_hashcode");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<DeletedVoiceRecordEntity> _result = new ArrayList<DeletedVoiceRecordEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DeletedVoiceRecordEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final int _tmpPathHashcode;
        _tmpPathHashcode = _cursor.getInt(_cursorIndexOfPathHashcode);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new DeletedVoiceRecordEntity(_tmpId,_tmpSourcePath,_tmpPathHashcode,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because the columns are String, int and long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
