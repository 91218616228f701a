/*
 * Blocking implementation of ChatAccountDao over chat_account. Inserts go through an insertion
 * adapter, and deleteAll reuses one shared statement. Both queries funnel into readRows, which
 * maps every column by name into ChatAccountEntity. Each write runs in its own Room transaction.
 */
package com.ab.main.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.entity.ChatAccountEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the chat_account table (columns as Migration19to20 creates them); all methods
 * block the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatAccountDao_Impl implements ChatAccountDao {
  private final RoomDatabase __db;

  // Binds one entity's five fields per row and is reused for every entity in an insert call.
  private final EntityInsertionAdapter<ChatAccountEntity> __insertionAdapterOfChatAccountEntity;

  // Shared, so the compiled DELETE is acquired and released on each call instead of being
  // recompiled.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatAccountEntity = new EntityInsertionAdapter<ChatAccountEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns id 0 into NULL, so SQLite assigns a fresh row id. A nonzero id such as 7
        // replaces row 7 wholesale through OR REPLACE.
        return "INSERT OR REPLACE INTO `chat_account` (`id`,`chat_account_id`,`source_type`,`nickname`,`note`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatAccountEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getChatAccountId());
        stmt.bindLong(3, value.getSourceType());
        stmt.bindString(4, value.getNickname());
        stmt.bindString(5, value.getNote());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM chat_account";
      }
    };
  }

  @Override
  public void insert(final ChatAccountEntity... entity) {
    // Throws if called inside a suspending Room transaction, where a blocking call could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so a failure on any of them rolls back the whole
      // batch.
      __insertionAdapterOfChatAccountEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the shared statement can be handed out again even
      // when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChatAccountEntity> queryBySourceType(final int... sourceType) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM chat_account WHERE source_type IN (");
    final int _inputSize = sourceType.length;
    // One placeholder is added per value. For example, sourceType (1, 3) builds "IN (?,?)", binds
    // 1 then 3, and returns the newest ids first.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id DESC");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (int _item : sourceType) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return readRows(_statement);
  }

  @Override
  public List<ChatAccountEntity> queryByAccountId(final String chatAccountId) {
    // LIMIT 1 caps the list at one row; the list is empty when no account matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_account WHERE chat_account_id = ? LIMIT 1", 1);
    if (chatAccountId == null) {
      // A null id binds NULL, and "= NULL" matches no row in SQL, so the result is then empty.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, chatAccountId);
    }
    return readRows(_statement);
  }

  private List<ChatAccountEntity> readRows(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_account_id");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final List<ChatAccountEntity> _result = new ArrayList<ChatAccountEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new ChatAccountEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfChatAccountId),
            _cursor.getInt(_cursorIndexOfSourceType), _cursor.getString(_cursorIndexOfNickname), _cursor.getString(_cursorIndexOfNote)));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here, so each query method must acquire a fresh one per call.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for these columns.
    return Collections.emptyList();
  }
}
