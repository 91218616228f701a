/*
 * Stores and reads chat message rows of the customer_chat_msg table through Room. Writes go
 * through one insertion adapter built in the constructor, which maps each entity's seven fields
 * onto an INSERT OR REPLACE statement run inside a transaction. All three read methods copy the
 * same seven columns from a cursor into new entities. queryLastOne and queryChatLastOne run once
 * on the calling thread, while queryChat returns a Flow that reruns its query each time the table
 * changes. The blocking methods assert that they are not inside a suspending transaction before
 * touching the database.
 */
package com.ab.main.base.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ab.main.base.database.entity.CustomerChatMsgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomerChatMsgDao_Impl implements CustomerChatMsgDao {
  private final RoomDatabase db;

  // Built once in the constructor and reused by every insert call; Room compiles the SQL from
  // createQuery and fills it for each entity through bind.
  private final EntityInsertionAdapter<CustomerChatMsgEntity> __insertionAdapterOfCustomerChatMsgEntity;

  public CustomerChatMsgDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfCustomerChatMsgEntity = new EntityInsertionAdapter<CustomerChatMsgEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so an entity whose id is still 0 is not written
        // with a literal 0 key; OR REPLACE makes a row that clashes on a key be replaced instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `customer_chat_msg` (`id`,`chat_id`,`send_user_id`,`target_user_id`,`message_type`,`message_content`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomerChatMsgEntity value) {
        // Placeholder numbers follow the column list in createQuery, 1 for id through 7 for
        // create_time; reordering either side would put values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable string is bound as SQL NULL when absent instead of going through
        // bindString.
        if (value.getChatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChatId());
        }
        if (value.getSendUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSendUserId());
        }
        if (value.getTargetUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetUserId());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMessageType());
        }
        if (value.getMessageContent() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessageContent());
        }
        stmt.bindLong(7, value.getCreateTime());
      }
    };
  }

  @Override
  public void insert(final CustomerChatMsgEntity... chatMsg) {
    // Room throws here when called from inside a suspending transaction, where blocking DAO calls
    // are not allowed.
    db.assertNotSuspendingTransaction();
    // All entities go in one transaction: endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception on any entity rolls back the whole
    // batch.
    db.beginTransaction();
    try {
      __insertionAdapterOfCustomerChatMsgEntity.insert(chatMsg);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<CustomerChatMsgEntity> queryLastOne() {
    // Highest id first with limit 1, so the list holds at most the single row with the largest id
    // and is empty for an empty table.
    final String _sql = "select * from customer_chat_msg order by id desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop; getColumnIndexOrThrow throws if a
      // column is missing, so a schema mismatch fails here rather than reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfSendUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "send_user_id");
      final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_user_id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CustomerChatMsgEntity> _result = new ArrayList<CustomerChatMsgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerChatMsgEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpChatId;
        // isNull keeps a SQL NULL as a Java null in the entity instead of reading it as a string.
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpSendUserId;
        if (_cursor.isNull(_cursorIndexOfSendUserId)) {
          _tmpSendUserId = null;
        } else {
          _tmpSendUserId = _cursor.getString(_cursorIndexOfSendUserId);
        }
        final String _tmpTargetUserId;
        if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
          _tmpTargetUserId = null;
        } else {
          _tmpTargetUserId = _cursor.getString(_cursorIndexOfTargetUserId);
        }
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        // Argument order must match the entity constructor: id, chat id, sender, target, type,
        // content, create time.
        _item = new CustomerChatMsgEntity(_tmpId,_tmpChatId,_tmpSendUserId,_tmpTargetUserId,_tmpMessageType,_tmpMessageContent,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query object released in finally, also when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<CustomerChatMsgEntity>> queryChat(final String from, final String to) {
    // The pair is bound into both IN lists, so with from = "a" and to = "b" the rows a to b and b
    // to a match, as do a to a and b to b, oldest create_time first; a null argument fills its
    // slots with NULL, which equals nothing in SQL, so only the other value can match.
    final String _sql = "select * from customer_chat_msg where send_user_id in (?,?) and target_user_id in (?,?) order by create_time asc";
    // Four placeholders: 1 and 3 take from, 2 and 4 take to.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    _argIndex = 2;
    if (to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to);
    }
    _argIndex = 3;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    _argIndex = 4;
    if (to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to);
    }
    // createFlow watches customer_chat_msg and calls the Callable again each time that table is
    // changed, emitting a fresh list; the statement bound above is reused for every run, so it is
    // not released after one query.
    return CoroutinesRoom.createFlow(db, false, new String[]{"customer_chat_msg"}, new Callable<List<CustomerChatMsgEntity>>() {
      @Override
      public List<CustomerChatMsgEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfSendUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "send_user_id");
          final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_user_id");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
          final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final List<CustomerChatMsgEntity> _result = new ArrayList<CustomerChatMsgEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomerChatMsgEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChatId;
            if (_cursor.isNull(_cursorIndexOfChatId)) {
              _tmpChatId = null;
            } else {
              _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
            }
            final String _tmpSendUserId;
            if (_cursor.isNull(_cursorIndexOfSendUserId)) {
              _tmpSendUserId = null;
            } else {
              _tmpSendUserId = _cursor.getString(_cursorIndexOfSendUserId);
            }
            final String _tmpTargetUserId;
            if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
              _tmpTargetUserId = null;
            } else {
              _tmpTargetUserId = _cursor.getString(_cursorIndexOfTargetUserId);
            }
            final String _tmpMessageType;
            if (_cursor.isNull(_cursorIndexOfMessageType)) {
              _tmpMessageType = null;
            } else {
              _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }
            final String _tmpMessageContent;
            if (_cursor.isNull(_cursorIndexOfMessageContent)) {
              _tmpMessageContent = null;
            } else {
              _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item = new CustomerChatMsgEntity(_tmpId,_tmpChatId,_tmpSendUserId,_tmpTargetUserId,_tmpMessageType,_tmpMessageContent,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound for the next emission.
          _cursor.close();
        }
      }

      // The bound statement goes back to Room's pool only when the Callable is garbage collected,
      // because each emission of the flow needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<CustomerChatMsgEntity> queryChatLastOne(final String from, final String to) {
    // Same two-way filter as queryChat, ordered by highest id first but with no limit: every
    // matching row comes back, the one with the largest id at index 0, and an empty list means no
    // row matches.
    final String _sql = "select * from customer_chat_msg where send_user_id in (?,?) and target_user_id in (?,?) order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    _argIndex = 2;
    if (to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to);
    }
    _argIndex = 3;
    if (from == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, from);
    }
    _argIndex = 4;
    if (to == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, to);
    }
    // Parameters are bound before this check, but no database work happens until after it passes.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
      final int _cursorIndexOfSendUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "send_user_id");
      final int _cursorIndexOfTargetUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_user_id");
      final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "message_type");
      final int _cursorIndexOfMessageContent = CursorUtil.getColumnIndexOrThrow(_cursor, "message_content");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final List<CustomerChatMsgEntity> _result = new ArrayList<CustomerChatMsgEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomerChatMsgEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpSendUserId;
        if (_cursor.isNull(_cursorIndexOfSendUserId)) {
          _tmpSendUserId = null;
        } else {
          _tmpSendUserId = _cursor.getString(_cursorIndexOfSendUserId);
        }
        final String _tmpTargetUserId;
        if (_cursor.isNull(_cursorIndexOfTargetUserId)) {
          _tmpTargetUserId = null;
        } else {
          _tmpTargetUserId = _cursor.getString(_cursorIndexOfTargetUserId);
        }
        final String _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        }
        final String _tmpMessageContent;
        if (_cursor.isNull(_cursorIndexOfMessageContent)) {
          _tmpMessageContent = null;
        } else {
          _tmpMessageContent = _cursor.getString(_cursorIndexOfMessageContent);
        }
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item = new CustomerChatMsgEntity(_tmpId,_tmpChatId,_tmpSendUserId,_tmpTargetUserId,_tmpMessageType,_tmpMessageContent,_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to a String or long, so Room needs no type converters
  // for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
