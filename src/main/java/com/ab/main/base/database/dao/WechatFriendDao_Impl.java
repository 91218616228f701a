/*
 * Blocking implementation of WechatFriendDao over wechat_friend. An insertion adapter writes whole
 * entities, and two shared statements delete either by friend_id or everything. queryAll maps each
 * row by column name into WechatFriendEntity, newest id first. Every write runs in its own Room
 * transaction.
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

import com.ab.main.base.database.entity.WechatFriendEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the wechat_friend table (columns as Migration19to20 creates them); all methods
 * block the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WechatFriendDao_Impl implements WechatFriendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WechatFriendEntity> __insertionAdapterOfWechatFriendEntity;

  // A shared statement reused across calls; acquire and release bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFriendId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WechatFriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWechatFriendEntity = new EntityInsertionAdapter<WechatFriendEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps id 0 to NULL, so SQLite assigns a new id. A nonzero id such as 5 overwrites
        // row 5 through OR REPLACE.
        return "INSERT OR REPLACE INTO `wechat_friend` (`id`,`friend_id`,`voice_count`,`nickname`,`friend_name`,`icon_path`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WechatFriendEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFriendId());
        stmt.bindLong(3, value.getVoiceCount());
        stmt.bindString(4, value.getNickname());
        stmt.bindString(5, value.getFriendName());
        stmt.bindString(6, value.getIconPath());
      }
    };
    this.__preparedStmtOfDeleteByFriendId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM wechat_friend WHERE friend_id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM wechat_friend";
      }
    };
  }

  @Override
  public long[] insert(final WechatFriendEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row ids in argument order. All inserts share one transaction, so one failure
      // rolls back the batch.
      long[] _result = __insertionAdapterOfWechatFriendEntity.insertAndReturnIdsArray(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WechatFriendEntity> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM wechat_friend ORDER BY id DESC", 0);
    // Throws if called inside a suspending Room transaction, where this blocking read could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFriendId = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_id");
      final int _cursorIndexOfVoiceCount = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_count");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_name");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      // Sized from the cursor's row count, so an empty table yields an empty list.
      final List<WechatFriendEntity> _result = new ArrayList<WechatFriendEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new WechatFriendEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfFriendId),
            _cursor.getLong(_cursorIndexOfVoiceCount), _cursor.getString(_cursorIndexOfNickname),
            _cursor.getString(_cursorIndexOfFriendName), _cursor.getString(_cursorIndexOfIconPath)));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after use, so each call acquires its own.
      _statement.release();
    }
  }

  @Override
  public void deleteByFriendId(final String friendId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFriendId.acquire();
    if (friendId == null) {
      // A null friendId binds NULL, and "= NULL" matches no row, so nothing is deleted.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, friendId);
    }
    __db.beginTransaction();
    try {
      // Removes every row whose friend_id matches.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the shared statement is free for the next call even when
      // the delete throws.
      __preparedStmtOfDeleteByFriendId.release(_stmt);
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
      // Released in finally, so a failed delete still returns the statement for reuse.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed for these columns.
    return Collections.emptyList();
  }
}
