/*
 * Implementation of PushMessageDao over push_message. Writes block and run in their own
 * transaction, through the insertion and deletion adapters or a statement compiled per call.
 * queryAll and queryByType return Flows that Room re-runs whenever push_message changes. Every
 * query maps rows by column name in readRows, newest id first.
 */
package com.ab.main.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.entity.PushMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the push_message table (columns as Migration19to20 creates them); the list queries
 * are flows that emit again whenever the table changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PushMessageDao_Impl implements PushMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushMessageEntity> __insertionAdapterOfPushMessageEntity;

  // Deletes by primary key only; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<PushMessageEntity> __deletionAdapterOfPushMessageEntity;

  public PushMessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushMessageEntity = new EntityInsertionAdapter<PushMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps id 0 to NULL, so SQLite picks a new id; a nonzero id replaces that row
        // through OR REPLACE.
        return "INSERT OR REPLACE INTO `push_message` (`id`,`push_id`,`type`,`title`,`sub_title`,`content`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushMessageEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getPushId());
        stmt.bindString(3, value.getType());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getSubTitle());
        stmt.bindString(6, value.getContent());
        stmt.bindLong(7, value.getTime());
      }
    };
    this.__deletionAdapterOfPushMessageEntity = new EntityDeletionOrUpdateAdapter<PushMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `push_message` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PushMessageEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public long[] insertOrReplace(final PushMessageEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in argument order; for example, two new messages could
      // yield [12, 13].
      long[] _result = __insertionAdapterOfPushMessageEntity.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PushMessageEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row deletes nothing.
      __deletionAdapterOfPushMessageEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByType(final String... types) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM push_message where type IN (");
    StringUtil.appendPlaceholders(_stringBuilder, types.length);
    _stringBuilder.append(")");
    // Compiled per call rather than shared, because the number of placeholders changes with the
    // number of types.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        // A null type binds NULL, which IN never matches, so that entry removes nothing.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is built and bound before the transaction begins; only the delete itself runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<PushMessageEntity>> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from push_message order by id desc", 0);
    // false means the query is not wrapped in a transaction. The table array tells Room which
    // table invalidations trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"push_message"}, new Callable<List<PushMessageEntity>>() {
      @Override
      public List<PushMessageEntity> call() throws Exception {
        return readRows(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<PushMessageEntity>> queryByType(final String... types) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from push_message where type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by id desc");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    // Arguments are bound once here, so every later emission re-runs the query with these same
    // types.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"push_message"}, new Callable<List<PushMessageEntity>>() {
      @Override
      public List<PushMessageEntity> call() throws Exception {
        return readRows(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Leaves the statement unreleased, unlike the blocking DAOs, because the flow calls this again
  // on each change; only the cursor is closed.
  private List<PushMessageEntity> readRows(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "push_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // Sized to the row count, so an empty table returns an empty list rather than null.
      final List<PushMessageEntity> _result = new ArrayList<PushMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new PushMessageEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfPushId),
            _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfTitle), _cursor.getString(_cursorIndexOfSubTitle),
            _cursor.getString(_cursorIndexOfContent), _cursor.getLong(_cursorIndexOfTime)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for these columns.
    return Collections.emptyList();
  }
}
