/*
 * Writes and reads rows of customer_server_message, each holding a sender id, message content and
 * an update time, through Room. insert writes entities inside one transaction using an INSERT OR
 * REPLACE adapter built in the constructor. query returns the most recently updated rows up to a
 * count, and queryItem looks up a single row by sender. Both reads block on the calling thread and
 * give back their cursor and pooled statement in finally.
 */
package com.ab.main.base.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.entity.CustomerServerMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerServerMessageDao_Impl implements CustomerServerMessageDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<CustomerServerMessageEntity> __insertionAdapterOfCustomerServerMessageEntity;

  public CustomerServerMessageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCustomerServerMessageEntity = new EntityInsertionAdapter<CustomerServerMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL, and OR REPLACE swaps out any row that clashes on a key
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `customer_server_message` (`id`,`send_user_id`,`message_content`,`update_time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerServerMessageEntity value) {
        // Placeholder order matches the column list: id, sender, content, update time; the two
        // strings go in as SQL NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getSendUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSendUserId());
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageContent());
        }
        stmt.bindLong(4, value.getUpdateTime());
      }
    };
  }

  @Override
  public void insert(final CustomerServerMessageEntity... serverMessage) {
    db.assertNotSuspendingTransaction();
    // One transaction for the whole array: if setTransactionSuccessful is not reached,
    // endTransaction rolls back every entity in it.
    db.beginTransaction();
    try {
      __insertionAdapterOfCustomerServerMessageEntity.insert(serverMessage);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CustomerServerMessageEntity> query(final int num) {
    // Newest update_time first, cut at num rows: num = 3 on a table of 10 rows gives the 3 latest,
    // 0 gives an empty list, and a negative limit means no limit in SQLite, so every row comes
    // back.
    final String _sql = "select * from customer_server_message order by update_time desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, num);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Column indices are resolved by name once; a missing column throws instead of reading a
      // wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSendUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "send_user_id");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final List<CustomerServerMessageEntity> _result = new ArrayList<CustomerServerMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerServerMessageEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSendUserId;
        if (_cursor.isNull(_cursorIndexOfSendUserId)) {
          _tmpSendUserId = null;
        } else {
          _tmpSendUserId = _cursor.getString(_cursorIndexOfSendUserId);
        }
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item = new CustomerServerMessageEntity(_tmpId,_tmpSendUserId,_tmpMessageContent,_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CustomerServerMessageEntity queryItem(final String sendUserId) {
    // With no ORDER BY, when several rows share a sender the one returned is whichever the cursor
    // yields first; a null sendUserId compares as NULL and matches no row.
    final String _sql = "select * from customer_server_message where send_user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sendUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sendUserId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSendUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "send_user_id");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final CustomerServerMessageEntity _result;
      // moveToFirst is false on an empty result, so a sender with no row gives null rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpSendUserId;
        if (_cursor.isNull(_cursorIndexOfSendUserId)) {
          _tmpSendUserId = null;
        } else {
          _tmpSendUserId = _cursor.getString(_cursorIndexOfSendUserId);
        }
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new CustomerServerMessageEntity(_tmpId,_tmpSendUserId,_tmpMessageContent,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all four columns map straight to String or long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
