/*
 * Stores and reads voice-clip records in the `chat_voice` SQLite table through Room, converting
 * between table rows and `ChatVoiceEntity` objects. The constructor compiles one upsert adapter,
 * one delete-by-id adapter and three reusable delete statements, all bound to the single
 * `RoomDatabase` it is given. Write methods bind their arguments and run inside a transaction that
 * commits only when the statement finishes without throwing. Read methods bind to a pooled
 * `RoomSQLiteQuery`, walk the cursor and rebuild each entity column by column. Each DAO method
 * first asserts that no suspending transaction is active, and each cursor and pooled statement is
 * handed back in a `finally` block.
 */
package com.ab.main.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.entity.ChatVoiceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements `ChatVoiceDao` over one database handle. The only state shared between calls is that
 * handle and the prepared statements, so each `acquire` on a shared statement must be matched by a
 * `release` once the call is done.
 */
@SuppressWarnings("unchecked")
public final class ChatVoiceDao_Impl implements ChatVoiceDao {
  /**
   * Database that every statement here is compiled against and every transaction runs on.
   */
  private final RoomDatabase __db;

  /**
   * Writes all eleven columns of an entity in one statement and replaces any row whose unique key
   * clashes.
   */
  private final EntityInsertionAdapter<ChatVoiceEntity> __insertionAdapterOfChatVoiceEntity;

  /**
   * Deletes by primary key only, so every field of the passed entity except `id` is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<ChatVoiceEntity> __deletionAdapterOfChatVoiceEntity;

  /**
   * Reused delete statement whose single parameter is bound on each call. It is acquired before
   * binding and released after the transaction ends.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySourceType;

  /**
   * Reused delete statement keyed on `friend_id`, handled with the same acquire, bind and release
   * cycle as the source-type delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFriendId;

  /**
   * Reused parameterless statement that empties the table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChatVoiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatVoiceEntity = new EntityInsertionAdapter<ChatVoiceEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` writes NULL into `id` when the entity's id is 0, so 0 means "no id yet"
        // while any other id is written as given. `OR REPLACE` makes SQLite remove a row that
        // conflicts on a unique key, such as an existing id, and insert the new one instead of
        // failing.
        return "INSERT OR REPLACE INTO `chat_voice` (`id`,`source_path`,`friend_id`,`enabled_path`,`pcm_path`,`source_type`,`file_name`,`chat_account_id`,`duration`,`file_size`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatVoiceEntity value) {
        // Placeholder numbers must follow the column list in `createQuery`: 1 is `id`, 2 is
        // `source_path`, and so on up to 11 for `create_time`. For example, an entity with id 0
        // binds 0 here, and `nullif` turns it into NULL.
        stmt.bindLong(1, value.getId());
        // Nullable string fields bind an explicit NULL because `bindString` does not take a null
        // value. The same pattern repeats for each `String` column below.
        if (value.getSourcePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourcePath());
        }
        if (value.getFriendId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFriendId());
        }
        if (value.getEnabledPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnabledPath());
        }
        if (value.getPcmPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPcmPath());
        }
        // `sourceType`, `fileSize` and `createTime` come from primitive getters, so they are bound
        // directly without a null check.
        stmt.bindLong(6, value.getSourceType());
        if (value.getFileName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFileName());
        }
        if (value.getChatAccountId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getChatAccountId());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(9);
        } else {
          // `duration` is stored as text, so any SQL that sorts or compares it will compare
          // strings, not numbers.
          stmt.bindString(9, value.getDuration());
        }
        stmt.bindLong(10, value.getFileSize());
        stmt.bindLong(11, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfChatVoiceEntity = new EntityDeletionOrUpdateAdapter<ChatVoiceEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chat_voice` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatVoiceEntity value) {
        // Only the key is bound. An entity whose id matches no row deletes nothing and raises no
        // error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBySourceType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single `?` takes the integer source type bound in `deleteBySourceType`.
        final String _query = "delete from chat_voice where source_type =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByFriendId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The `?` is compared with `=`. A NULL bound here matches no row, because `friend_id =
        // NULL` is never true in SQL.
        final String _query = "delete from chat_voice where friend_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No parameters, so callers acquire and execute this statement without binding anything.
        final String _query = "delete from chat_voice";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChatVoiceEntity... entity) {
    // Refuses to run inside a suspending transaction, because this method blocks the calling
    // thread until the write finishes.
    __db.assertNotSuspendingTransaction();
    // All entities in the varargs are written in one transaction. If any insert throws,
    // `setTransactionSuccessful` is skipped and `endTransaction` rolls back every row of the
    // batch.
    __db.beginTransaction();
    try {
      // An empty array inserts nothing, and the transaction commits with no changes.
      __insertionAdapterOfChatVoiceEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in `finally` commits only when it was marked successful. Otherwise
      // it rolls back, and either way the transaction stays balanced on an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChatVoiceEntity... entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handleMultiple` runs the delete once per entity inside this transaction. The number of
      // rows it removed is discarded here.
      __deletionAdapterOfChatVoiceEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBySourceType(final int sourceType) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts, and it is executed
    // inside the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySourceType.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sourceType);
    __db.beginTransaction();
    try {
      // Returns the affected-row count, which is ignored. A source type with no rows simply
      // deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction` so the statement goes back for reuse only when this
      // call is finished with it. Skipping it would make every later call compile a fresh
      // statement.
      __preparedStmtOfDeleteBySourceType.release(_stmt);
    }
  }

  @Override
  public void deleteByFriendId(final String friendId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFriendId.acquire();
    int _argIndex = 1;
    // Passing a null `friendId` binds NULL, and the `=` comparison then matches no row, so nothing
    // is deleted.
    if (friendId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByFriendId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound because the statement has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table, committed as a single transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChatVoiceEntity> queryBySourceTypeOrderCreateTimeAsc(final int sourceType,
      final int limit) {
    // Returns up to `limit` rows of one source type, smallest `create_time` first. For example,
    // sourceType 1 and limit 3 yield the three earliest rows of type 1. SQLite treats a negative
    // `LIMIT` as no limit.
    final String _sql = "select * from chat_voice where source_type = ? order by create_time asc limit ?";
    // Takes a query object with two argument slots from Room's pool. It is returned to the pool in
    // `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sourceType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    // Same blocking guard as the write methods. It runs after binding and before the cursor is
    // opened.
    __db.assertNotSuspendingTransaction();
    // Opens the cursor directly on the database, with no copy of the result and no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. `getColumnIndexOrThrow`
      // throws if the table lacks a column, so a renamed column fails here rather than reading the
      // wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfEnabledPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled_path");
      final int _cursorIndexOfPcmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pcm_path");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfChatAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_account_id");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // `getCount` only sizes the list. A query with no matches returns an empty list, never null.
      final List<ChatVoiceEntity> _result = new ArrayList<ChatVoiceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatVoiceEntity _item;
        final long _tmpId;
        // Primitive columns (`id`, `source_type`, `file_size`, `create_time`) are read without the
        // `isNull` check that the string columns get.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourcePath;
        // Each nullable text column is tested with `isNull` first, so a SQL NULL becomes a Java
        // null instead of going through `getString`.
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final String _tmpFriendId;
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _tmpFriendId = null;
        } else {
          _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        }
        final String _tmpEnabledPath;
        if (_cursor.isNull(_cursorIndexOfEnabledPath)) {
          _tmpEnabledPath = null;
        } else {
          _tmpEnabledPath = _cursor.getString(_cursorIndexOfEnabledPath);
        }
        final String _tmpPcmPath;
        if (_cursor.isNull(_cursorIndexOfPcmPath)) {
          _tmpPcmPath = null;
        } else {
          _tmpPcmPath = _cursor.getString(_cursorIndexOfPcmPath);
        }
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpChatAccountId;
        if (_cursor.isNull(_cursorIndexOfChatAccountId)) {
          _tmpChatAccountId = null;
        } else {
          _tmpChatAccountId = _cursor.getString(_cursorIndexOfChatAccountId);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Arguments follow the entity constructor's order. Reordering columns in the table or in
        // the entity needs matching changes in this call and in the insert binding.
        _item = new ChatVoiceEntity(_tmpId,_tmpSourcePath,_tmpFriendId,_tmpEnabledPath,_tmpPcmPath,_tmpSourceType,_tmpFileName,_tmpChatAccountId,_tmpDuration,_tmpFileSize,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws partway through
      // the rows.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatVoiceEntity> queryBySourceTypeOrderCreateTimeDesc(final int sourceType,
      final int limit) {
    // Same filter and mapping as the ascending query, but the largest `create_time` comes first.
    // For example, limit 1 returns only the most recent row of that source type.
    final String _sql = "select * from chat_voice where source_type = ? order by create_time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sourceType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfEnabledPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled_path");
      final int _cursorIndexOfPcmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pcm_path");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfChatAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_account_id");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<ChatVoiceEntity> _result = new ArrayList<ChatVoiceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatVoiceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final String _tmpFriendId;
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _tmpFriendId = null;
        } else {
          _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        }
        final String _tmpEnabledPath;
        if (_cursor.isNull(_cursorIndexOfEnabledPath)) {
          _tmpEnabledPath = null;
        } else {
          _tmpEnabledPath = _cursor.getString(_cursorIndexOfEnabledPath);
        }
        final String _tmpPcmPath;
        if (_cursor.isNull(_cursorIndexOfPcmPath)) {
          _tmpPcmPath = null;
        } else {
          _tmpPcmPath = _cursor.getString(_cursorIndexOfPcmPath);
        }
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpChatAccountId;
        if (_cursor.isNull(_cursorIndexOfChatAccountId)) {
          _tmpChatAccountId = null;
        } else {
          _tmpChatAccountId = _cursor.getString(_cursorIndexOfChatAccountId);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new ChatVoiceEntity(_tmpId,_tmpSourcePath,_tmpFriendId,_tmpEnabledPath,_tmpPcmPath,_tmpSourceType,_tmpFileName,_tmpChatAccountId,_tmpDuration,_tmpFileSize,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatVoiceEntity> queryByAccountIdOrderCreateTimeDescPage(final int sourceType,
      final String chatAccountId, final String friendId, final long createTime, final int limit,
      final int offset) {
    // `chat_account_id` is matched with `LIKE`, so `%` and `_` in `chatAccountId` act as
    // wildcards, and ASCII letters compare case-insensitively by SQLite's default. `(friend_id = ?
    // or ? is '')` turns the friend filter off when `friendId` is the empty string. `create_time
    // >= ?` is an inclusive lower bound. For a page size of 20, limit 20 with offset 40 returns
    // the 41st to 60th matches, newest first.
    final String _sql = "select * from chat_voice where source_type = ? and chat_account_id like ? and (friend_id =? or ? is '') and create_time >= ? order by create_time desc limit ? offset ?";
    // Seven slots in total, because `friendId` fills two placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sourceType);
    _argIndex = 2;
    // A null `chatAccountId` binds NULL, and `LIKE NULL` is never true, so the query returns an
    // empty list.
    if (chatAccountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatAccountId);
    }
    _argIndex = 3;
    // `friendId` is bound twice, at slots 3 and 4, for the two places it appears in the SQL. With
    // a null `friendId`, both tests are false, so no rows are returned.
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    _argIndex = 4;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    _argIndex = 5;
    // Rows created earlier than this value are excluded. Passing 0 keeps all non-negative
    // timestamps.
    _statement.bindLong(_argIndex, createTime);
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 7;
    // Offset counts skipped rows, not pages. The caller turns a page number into rows, for example
    // page 2 of size 20 is offset 40.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfEnabledPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled_path");
      final int _cursorIndexOfPcmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pcm_path");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfChatAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_account_id");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // The page, possibly shorter than `limit` or empty, is mapped with the same column-by-column
      // reads as the other list queries.
      final List<ChatVoiceEntity> _result = new ArrayList<ChatVoiceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatVoiceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final String _tmpFriendId;
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _tmpFriendId = null;
        } else {
          _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        }
        final String _tmpEnabledPath;
        if (_cursor.isNull(_cursorIndexOfEnabledPath)) {
          _tmpEnabledPath = null;
        } else {
          _tmpEnabledPath = _cursor.getString(_cursorIndexOfEnabledPath);
        }
        final String _tmpPcmPath;
        if (_cursor.isNull(_cursorIndexOfPcmPath)) {
          _tmpPcmPath = null;
        } else {
          _tmpPcmPath = _cursor.getString(_cursorIndexOfPcmPath);
        }
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpChatAccountId;
        if (_cursor.isNull(_cursorIndexOfChatAccountId)) {
          _tmpChatAccountId = null;
        } else {
          _tmpChatAccountId = _cursor.getString(_cursorIndexOfChatAccountId);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new ChatVoiceEntity(_tmpId,_tmpSourcePath,_tmpFriendId,_tmpEnabledPath,_tmpPcmPath,_tmpSourceType,_tmpFileName,_tmpChatAccountId,_tmpDuration,_tmpFileSize,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatVoiceEntity> queryByAccountIdOrderCreateTimeDesc(final int sourceType,
      final String chatAccountId, final String friendId, final long createTime) {
    // Applies the same four filters as the paged query, but with no `LIMIT` or `OFFSET`, so every
    // match is returned newest first.
    final String _sql = "select * from chat_voice where source_type = ? and chat_account_id like ?  and (friend_id =? or ? is '')  and create_time >= ? order by create_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sourceType);
    _argIndex = 2;
    if (chatAccountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatAccountId);
    }
    // As in the paged query, the same `friendId` value must fill both placeholders, or the
    // empty-string bypass would test a different value than the equality.
    _argIndex = 3;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    _argIndex = 4;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, createTime);
    __db.assertNotSuspendingTransaction();
    // Reads the full match set through one cursor, so large tables produce a list as large as the
    // match count.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfEnabledPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled_path");
      final int _cursorIndexOfPcmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pcm_path");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfChatAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_account_id");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<ChatVoiceEntity> _result = new ArrayList<ChatVoiceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatVoiceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final String _tmpFriendId;
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _tmpFriendId = null;
        } else {
          _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        }
        final String _tmpEnabledPath;
        if (_cursor.isNull(_cursorIndexOfEnabledPath)) {
          _tmpEnabledPath = null;
        } else {
          _tmpEnabledPath = _cursor.getString(_cursorIndexOfEnabledPath);
        }
        final String _tmpPcmPath;
        if (_cursor.isNull(_cursorIndexOfPcmPath)) {
          _tmpPcmPath = null;
        } else {
          _tmpPcmPath = _cursor.getString(_cursorIndexOfPcmPath);
        }
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpChatAccountId;
        if (_cursor.isNull(_cursorIndexOfChatAccountId)) {
          _tmpChatAccountId = null;
        } else {
          _tmpChatAccountId = _cursor.getString(_cursorIndexOfChatAccountId);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new ChatVoiceEntity(_tmpId,_tmpSourcePath,_tmpFriendId,_tmpEnabledPath,_tmpPcmPath,_tmpSourceType,_tmpFileName,_tmpChatAccountId,_tmpDuration,_tmpFileSize,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long queryCountBySourceType(final int sourceType) {
    // `count(*)` without `GROUP BY` always yields exactly one row, so the `moveToFirst` fallback
    // to 0 covers only a cursor that returns no row.
    final String _sql = "select count(*) from chat_voice where source_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sourceType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the count itself, since the query selects nothing else.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long queryCountBySourceTypeAndAccount(final String accountId, final int sourceType) {
    // The Java parameters come as account then type, but the SQL binds type first and account
    // second. The account uses `=`, so unlike the `LIKE` queries it matches exactly and `%` has no
    // special meaning.
    final String _sql = "select count(*) from chat_voice where source_type = ? and chat_account_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sourceType);
    _argIndex = 2;
    // A null `accountId` binds NULL, and the equality is never true, so the count comes back as 0.
    if (accountId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ChatVoiceEntity> queryByFriendId(final String friendId) {
    // No `ORDER BY`, so callers cannot rely on the row order. A null `friendId` yields an empty
    // list.
    final String _sql = "select * from chat_voice where friend_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (friendId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, friendId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSourcePath = CursorUtil.getColumnIndexOrThrow(_cursor, "source_path");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfEnabledPath = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled_path");
      final int _cursorIndexOfPcmPath = CursorUtil.getColumnIndexOrThrow(_cursor, "pcm_path");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "source_type");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfChatAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_account_id");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      // Mapping here is the same as in the other list queries, so a schema change has to be
      // reflected in each copy.
      final List<ChatVoiceEntity> _result = new ArrayList<ChatVoiceEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ChatVoiceEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSourcePath;
        if (_cursor.isNull(_cursorIndexOfSourcePath)) {
          _tmpSourcePath = null;
        } else {
          _tmpSourcePath = _cursor.getString(_cursorIndexOfSourcePath);
        }
        final String _tmpFriendId;
        if (_cursor.isNull(_cursorIndexOfFriendId)) {
          _tmpFriendId = null;
        } else {
          _tmpFriendId = _cursor.getString(_cursorIndexOfFriendId);
        }
        final String _tmpEnabledPath;
        if (_cursor.isNull(_cursorIndexOfEnabledPath)) {
          _tmpEnabledPath = null;
        } else {
          _tmpEnabledPath = _cursor.getString(_cursorIndexOfEnabledPath);
        }
        final String _tmpPcmPath;
        if (_cursor.isNull(_cursorIndexOfPcmPath)) {
          _tmpPcmPath = null;
        } else {
          _tmpPcmPath = _cursor.getString(_cursorIndexOfPcmPath);
        }
        final int _tmpSourceType;
        _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpChatAccountId;
        if (_cursor.isNull(_cursorIndexOfChatAccountId)) {
          _tmpChatAccountId = null;
        } else {
          _tmpChatAccountId = _cursor.getString(_cursorIndexOfChatAccountId);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new ChatVoiceEntity(_tmpId,_tmpSourcePath,_tmpFriendId,_tmpEnabledPath,_tmpPcmPath,_tmpSourceType,_tmpFileName,_tmpChatAccountId,_tmpDuration,_tmpFileSize,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, since every column maps to a primitive or a `String` and no type
   * converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
